/*
 * Shares a stateless composable body that calls AirTextKt.AirText_FHprtrg with the literal
 * "PM_{2.5}(fine dust)", v.j_2.e, and zero or null for the remaining values.
 */
package kr.cysalor.alarm.mainviews;

import K.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$AirTextKt$1 implements Function2 {
    public static final ComposableSingletons$AirTextKt$1 INSTANCE;

    static {
        ComposableSingletons$AirTextKt$1 $instance = new ComposableSingletons$AirTextKt$1();
        INSTANCE = $instance;
    }

    public ComposableSingletons$AirTextKt$1() {
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((K.n_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(K.n_2 $composer, int $changed) {
        // With $changed 6, 6 & 0xb is 2, so the call is made only if y() returns false; otherwise
        // M() runs.
        if ((($changed & 0x0000000b) != 0x00000002) || !((r_2) $composer).y()) {
            AirTextKt.AirText_FHprtrg("PM_{2.5}(fine dust)", 0.0f, null, null, 0L, v.j_2.e, $composer, 196614, 30);
        } else {
            (((r_2) $composer)).M();
        }
    }
}
