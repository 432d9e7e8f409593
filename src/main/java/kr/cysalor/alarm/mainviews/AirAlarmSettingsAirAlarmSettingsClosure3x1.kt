/*
 * Renders the settings screen's title as a centred Text whose string comes from the view model's
 * ggsdata lookup for MessageCode.TXT_SETTINGS, and the instance is passed wherever a @Composable
 * () -> Unit slot is expected.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kr.cysalor.alarm.data.MessageCode

internal class AirAlarmSettingsAirAlarmSettingsClosure3x1(
    private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = airAlarmSettingsViewModel.ggsdata.getText(
                MessageCode.TXT_SETTINGS
            ),
            fontSize = with(LocalDensity.current) { 18.dp.toSp() },
            textAlign = TextAlign.Center,
            lineHeight = with(LocalDensity.current) { 18.dp.toSp() },
        )
    }
}
