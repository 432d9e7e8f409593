/*
 * Dagger factory for the SubscriptionViewViewModel key-set entry: get() returns the boxed true
 * from KeyModule.provide(), and create() reuses one stateless instance kept in InstanceHolder
 * instead of allocating a new one.
 */
package kr.cysalor.alarm.subscription;

public final class SubscriptionViewViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SubscriptionViewViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised on first access to InstanceHolder, which is the first create() or getInstance()
     * call.
     */
    private static final SubscriptionViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SubscriptionViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
