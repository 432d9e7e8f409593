/*
 * Holds the single composable lambda for AirAlarmSettingsKt in a static field. The class
 * initializer wraps ComposableSingletons$AirAlarmSettingsKt$1.INSTANCE in an S.c_2 once, and the
 * getter returns that same object on every call.
 */
package kr.cysalor.alarm.mainviews;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AirAlarmSettingsKt {
    public static final ComposableSingletons$AirAlarmSettingsKt INSTANCE;
    public static Function2 lambda_1;

    static {
        ComposableSingletons$AirAlarmSettingsKt $instance = new ComposableSingletons$AirAlarmSettingsKt();
        INSTANCE = $instance;
        lambda_1 = new S.c_2(-1477630544, ComposableSingletons$AirAlarmSettingsKt$1.INSTANCE, false);
    }

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
