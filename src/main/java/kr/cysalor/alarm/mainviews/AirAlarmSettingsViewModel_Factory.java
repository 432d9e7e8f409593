/*
 * Creates AirAlarmSettingsViewModel instances on request. The factory keeps a GGSdata provider and
 * a Context provider, and get draws one value from each and forwards them to newInstance. The
 * static create is a shorthand for the constructor.
 */
package kr.cysalor.alarm.mainviews;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.cysalor.alarm.data.GGSdata;

public final class AirAlarmSettingsViewModel_Factory implements Factory<AirAlarmSettingsViewModel> {
  private final Provider<GGSdata> ggsdataProvider;

  private final Provider<Context> contextProvider;

  public AirAlarmSettingsViewModel_Factory(Provider<GGSdata> ggsdataProvider,
      Provider<Context> contextProvider) {
    this.ggsdataProvider = ggsdataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AirAlarmSettingsViewModel get() {
    return newInstance(ggsdataProvider.get(), contextProvider.get());
  }

  public static AirAlarmSettingsViewModel_Factory create(Provider<GGSdata> ggsdataProvider,
      Provider<Context> contextProvider) {
    return new AirAlarmSettingsViewModel_Factory(ggsdataProvider, contextProvider);
  }

  /**
   * Static entry point that lets a caller holding concrete values skip the providers entirely.
   */
  public static AirAlarmSettingsViewModel newInstance(GGSdata ggsdata, Context context) {
    return new AirAlarmSettingsViewModel(ggsdata, context);
  }
}
