/*
 * Dagger factory for this view model's key-set entry: get() and the static provide() both return
 * the true from KeyModule.provide(), and create() returns a single shared instance held lazily in
 * InstanceHolder.
 */
package kr.cysalor.alarm.subscription;

public final class SubscriptionEventBarViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionEventBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SubscriptionEventBarViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first touched through create() or getInstance().
     */
    private static final SubscriptionEventBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionEventBarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SubscriptionEventBarViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
