/*
 * Exposes AnimatedImageViewModel_HiltModules.KeyModule.provide as a Dagger Factory of Boolean.
 * Each get call delegates to the static provide, so the key-set entry can be requested like any
 * other binding.
 */
package kr.cysalor.alarm.emoview;

import dagger.internal.Factory;

public final class AnimatedImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnimatedImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AnimatedImageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises INSTANCE once, when getInstance first touches this holder, so create
   * always hands back the same stateless factory.
   */
  public static final class InstanceHolder {
    private static final AnimatedImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimatedImageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AnimatedImageViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
