/*
 * Creates the two shared function objects once, in the static initializer, by wrapping each
 * stateless singleton in S.c_2 with a fixed integer key and false. The getters return whatever the
 * public static fields hold at the time of the call.
 */
package kr.cysalor.alarm.map;

public final class ComposableSingletons$AirAlarmMapViewKt {
    public static final ComposableSingletons$AirAlarmMapViewKt INSTANCE = new ComposableSingletons$AirAlarmMapViewKt();
    public static y5.Function2 lambda_1;
    public static y5.Function2 lambda_2;

    static {
        Object obj = ComposableSingletons$AirAlarmMapViewKt$1.INSTANCE;
        lambda_1 = new S.c_2(-920070003, obj, false);
        lambda_2 = new S.c_2(872687065, ComposableSingletons$AirAlarmMapViewKt$2.INSTANCE, false);
    }

    public final y5.Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final y5.Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}
