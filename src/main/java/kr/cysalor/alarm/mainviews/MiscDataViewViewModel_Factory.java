package kr.cysalor.alarm.mainviews;

import android.content.Context;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class MiscDataViewViewModel_Factory implements X4.c_2 {
  private final k5.a_2 ggsdataProvider;

  private final k5.a_2 sharedDataProvider;

  private final k5.a_2 contextProvider;

  public MiscDataViewViewModel_Factory(k5.a_2 ggsdataProvider,
      k5.a_2 sharedDataProvider, k5.a_2 contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MiscDataViewViewModel get() {
    return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get(),
        (Context) contextProvider.get());
  }

  public static MiscDataViewViewModel_Factory create(k5.a_2 ggsdataProvider,
      k5.a_2 sharedDataProvider, k5.a_2 contextProvider) {
    return new MiscDataViewViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
  }

  public static MiscDataViewViewModel newInstance(GGSdata ggsdata, SharedData sharedData,
      Context context) {
    return new MiscDataViewViewModel(ggsdata, sharedData, context);
  }
}
