/*
 * Wraps EmoViewViewModel_HiltModules.KeyModule.provide in a Dagger Factory. Both get and the
 * static provide return that method's result, and create reuses one shared instance.
 */
package kr.cysalor.alarm.emoview;

import dagger.internal.Factory;

public final class EmoViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmoViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return EmoViewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built at most once, when InstanceHolder is first touched through getInstance.
     */
    private static final EmoViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmoViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static EmoViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
