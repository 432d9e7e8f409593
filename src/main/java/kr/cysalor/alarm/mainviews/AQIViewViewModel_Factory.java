/*
 * Builds AQIViewViewModel objects for Dagger. The constructor, or create, stores a GGSdata
 * provider and a Context provider. Each get call asks both providers for a value and passes the
 * pair to newInstance, which calls the view model's constructor.
 */
package kr.cysalor.alarm.mainviews;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.cysalor.alarm.data.GGSdata;

public final class AQIViewViewModel_Factory implements Factory<AQIViewViewModel> {
  private final Provider<GGSdata> ggsdataProvider;

  private final Provider<Context> contextProvider;

  public AQIViewViewModel_Factory(Provider<GGSdata> ggsdataProvider,
      Provider<Context> contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AQIViewViewModel get() {
    // Both providers are asked again on every get, so each new view model receives whatever
    // instances their scope yields.
    return newInstance(ggsdataProvider.get(), contextProvider.get());
  }

  public static AQIViewViewModel_Factory create(Provider<GGSdata> ggsdataProvider,
      Provider<Context> contextProvider) {
    return new AQIViewViewModel_Factory(ggsdataProvider, contextProvider);
  }

  public static AQIViewViewModel newInstance(GGSdata ggsdata, Context context) {
    return new AQIViewViewModel(ggsdata, context);
  }
}
