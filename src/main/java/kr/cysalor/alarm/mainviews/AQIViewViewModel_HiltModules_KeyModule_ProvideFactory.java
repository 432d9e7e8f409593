/*
 * Exposes KeyModule.provide, which always returns true, as a Dagger Factory of Boolean. Both get
 * and the static provide go through that method, and create hands back one shared instance.
 */
package kr.cysalor.alarm.mainviews;

import dagger.internal.Factory;

public final class AQIViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AQIViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AQIViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialised, which the JVM does only once.
   */
  public static final class InstanceHolder {
    private static final AQIViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AQIViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AQIViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
