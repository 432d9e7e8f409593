/*
 * Composable wrapper that renders the held widget by calling its WidgetContent.
 */
package kr.cysalor.alarm.widget

import androidx.compose.runtime.Composable

class AirAlarmWidgetProvideGlanceClosure2x1(private val widget : AirAlarmWidget
) {

    @Composable
    operator fun invoke() {
        widget.WidgetContent()
    }

}
