/*
 * Stateless shared function that loads the baseline_gps_fixed_24 drawable through N4.a_2.x with
 * the current composer. It hands the result to d_2.b with null or fixed values for the remaining
 * arguments.
 */
package kr.cysalor.alarm.map;

import K.Composer;
import K.ComposerImpl;

import app.ui.support.d_2;

import kr.cysalor.alarm.R;

import l5.Unit;

final class ComposableSingletons$AirAlarmMapViewKt$2 implements y5.Function2 {
    public static final ComposableSingletons$AirAlarmMapViewKt$2 INSTANCE = new ComposableSingletons$AirAlarmMapViewKt$2();

    public ComposableSingletons$AirAlarmMapViewKt$2() {}

    public void invoke(Composer composer, int i) {
        // This is the same skip check as the "Back" singleton: when i & 11 equals 2 and y() holds,
        // M() is called and the drawable is never loaded.
        if ((i & 11) == 2 && ((ComposerImpl) composer).y()) {
            ((ComposerImpl) composer).M();
            return;
        }
        d_2.b(N4.a_2.x(R.drawable.baseline_gps_fixed_24, composer, 0), null, null, null, 0.0f, null, composer, 56, 124);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
