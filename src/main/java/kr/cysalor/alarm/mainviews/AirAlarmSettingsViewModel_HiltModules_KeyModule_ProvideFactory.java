/*
 * Wraps AirAlarmSettingsViewModel_HiltModules.KeyModule.provide as a Factory of Boolean whose get
 * returns true on every call. Because the result never varies, create returns the single instance
 * kept in InstanceHolder rather than building new factories.
 */
package kr.cysalor.alarm.mainviews;

import dagger.internal.Factory;

public final class AirAlarmSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AirAlarmSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AirAlarmSettingsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final AirAlarmSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AirAlarmSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AirAlarmSettingsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
