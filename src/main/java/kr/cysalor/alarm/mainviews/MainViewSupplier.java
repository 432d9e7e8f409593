/*
 * Wraps another no-argument action and passes it to one of five handlers, chosen by kind. Kind 0
 * goes to invokeBackNav, 1 to invokeOnClickMap, 2 to runSubInfoClick, 3 to runSubMeClick, and any
 * other value to runMapClick. Kinds 2 and 3 and the default branch all call into
 * MainViewKt$MainView$3$1$9$1.
 */
package kr.cysalor.alarm.mainviews;

public final class MainViewSupplier implements y5.a_2 {
    // selects which action invoke() runs
    public final int kind;
    public final y5.a_2 action;

    public MainViewSupplier(y5.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirAlarmSettingsKt$AirAlarmSettings$3$2.invokeBackNav(this.action);
            case 1:
                return MainViewKt$MainView$3$1$10.invokeOnClickMap(this.action);
            case 2:
                return MainViewKt$MainView$3$1$9$1.runSubInfoClick(this.action);
            case 3:
                return MainViewKt$MainView$3$1$9$1.runSubMeClick(this.action);
            default:
                return MainViewKt$MainView$3$1$9$1.runMapClick(this.action);
        }
    }
}
