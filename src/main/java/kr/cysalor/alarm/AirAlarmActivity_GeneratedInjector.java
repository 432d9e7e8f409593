/*
 * Entry point in the activity component; Hilt_AirAlarmActivity.inject casts its component to it to
 * fill AirAlarmActivity's fields.
 */
package kr.cysalor.alarm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AirAlarmActivity_GeneratedInjector {
  void injectAirAlarmActivity(AirAlarmActivity airAlarmActivity);
}
