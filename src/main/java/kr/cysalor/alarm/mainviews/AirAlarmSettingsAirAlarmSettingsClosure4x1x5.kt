package kr.cysalor.alarm.mainviews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Displays the alert body held in the view model's alertMessage as plain text. The value is cast
 * to String before it is shown.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x5(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : @Composable () -> Unit {
    @Composable override fun invoke() {
            val value = airAlarmSettingsViewModel.alertMessage.value as String
            Text(value)
    }
}
