/*
 * Builds OsmMapViewViewModel instances for Dagger: get() takes a Context from the stored provider
 * and hands it to newInstance, which calls the constructor, so each get() call yields a new view
 * model.
 */
package kr.cysalor.alarm.subscription;

import android.content.Context;

import javax.inject.Provider;

public final class OsmMapViewViewModel_Factory implements dagger.internal.Factory<OsmMapViewViewModel> {
  private final Provider contextProvider;

  public OsmMapViewViewModel_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OsmMapViewViewModel get() {
    // The raw provider is cast to Context, so a provider of another type fails here with
    // ClassCastException.
    return newInstance((Context) contextProvider.get());
  }

  public static OsmMapViewViewModel_Factory create(Provider contextProvider) {
    return new OsmMapViewViewModel_Factory(contextProvider);
  }

  public static OsmMapViewViewModel newInstance(Context context) {
    return new OsmMapViewViewModel(context);
  }
}
