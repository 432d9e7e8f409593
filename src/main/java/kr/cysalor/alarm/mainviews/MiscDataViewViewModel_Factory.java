/*
 * Dagger factory for MiscDataViewViewModel. Each get call fetches a GGSdata, a SharedData and a
 * Context from its three stored providers and hands them to newInstance, which passes them to the
 * constructor in that order. create only wraps the providers, and no view model exists until get
 * is called.
 */
package kr.cysalor.alarm.mainviews;

import android.content.Context;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class MiscDataViewViewModel_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider ggsdataProvider;

  private final javax.inject.Provider sharedDataProvider;

  private final javax.inject.Provider contextProvider;

  public MiscDataViewViewModel_Factory(javax.inject.Provider ggsdataProvider,
      javax.inject.Provider sharedDataProvider, javax.inject.Provider contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MiscDataViewViewModel get() {
    // The raw providers mean these casts are checked only at run time. A mismatched provider
    // throws ClassCastException on this line.
    return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get(),
        (Context) contextProvider.get());
  }

  public static MiscDataViewViewModel_Factory create(javax.inject.Provider ggsdataProvider,
      javax.inject.Provider sharedDataProvider, javax.inject.Provider contextProvider) {
    return new MiscDataViewViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
  }

  public static MiscDataViewViewModel newInstance(GGSdata ggsdata, SharedData sharedData,
      Context context) {
    return new MiscDataViewViewModel(ggsdata, sharedData, context);
  }
}
