package kr.cysalor.alarm.subscription;

import k5.a_2;

import kr.cysalor.alarm.data.GGSdata;

public final class SubscriptionEventBarViewModel_Factory implements X4.c_2 {
  private final a_2 ggsdataProvider;

  public SubscriptionEventBarViewModel_Factory(a_2 ggsdataProvider) {
    this.ggsdataProvider = ggsdataProvider;
  }

  @Override
  public SubscriptionEventBarViewModel get() {
    return newInstance((GGSdata) ggsdataProvider.get());
  }

  public static SubscriptionEventBarViewModel_Factory create(a_2 ggsdataProvider) {
    return new SubscriptionEventBarViewModel_Factory(ggsdataProvider);
  }

  public static SubscriptionEventBarViewModel newInstance(GGSdata sdata) {
    return new SubscriptionEventBarViewModel(sdata);
  }
}
