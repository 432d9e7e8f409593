/*
 * Passes a string chosen in the settings screen to one view-model handler, picked by kind. Kind 0
 * goes to invokeAlertMessage, 1 to invokeTemperatureUnitSelected, 2 to invokePmSizeSelected, and
 * any other value to onAqiTypeSelected.
 */
package kr.cysalor.alarm.mainviews;

public final class AirAlarmSettingsStringHandler implements y5.c_2 {
    // selects which setting invoke() updates
    public final int kind;
    public final AirAlarmSettingsViewModel viewModel;

    public AirAlarmSettingsStringHandler(AirAlarmSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-String argument fails for every kind.
        String it = (String) obj;
        switch (this.kind) {
            case 0:
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$1$1.invokeAlertMessage(this.viewModel, it);
            case 1:
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$1$2.invokeTemperatureUnitSelected(this.viewModel, it);
            case 2:
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$1$3.invokePmSizeSelected(this.viewModel, it);
            default:
                return AirAlarmSettingsKt$AirAlarmSettings$4$1$1$4.onAqiTypeSelected(this.viewModel, it);
        }
    }
}
