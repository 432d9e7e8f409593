package kr.cysalor.alarm.mainviews;

import android.content.Context;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class MainViewViewModel_Factory implements X4.c_2 {
  private final k5.a_2 ggsdataProvider;

  private final k5.a_2 sharedDataProvider;

  private final k5.a_2 contextProvider;

  public MainViewViewModel_Factory(k5.a_2 ggsdataProvider,
      k5.a_2 sharedDataProvider, k5.a_2 contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewViewModel get() {
    return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get(),
        (Context) contextProvider.get());
  }

  public static MainViewViewModel_Factory create(k5.a_2 ggsdataProvider,
      k5.a_2 sharedDataProvider, k5.a_2 contextProvider) {
    return new MainViewViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
  }

  public static MainViewViewModel newInstance(GGSdata ggsdata, SharedData sharedData,
      Context context) {
    return new MainViewViewModel(ggsdata, sharedData, context);
  }
}
