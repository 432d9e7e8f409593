package kr.cysalor.alarm.mainviews;

import kr.cysalor.alarm.data.GGSdata;

public final class MainImageViewModel_Factory implements X4.c_2 {
  private final k5.a_2 ggsdataProvider;

  public MainImageViewModel_Factory(k5.a_2 ggsdataProvider) {
    this.ggsdataProvider = ggsdataProvider;
  }

  @Override
  public MainImageViewModel get() {
    return newInstance((GGSdata) ggsdataProvider.get());
  }

  public static MainImageViewModel_Factory create(k5.a_2 ggsdataProvider) {
    return new MainImageViewModel_Factory(ggsdataProvider);
  }

  public static MainImageViewModel newInstance(GGSdata ggsdata) {
    return new MainImageViewModel(ggsdata);
  }
}
