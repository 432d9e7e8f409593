/*
 * Shows a centered prompt made of the TXT_SELECT_IN_MAP text followed by configData.mapPMsize in
 * parentheses.
 */
package kr.cysalor.alarm.map

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kr.cysalor.alarm.data.MessageCode

class AirAlarmMapViewAirAlarmMapViewClosure9x1(private val airAlarmMapViewModel: AirAlarmMapViewModel) {

    @Composable
    operator fun invoke() {
        val mapDataTxt = airAlarmMapViewModel.ggsdata.getText(MessageCode.TXT_SELECT_IN_MAP) + " (" + airAlarmMapViewModel.ggsdata.configData.mapPMsize.value + ")"
        // Density.toSp divides by the font scale, so both the text and its line height render at
        // 18 dp whatever the user's font-size setting.
        val fontSize = with(LocalDensity.current) { 18.dp.toSp() }
        val lineHeight = with(LocalDensity.current) { 18.dp.toSp() }
        Text(
            mapDataTxt,
            fontSize = fontSize,
            textAlign = TextAlign.Center,
            lineHeight = lineHeight
        )
    }
}
