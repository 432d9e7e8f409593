/*
 * Entry point in the singleton component; Hilt_AirAlarmApplication.hiltInternalInject casts its
 * component to it to inject AirAlarmApplication once.
 */
package kr.cysalor.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface AirAlarmApplication_GeneratedInjector {
  void injectAirAlarmApplication(AirAlarmApplication airAlarmApplication);
}
