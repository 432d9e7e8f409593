/*
 * Draws the particulate-size picker and stores the chosen PMsize in ggsdata.configData.mapPMsize
 * before saving. Unlike the language and temperature pickers, it neither updates the widget data
 * holder nor redraws widgets.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kr.cysalor.alarm.data.PMsize

internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x3(
    private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel,
    private val pickerWidth: Dp
) : @Composable () -> Unit {

    private fun onPmSizeSelected(model: AirAlarmSettingsViewModel, selectedValue: String) {
        // A name that matches no PMsize entry leaves configData and the saved config unchanged.
        val pmSize = PMsize.entries.find { it.name == selectedValue }
        if (pmSize != null) {
            model.ggsdata.configData = model.ggsdata.configData.copy(
                mapPMsize = pmSize
            )
            model.ggsdata.saveConfig()
        }
    }

    @Composable
    override fun invoke() {
        SegmentedPicker(
            PMsize.entries.map { size ->
                when (size) {
                    PMsize.PM1 -> Triple(PMsize.PM1.value, "PM_{1.0}", "PM1")
                    PMsize.PM2_5 -> Triple(PMsize.PM2_5.value, "PM_{2.5}", "PM2_5")
                    PMsize.PM10 -> Triple(PMsize.PM10.value, "PM_{10}", "PM10")
                }
            },
            airAlarmSettingsViewModel.ggsdata.configData.mapPMsize.toString(),
            { selectedValue ->
                onPmSizeSelected(airAlarmSettingsViewModel, selectedValue)
            },
            Modifier.width(pickerWidth),
            true
        )
    }
}
