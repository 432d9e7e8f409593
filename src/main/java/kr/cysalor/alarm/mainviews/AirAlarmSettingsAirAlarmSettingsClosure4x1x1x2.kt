/*
 * Draws the temperature-unit picker and applies a choice. The choice is matched by enum name,
 * copied into ggsdata.configData and saved. The widget data holder is then updated, and all
 * AirAlarmWidget instances are redrawn on a Default-dispatcher coroutine. Unlike the language
 * picker, it leaves subscriptions alone.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.TemperatureUnit
import kr.cysalor.alarm.widget.AirAlarmWidget
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher

internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x2(
    private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel,
    private val pickerWidth: Dp
) : @Composable () -> Unit {

    private fun onTemperatureUnitSelected(
        model: AirAlarmSettingsViewModel, selectedValue: String
    ) {
        // An unmatched name skips the config save and the widget refresh.
        val tu = TemperatureUnit.entries.find { it.name == selectedValue }
        if (tu != null) {
            model.ggsdata.configData = model.ggsdata.configData.copy(
                temperatureUnit = tu
            )
            model.ggsdata.saveConfig()

            // 위젯이 있으면 위젯 업데이트
            WidgetDataFetcher._currentWidgetData.value =
                AirAlarmWidgetInfo.Available(model.ggsdata)
            // updateAll is launched in a fresh scope, so this handler returns at once and does not
            // wait for the widgets to redraw.
            CoroutineScope(Dispatchers.Default).launch {
                val glanceWidget = AirAlarmWidget()
                glanceWidget.updateAll(model.context)
            }
        }
    }

    @Composable
    override fun invoke() {
        SegmentedPicker(
            TemperatureUnit.entries.map {
                // The label is a degree sign followed by value.toString(), and the third element
                // is the enum name that onTemperatureUnitSelected matches.
                Triple(
                    it.value, "\u00B0".plus(it.value.toString()), it.name
                )
            },
            airAlarmSettingsViewModel.ggsdata.configData
                .temperatureUnit.toString(),
            { selectedValue ->
                onTemperatureUnitSelected(airAlarmSettingsViewModel, selectedValue)
            },
            Modifier.width(pickerWidth)
        )
    }
}
