package kr.cysalor.alarm.mainviews

import J5.H_2
import K.n_2
import K.r_2
import M5.Q_2
import X.m_2
import androidx.compose.foundation.layout.c_2
import kr.cysalor.alarm.data.AqiType
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher

/**
 * AQI 유형 선택 피커.
 * 선택 시 AqiType 저장, 위젯 상태 즉시 반영 후 비동기 데이터 갱신.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x4(
    private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel,
    private val pickerWidth: Float
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, i: Int) {
        if ((i and 0xB) != 0x2 || !(composer as r_2).y()) {
            val aqiTypes = AqiType.entries
            val items = aqiTypes.map { type ->
                Triple(
                    type.toString(),
                    type.toString(airAlarmSettingsViewModel.ggsdata.configData.languageCode),
                    type.name
                )
            }
            val selectedAqiType = airAlarmSettingsViewModel.ggsdata.configData.aqiType.toString()
            SegmentedPicker_zTql3dQ(
                items,
                selectedAqiType,
                { selectedValue: String ->
                    AqiType.entries.find { it.name == selectedValue }?.let { type ->
                        airAlarmSettingsViewModel.ggsdata.configData =
                            airAlarmSettingsViewModel.ggsdata.configData.copy(aqiType = type)
                        airAlarmSettingsViewModel.ggsdata.saveConfig()
                        // 위젯에 즉시 반영
                        (WidgetDataFetcher._currentWidgetData as Q_2).h(null, AirAlarmWidgetInfo.Available(airAlarmSettingsViewModel.ggsdata))
                        // 비동기로 데이터 갱신
                        H_2.A(H_2.c(J5.Q_2.b), null, null, AirAlarmSettingsAirAlarmSettingsClosure4x1x1x4x2x1(airAlarmSettingsViewModel), 3)
                    }
                },
                c_2.i(m_2.a, pickerWidth),
                true, 0L, 0L, 0L, 0L, composer,
                0x6C08, 0x1E0
            )

        } else {
            (composer as r_2).M()
        }
    }
}
