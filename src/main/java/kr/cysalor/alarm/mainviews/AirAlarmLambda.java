/*
 * Carries one of five deferred actions as a Function0. The selector set at construction decides,
 * in invoke, which static handler runs and how the untyped argument and extra fields are cast. The
 * four-argument constructor stores a MainViewViewModel and two g0_2 values with a selector from
 * its caller. The three-argument constructor fixes the selector at 4 and stores a String and a
 * Function1 for AirAlarmSettingsKt.onOptionSelected.
 */
package kr.cysalor.alarm.mainviews;

import K.g0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AirAlarmLambda implements Function0 {
    public final int selector;

    public final g0_2 state;
    public final Object argument;
    public final Object extra;

    public AirAlarmLambda(g0_2 navState, String message, Function1 scope) {
        this.selector = 4;
        this.state = navState;
        this.argument = message;
        this.extra = scope;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                MainViewViewModel view = (MainViewViewModel) argument;
                g0_2 nav = (g0_2) extra;
                return MainViewKt$MainView$3$2.navigateMain(view, state, nav);
            }
            case 1: {
                MainViewViewModel view2 = (MainViewViewModel) argument;
                g0_2 nav2 = (g0_2) extra;
                return MainViewKt$MainView$3$3.navigateMain(view2, state, nav2);
            }
            case 2: {
                MainViewViewModel view3 = (MainViewViewModel) argument;
                g0_2 nav3 = (g0_2) extra;
                return MainViewKt$MainView$3$4.resetToMainAndMap(view3, state, nav3);
            }
            case 3: {
                MainViewViewModel view4 = (MainViewViewModel) argument;
                g0_2 nav4 = (g0_2) extra;
                return MainViewKt$MainView$3$5.resetToMainAndMap(view4, state, nav4);
            }
            // Any selector outside 0 to 3 lands here. For example, the four-argument constructor
            // with flag 7 would cast a MainViewViewModel to String and throw ClassCastException.
            default: {
                String message = (String) argument;
                Function1 scope = (Function1) extra;
                return AirAlarmSettingsKt.onOptionSelected(state, message, scope);
            }
        }
    }

    public AirAlarmLambda(MainViewViewModel model, g0_2 state, g0_2 nav, int flag) {
        this.selector = flag;
        this.argument = model;
        this.state = state;
        this.extra = nav;
    }
}
