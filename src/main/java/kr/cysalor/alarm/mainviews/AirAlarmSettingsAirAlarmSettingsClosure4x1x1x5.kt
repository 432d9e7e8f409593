/*
 * Shows the localized PM10 display label as left-aligned text in the theme's onSurface colour,
 * reading the text from ggsdata on each composition.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import kr.cysalor.alarm.data.MessageCode

internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x5(private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel) : @Composable () -> Unit {
    @Composable override fun invoke() {
            AirText(airAlarmSettingsViewModel.ggsdata.getText(MessageCode.TXT_SHOW_PM10), color = MaterialTheme.colorScheme.onSurface, horizontalArrangement = Arrangement.Start)
    }
}
