/*
 * Supplies EmoViewViewModel to Dagger by pulling a GGSdata and an Android Context from its two
 * providers on each get call and handing them to the constructor. The create method wraps the
 * providers, and newInstance builds directly from values already at hand.
 */
package kr.cysalor.alarm.emoview;

import dagger.internal.Factory;

import android.content.Context;

import kr.cysalor.alarm.data.GGSdata;

public final class EmoViewViewModel_Factory implements Factory<EmoViewViewModel> {
  private final javax.inject.Provider<GGSdata> ggsdataProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public EmoViewViewModel_Factory(javax.inject.Provider<GGSdata> ggsdataProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmoViewViewModel get() {
    // The providers are consulted afresh on each call, so any sharing of instances comes from
    // their scopes.
    return newInstance((GGSdata) ggsdataProvider.get(), (Context) contextProvider.get());
  }

  public static EmoViewViewModel_Factory create(javax.inject.Provider<GGSdata> ggsdataProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new EmoViewViewModel_Factory(ggsdataProvider, contextProvider);
  }

  public static EmoViewViewModel newInstance(GGSdata ggsdata, Context context) {
    return new EmoViewViewModel(ggsdata, context);
  }
}
