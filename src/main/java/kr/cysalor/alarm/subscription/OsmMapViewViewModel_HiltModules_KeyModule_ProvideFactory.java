/*
 * Dagger factory for the key-set entry: get() boxes the true that KeyModule.provide() returns, and
 * create() hands out one shared instance from InstanceHolder, as the factory holds no state.
 */
package kr.cysalor.alarm.subscription;

public final class OsmMapViewViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OsmMapViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return OsmMapViewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final OsmMapViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OsmMapViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static OsmMapViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
