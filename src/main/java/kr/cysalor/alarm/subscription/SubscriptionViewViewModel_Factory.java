/*
 * Creates SubscriptionViewViewModel for Dagger from three providers: get() draws a GGSdata, a
 * SharedData and a Context and passes them, in that order, to newInstance, which calls the
 * constructor; create() wraps the given providers in a new factory.
 */
package kr.cysalor.alarm.subscription;

import android.content.Context;

import javax.inject.Provider;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class SubscriptionViewViewModel_Factory implements dagger.internal.Factory<SubscriptionViewViewModel> {
  private final Provider ggsdataProvider;

  private final Provider sharedDataProvider;

  private final Provider contextProvider;

  public SubscriptionViewViewModel_Factory(Provider ggsdataProvider,
      Provider sharedDataProvider, Provider contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionViewViewModel get() {
    // All three providers are queried on every call, so each view model gets whatever they return
    // at that moment; the raw providers are cast, so a wrong type fails here.
    return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get(),
        (Context) contextProvider.get());
  }

  public static SubscriptionViewViewModel_Factory create(Provider ggsdataProvider,
      Provider sharedDataProvider, Provider contextProvider) {
    return new SubscriptionViewViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
  }

  public static SubscriptionViewViewModel newInstance(GGSdata sdata, SharedData data,
      Context context) {
    return new SubscriptionViewViewModel(sdata, data, context);
  }
}
