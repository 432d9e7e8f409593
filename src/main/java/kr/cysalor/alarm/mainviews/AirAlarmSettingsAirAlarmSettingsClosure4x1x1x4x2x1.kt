/*
 * Acts as a suspend lambda over a CoroutineScope that asks Glance to redraw every placed
 * AirAlarmWidget, using the view model's context.
 */
package kr.cysalor.alarm.mainviews

import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kr.cysalor.alarm.widget.AirAlarmWidget

/**
 * 위젯을 최신 상태로 업데이트합니다.
 */
internal class AirAlarmSettingsAirAlarmSettingsClosure4x1x1x4x2x1(
    private val airAlarmSettingsViewModel: AirAlarmSettingsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 위젯이 있으면 위젯 업데이트
        val glanceWidget = AirAlarmWidget()
        // updateAll is a suspend call, so the calling coroutine stays suspended here until it
        // returns.
        glanceWidget.updateAll(airAlarmSettingsViewModel.context)
    }
}
