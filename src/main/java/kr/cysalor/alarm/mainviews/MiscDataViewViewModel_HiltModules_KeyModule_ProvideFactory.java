/*
 * Dagger factory around MiscDataViewViewModel_HiltModules.KeyModule.provide, which always returns
 * true. get returns that value boxed as a Boolean.
 */
package kr.cysalor.alarm.mainviews;

public final class MiscDataViewViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MiscDataViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return MiscDataViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared factory once, on first initialisation. As a result, create
   * hands every caller the same object.
   */
  public static final class InstanceHolder {
    private static final MiscDataViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiscDataViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MiscDataViewViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
