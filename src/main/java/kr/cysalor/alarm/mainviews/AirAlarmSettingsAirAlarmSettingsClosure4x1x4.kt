package kr.cysalor.alarm.mainviews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Displays the alert title held in the view model's alertMessageTitle as plain text. The value is
 * cast to String before display.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x4(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : @Composable () -> Unit {
    @Composable override fun invoke() {
            val value = airAlarmSettingsViewModel.alertMessageTitle.value as String
            Text(value)
    }
}
