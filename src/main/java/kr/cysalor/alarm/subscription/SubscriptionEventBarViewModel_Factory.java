/*
 * Creates SubscriptionEventBarViewModel for Dagger: get() pulls a GGSdata from the stored provider
 * and passes it to newInstance, so every get() call builds a new view model.
 */
package kr.cysalor.alarm.subscription;

import javax.inject.Provider;

import kr.cysalor.alarm.data.GGSdata;

public final class SubscriptionEventBarViewModel_Factory implements dagger.internal.Factory<SubscriptionEventBarViewModel> {
  private final Provider ggsdataProvider;

  public SubscriptionEventBarViewModel_Factory(Provider ggsdataProvider) {
    this.ggsdataProvider = ggsdataProvider;
  }

  @Override
  public SubscriptionEventBarViewModel get() {
    // The raw provider is cast to GGSdata, so a provider of another type fails here.
    return newInstance((GGSdata) ggsdataProvider.get());
  }

  public static SubscriptionEventBarViewModel_Factory create(Provider ggsdataProvider) {
    return new SubscriptionEventBarViewModel_Factory(ggsdataProvider);
  }

  public static SubscriptionEventBarViewModel newInstance(GGSdata sdata) {
    return new SubscriptionEventBarViewModel(sdata);
  }
}
