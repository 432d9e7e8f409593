/*
 * Bundles five captured values and a variant number into a zero-argument function. On invoke it
 * forwards all five, in one fixed order, to one of four static helpers on MainViewKt$MainView$3$1.
 * Two constructors take the same values in different orders and fill the same fields, so the one a
 * caller picks does not change what invoke does.
 */
package kr.cysalor.alarm.mainviews;

import K.g0_2;

public final class MainViewThunk implements y5.Function0 {
    public final int variant;
    public final Z3.d_2 state;
    public final MainViewViewModel viewModel;
    public final g0_2 mainState;
    public final g0_2 alarmState;
    public final X1.B_2 dialogs;

    public MainViewThunk(Z3.d_2 state, MainViewViewModel viewModel, g0_2 mainState, g0_2 alarmState, X1.B_2 dialogs, int variant) {
        this.variant = variant;
        this.state = state;
        this.viewModel = viewModel;
        this.mainState = mainState;
        this.alarmState = alarmState;
        this.dialogs = dialogs;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1 and 2 select navigateSubInfo, navigateAlarmList and navigateMap. Every
        // other value, for example 3 or 7, reaches navigateSettings.
        switch (variant) {
            case 0:
                return MainViewKt$MainView$3$1.navigateSubInfo(state, viewModel, mainState, alarmState, dialogs);
            case 1:
                return MainViewKt$MainView$3$1.navigateAlarmList(state, viewModel, mainState, alarmState, dialogs);
            case 2:
                return MainViewKt$MainView$3$1.navigateMap(state, viewModel, mainState, alarmState, dialogs);
            default:
                return MainViewKt$MainView$3$1.navigateSettings(state, viewModel, mainState, alarmState, dialogs);
        }
    }

    /**
     * Only the parameter order differs from the first constructor: here the view model comes first
     * and the Z3.d_2 value fourth.
     */
    public MainViewThunk(MainViewViewModel viewModel, g0_2 mainState, g0_2 alarmState, Z3.d_2 state, X1.B_2 dialogs, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.mainState = mainState;
        this.alarmState = alarmState;
        this.state = state;
        this.dialogs = dialogs;
    }
}
