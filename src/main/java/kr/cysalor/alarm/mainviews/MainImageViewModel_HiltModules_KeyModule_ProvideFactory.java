/*
 * Dagger factory around MainImageViewModel_HiltModules.KeyModule.provide, which always returns
 * true. get boxes that value into a Boolean.
 */
package kr.cysalor.alarm.mainviews;

public final class MainImageViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return MainImageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds the one shared instance on first access, so repeated create calls
   * return the same factory object.
   */
  public static final class InstanceHolder {
    private static final MainImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainImageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MainImageViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
