/*
 * Stateless function shared through INSTANCE that passes the label "Back" and the value of
 * k6.f_2.j() to e0_2.a with the current composer.
 */
package kr.cysalor.alarm.map;

import H.e0_2;

import K.Composer;
import K.ComposerImpl;

import l5.Unit;

final class ComposableSingletons$AirAlarmMapViewKt$1 implements y5.Function2 {
    public static final ComposableSingletons$AirAlarmMapViewKt$1 INSTANCE = new ComposableSingletons$AirAlarmMapViewKt$1();

    public ComposableSingletons$AirAlarmMapViewKt$1() {}

    public void invoke(Composer composer, int i) {
        // With i = 2 or i = 6 the mask i & 11 gives 2, so if y() also holds, M() is called and
        // nothing else runs. With i = 3 the mask gives 3, and the call below always runs.
        if ((i & 11) == 2 && ((ComposerImpl) composer).y()) {
            ((ComposerImpl) composer).M();
            return;
        }
        e0_2.a(k6.f_2.j(), "Back", null, 0L, composer, 48, 12);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
