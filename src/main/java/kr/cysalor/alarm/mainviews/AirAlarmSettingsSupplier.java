/*
 * Runs one of two no-argument dismissAlert handlers on the stored settings view model. Kind 0 uses
 * the one in AirAlarmSettingsKt$AirAlarmSettings$4, and every other kind uses the one in
 * AirAlarmSettingsKt$AirAlarmSettings$4$1$3.
 */
package kr.cysalor.alarm.mainviews;

public final class AirAlarmSettingsSupplier implements y5.a_2 {
    // selects which action invoke() runs
    public final int kind;
    public final AirAlarmSettingsViewModel viewModel;

    public AirAlarmSettingsSupplier(AirAlarmSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AirAlarmSettingsKt$AirAlarmSettings$4.dismissAlert(this.viewModel);
            default:
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$3.dismissAlert(this.viewModel);
        }
    }
}
