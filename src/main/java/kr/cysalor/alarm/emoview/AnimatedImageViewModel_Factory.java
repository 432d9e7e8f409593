/*
 * Builds AnimatedImageViewModel instances for Dagger. The factory holds one provider for each
 * constructor dependency. On each get call it pulls a GGSdata and a SharedData from those
 * providers and passes both to the constructor.
 */
package kr.cysalor.alarm.emoview;

import dagger.internal.Factory;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class AnimatedImageViewModel_Factory implements Factory<AnimatedImageViewModel> {
  private final javax.inject.Provider<GGSdata> ggsdataProvider;

  private final javax.inject.Provider<SharedData> sharedDataProvider;

  public AnimatedImageViewModel_Factory(javax.inject.Provider<GGSdata> ggsdataProvider,
      javax.inject.Provider<SharedData> sharedDataProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
  }

  @Override
  public AnimatedImageViewModel get() {
    // Both providers are read on every call, so whether the same GGSdata or SharedData comes back
    // each time depends on how those providers are scoped, not on this factory.
    return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get());
  }

  public static AnimatedImageViewModel_Factory create(javax.inject.Provider<GGSdata> ggsdataProvider,
      javax.inject.Provider<SharedData> sharedDataProvider) {
    return new AnimatedImageViewModel_Factory(ggsdataProvider, sharedDataProvider);
  }

  public static AnimatedImageViewModel newInstance(GGSdata ggsdata, SharedData sharedData) {
    return new AnimatedImageViewModel(ggsdata, sharedData);
  }
}
