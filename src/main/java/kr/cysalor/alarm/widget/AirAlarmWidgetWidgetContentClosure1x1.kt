/*
 * Draws the centered retry message for a widget in the Unavailable state.
 */
package kr.cysalor.alarm.widget

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import kr.cysalor.alarm.data.MessageCode

class AirAlarmWidgetWidgetContentClosure1x1(
    private val currentWidgetData: AirAlarmWidgetInfo,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Callers must pass an Unavailable state; the unchecked cast throws ClassCastException for
        // any other variant. The scope parameter is not used.
        Text(
            text = (currentWidgetData as AirAlarmWidgetInfo.Unavailable)
                .ggsdata.getText(MessageCode.TXT_WIDGET_RETRY),
            style = TextStyle(textAlign = TextAlign.Center),
        )
    }

}
