package kr.cysalor.alarm.widget

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The widget's data, pushed by the app's screens when the readings or the settings change
 */
object WidgetDataFetcher {
    val _currentWidgetData: MutableStateFlow<AirAlarmWidgetInfo> = MutableStateFlow(AirAlarmWidgetInfo.Initialized)
}
