/*
 * Dagger factory around MainViewViewModel_HiltModules.KeyModule.provide, which always returns
 * true. get boxes that value into a Boolean.
 */
package kr.cysalor.alarm.mainviews;

public final class MainViewViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return MainViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder's single instance is created once, when the holder class is first initialised.
   * Every create call returns that same factory.
   */
  public static final class InstanceHolder {
    private static final MainViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MainViewViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
