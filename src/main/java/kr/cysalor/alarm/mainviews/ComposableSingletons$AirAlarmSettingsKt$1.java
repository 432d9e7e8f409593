/*
 * Keeps one stateless composable body as a shared Function2. The boxed invoke casts the composer,
 * unboxes the flags and calls the typed invoke, which passes f_2.j() and the text "Back" to
 * e0_2.a.
 */
package kr.cysalor.alarm.mainviews;

import H.e0_2;

import K.r_2;

import app.ui.support.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$AirAlarmSettingsKt$1 implements Function2 {
    public static final ComposableSingletons$AirAlarmSettingsKt$1 INSTANCE;

    static {
        ComposableSingletons$AirAlarmSettingsKt$1 $instance = new ComposableSingletons$AirAlarmSettingsKt$1();
        INSTANCE = $instance;
    }

    public ComposableSingletons$AirAlarmSettingsKt$1() {
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((K.n_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(K.n_2 $composer, int $changed) {
        // Drawing is skipped only when $changed & 0xb equals 2 and y() is true, in which case M()
        // is called. With $changed 3, the mask gives 3, so it draws without consulting y().
        if ((($changed & 0x0000000b) != 0x00000002) || !((r_2) $composer).y()) {
            e0_2.a(f_2.j(), "Back", null, (long) 0, $composer, 48, 12);
        } else {
            (((r_2) $composer)).M();
        }
    }
}
