package kr.cysalor.alarm.widget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget

/**
 * Stand-in for AirAlarmWidget (AirAlarmWidget.kt) until that file compiles: the settings
 * screen refreshes the widget with AirAlarmWidget().updateAll(context). Delete with issue 13.
 */
class AirAlarmWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {}
}
