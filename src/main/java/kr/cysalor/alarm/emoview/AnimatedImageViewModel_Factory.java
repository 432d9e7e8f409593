package kr.cysalor.alarm.emoview;

import X4.c_2;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class AnimatedImageViewModel_Factory implements c_2 {
  private final k5.a_2 ggsdataProvider;

  private final k5.a_2 sharedDataProvider;

  public AnimatedImageViewModel_Factory(k5.a_2 ggsdataProvider,
      k5.a_2 sharedDataProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
  }

  @Override
  public AnimatedImageViewModel get() {
    return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get());
  }

  public static AnimatedImageViewModel_Factory create(k5.a_2 ggsdataProvider,
      k5.a_2 sharedDataProvider) {
    return new AnimatedImageViewModel_Factory(ggsdataProvider, sharedDataProvider);
  }

  public static AnimatedImageViewModel newInstance(GGSdata ggsdata, SharedData sharedData) {
    return new AnimatedImageViewModel(ggsdata, sharedData);
  }
}
