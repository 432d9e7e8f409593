package kr.cysalor.alarm.subscription;

import android.content.Context;

import k5.a_2;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class SubscriptionViewViewModel_Factory implements X4.c_2 {
  private final a_2 ggsdataProvider;

  private final a_2 sharedDataProvider;

  private final a_2 contextProvider;

  public SubscriptionViewViewModel_Factory(a_2 ggsdataProvider,
      a_2 sharedDataProvider, a_2 contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionViewViewModel get() {
    return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get(),
        (Context) contextProvider.get());
  }

  public static SubscriptionViewViewModel_Factory create(a_2 ggsdataProvider,
      a_2 sharedDataProvider, a_2 contextProvider) {
    return new SubscriptionViewViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
  }

  public static SubscriptionViewViewModel newInstance(GGSdata sdata, SharedData data,
      Context context) {
    return new SubscriptionViewViewModel(sdata, data, context);
  }
}
