/*
 * Shows a segmented picker built from every AqiType entry. When the user picks one, it writes that
 * type into the view model's config and saves it. It then pushes an Available widget state built
 * from ggsdata and launches a follow-up block on Dispatchers.Default.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.cysalor.alarm.data.AqiType
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher

/**
 * AQI 유형 선택 피커.
 * 선택 시 AqiType 저장, 위젯 상태 즉시 반영 후 비동기 데이터 갱신.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x4(
    private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel,
    private val pickerWidth: Dp
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
            val aqiTypes = AqiType.entries
            // Each item is a Triple of the type's toString(), its text for the configured language
            // code, and its enum name, in AqiType.entries order.
            val items = aqiTypes.map { type ->
                Triple(
                    type.toString(),
                    type.toString(airAlarmSettingsViewModel.ggsdata.configData.languageCode),
                    type.name
                )
            }
            // The current selection is passed in toString() form, the same form as each Triple's
            // first element.
            val selectedAqiType = airAlarmSettingsViewModel.ggsdata.configData.aqiType.toString()
            // In the callback, a value that matches no entry's name is ignored, so the config, the
            // widget state and the background launch are all skipped.
            SegmentedPicker(
                items,
                selectedAqiType,
                { selectedValue: String ->
                    AqiType.entries.find { it.name == selectedValue }?.let { type ->
                        airAlarmSettingsViewModel.ggsdata.configData =
                            airAlarmSettingsViewModel.ggsdata.configData.copy(aqiType = type)
                        // configData is replaced with a copy rather than mutated, then persisted.
                        // The widget state built next reads ggsdata after this, so it already
                        // carries the new AqiType.
                        airAlarmSettingsViewModel.ggsdata.saveConfig()
                        // 위젯에 즉시 반영
                        WidgetDataFetcher._currentWidgetData.value = AirAlarmWidgetInfo.Available(airAlarmSettingsViewModel.ggsdata)
                        // 비동기로 데이터 갱신
                        CoroutineScope(Dispatchers.Default).launch(block = AirAlarmSettingsAirAlarmSettingsClosure4x1x1x4x2x1(airAlarmSettingsViewModel))
                    }
                },
                Modifier.width(pickerWidth),
                true
            )

    }
}
