/*
 * Wraps a refresh of every AirAlarmWidget in a suspend function object, so it can be passed
 * wherever a suspend block taking a CoroutineScope is expected.
 */
package kr.cysalor.alarm.emoview

import android.content.Context
import androidx.glance.appwidget.updateAll
import kotlinx.coroutines.CoroutineScope
import kr.cysalor.alarm.widget.AirAlarmWidget

/** 모든 AirAlarm 위젯을 갱신하는 코루틴 블록 */
internal class EmoViewEmoTextOverlayClosure2x1x1(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used, and only the stored context is needed for updateAll.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AirAlarmWidget().updateAll(context)
    }
}
