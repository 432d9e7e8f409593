/*
 * Static setters that assign AirAlarmApplication's two injected fields, ggsData and sharedData,
 * which must therefore be visible within this package.
 */
package kr.cysalor.alarm;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class AirAlarmApplication_MembersInjector {
  private AirAlarmApplication_MembersInjector() {
  }

  public static void injectGgsData(AirAlarmApplication instance, GGSdata ggsData) {
    instance.ggsData = ggsData;
  }

  public static void injectSharedData(AirAlarmApplication instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }
}
