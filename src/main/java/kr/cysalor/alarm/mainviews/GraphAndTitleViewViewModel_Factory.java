/*
 * Produces GraphAndTitleViewViewModel instances. The factory holds providers for GGSdata,
 * SharedData and Context. Each get draws one value from each provider and passes them to
 * newInstance, which calls the view model constructor. The static create builds a factory from the
 * same three providers.
 */
package kr.cysalor.alarm.mainviews;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class GraphAndTitleViewViewModel_Factory implements Factory<GraphAndTitleViewViewModel> {
  private final Provider<GGSdata> ggsdataProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<Context> contextProvider;

  public GraphAndTitleViewViewModel_Factory(Provider<GGSdata> ggsdataProvider,
      Provider<SharedData> sharedDataProvider, Provider<Context> contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GraphAndTitleViewViewModel get() {
    // Values are read in GGSdata, SharedData, Context order to match newInstance and the
    // constructor. Because the three types differ, a swapped order would not compile.
    return newInstance(ggsdataProvider.get(), sharedDataProvider.get(), contextProvider.get());
  }

  public static GraphAndTitleViewViewModel_Factory create(Provider<GGSdata> ggsdataProvider,
      Provider<SharedData> sharedDataProvider, Provider<Context> contextProvider) {
    return new GraphAndTitleViewViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
  }

  public static GraphAndTitleViewViewModel newInstance(GGSdata ggsdata, SharedData sharedData,
      Context context) {
    return new GraphAndTitleViewViewModel(ggsdata, sharedData, context);
  }
}
