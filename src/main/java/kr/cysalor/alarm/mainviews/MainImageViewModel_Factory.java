/*
 * Dagger factory for MainImageViewModel. Each get call pulls a GGSdata from the stored provider
 * and passes it to newInstance, so every get builds a new view model.
 */
package kr.cysalor.alarm.mainviews;

import kr.cysalor.alarm.data.GGSdata;

public final class MainImageViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider ggsdataProvider;

  public MainImageViewModel_Factory(javax.inject.Provider ggsdataProvider) {
    this.ggsdataProvider = ggsdataProvider;
  }

  @Override
  public MainImageViewModel get() {
    // The provider is raw, so this cast is checked only at run time.
    return newInstance((GGSdata) ggsdataProvider.get());
  }

  public static MainImageViewModel_Factory create(javax.inject.Provider ggsdataProvider) {
    return new MainImageViewModel_Factory(ggsdataProvider);
  }

  public static MainImageViewModel newInstance(GGSdata ggsdata) {
    return new MainImageViewModel(ggsdata);
  }
}
