/*
 * Sends one call argument to one of four handlers, chosen by the kind fixed at construction. Kind
 * 0 passes a language string, and kinds 1 and 2 pass a boolean toggle; each of these goes with the
 * stored view model and state. Any other kind treats both stored objects as c0_2 values and hands
 * a Q0.k_2 to NoDataViewKt.onSizeChanged.
 */
package kr.cysalor.alarm.mainviews;

import K.c0_2;
import K.g0_2;

public final class AirAlarmSettingsCallback implements y5.c_2 {
    // selects which action invoke() runs
    public final int kind;
    public final g0_2 state;
    public final Object target;

    /**
     * Stores the view model as target. Kinds 0 to 2 later cast target back to
     * AirAlarmSettingsViewModel, so this constructor suits those kinds.
     */
    public AirAlarmSettingsCallback(g0_2 state, AirAlarmSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = viewModel;
    }

    /**
     * Takes an untyped target for the default branch, which casts both target and state to c0_2.
     * An object of the wrong type is not caught here and fails with ClassCastException only when
     * invoke runs.
     */
    public AirAlarmSettingsCallback(Object target, g0_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String language = (String) obj;
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$1$1.invokeLanguageSelected((AirAlarmSettingsViewModel) this.target, this.state, language);
            case 1:
                boolean checked = (Boolean) obj;
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$1$6.togglePm10(this.state, (AirAlarmSettingsViewModel) this.target, checked);
            case 2:
                boolean checked2 = (Boolean) obj;
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$1$7.toggleShowGraph(this.state, (AirAlarmSettingsViewModel) this.target, checked2);
            default:
                Q0.k_2 it = (Q0.k_2) obj;
                return NoDataViewKt.onSizeChanged((c0_2) this.target, (c0_2) this.state, it);
        }
    }
}
