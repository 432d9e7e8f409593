/*
 * Draws the drawable R.drawable.baseline_language_24. The typed invoke loads it through N4.a_2.x
 * with the composer and hands the result to k6.d_2.b, with nulls and 0.0f for the other values.
 * The boxed invoke only casts the composer and unboxes the flags.
 */
package kr.cysalor.alarm.mainviews;

import K.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.cysalor.alarm.R;

final class ComposableSingletons$MainViewKt$2 implements Function2 {
    public static final ComposableSingletons$MainViewKt$2 INSTANCE;

    static {
        ComposableSingletons$MainViewKt$2 $instance = new ComposableSingletons$MainViewKt$2();
        INSTANCE = $instance;
    }

    public ComposableSingletons$MainViewKt$2() {
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((K.n_2) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(K.n_2 $composer, int $changed) {
        if ((($changed & 0x0000000b) != 0x00000002) || !((r_2) $composer).y()) {
            k6.d_2.b(N4.a_2.x(R.drawable.baseline_language_24, $composer, 0), null, null, null, 0.0f, null, $composer, 56, 124);
        } else {
            (((r_2) $composer)).M();
        }
    }
}
