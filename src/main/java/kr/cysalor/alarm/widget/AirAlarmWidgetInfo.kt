package kr.cysalor.alarm.widget

import androidx.compose.runtime.Immutable
import kr.cysalor.alarm.data.GGSdata

/** Widget Data Interface */
/**
 * 위젯 상태를 나타내는 sealed interface
 * State를 사용하여 조건에 따라 복잡한 UI 상태를 simple하게 표현
 */
sealed interface AirAlarmWidgetInfo {
    /**
     * state update 및 recompose를 한 번도 하지 않은 초기 상태를 나타내는 객체
     */
    @Immutable
    data object Initialized : AirAlarmWidgetInfo

    /**
     * 환경 측정망으로 부터 입수된 데이터가 없는 상태
     * 데이터를 입수중이거나 환경 측정망에 데이터가 없을 경우
     * @property ggsdata GGS data
     */
    data class Unavailable(val ggsdata: GGSdata) : AirAlarmWidgetInfo

    /**
     * 환경 측정망으로 부터 입수된 데이터가 있는 상태
     * @property ggsdata GGS data
     */
    data class Available(val ggsdata: GGSdata) : AirAlarmWidgetInfo

    /**
     * 로딩 화면을 나타내는 객체
     */
    @Immutable
    data object Loading : AirAlarmWidgetInfo
}
