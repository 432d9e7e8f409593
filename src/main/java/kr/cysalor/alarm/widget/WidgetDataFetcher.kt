/*
 * Keeps the widget's display state and refreshes it from the network. fetchData reaches the
 * GGSdata singleton through WidgetEntryPoint, publishes Loading, then fetches and parses recent
 * sensor data for the last used device on the IO dispatcher. It publishes Available or Unavailable
 * and finally redraws every AirAlarmWidget, so the widgets read the new state.
 */
package kr.cysalor.alarm.widget

import android.content.Context
import androidx.glance.appwidget.updateAll
import dagger.hilt.android.EntryPointAccessors
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kr.cysalor.alarm.data.GsonProvider
import kr.cysalor.alarm.data.RecentSensorData

/**
 * 위젯이 보여줄 데이터의 상태와, 마지막 기기의 최신 데이터 입수
 */
object WidgetDataFetcher {
    /**
     * Starts as Initialized until the first fetch.
     */
    val _currentWidgetData = MutableStateFlow<AirAlarmWidgetInfo>(AirAlarmWidgetInfo.Initialized)

    fun getCurrentWidgetData(): StateFlow<AirAlarmWidgetInfo> = _currentWidgetData

    suspend fun fetchData(context: Context) {
        val ggsdata = EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).getGGSData()
        _currentWidgetData.value = AirAlarmWidgetInfo.Loading

        val recentSensorData = withContext(Dispatchers.IO) {
            try {
                // Any network or parse exception turns into null, which leads to Unavailable
                // below.
                val responseString = URL(RecentSensorData.makeRequestURL(ggsdata.configData.lastDevID)).readText()
                GsonProvider.gson.fromJson(responseString, RecentSensorData::class.java)
            } catch (e: Exception) {
                println("WidgetDataFetcher exception : " + e.message)
                null
            }
        }
        // Only a non-null response with resultCode 0 and at least one item counts as usable.
        if (recentSensorData != null && recentSensorData.resultCode == 0 && recentSensorData.items.isNotEmpty()) {
            // Stored on the shared GGSdata before Available is published, so readers of that state
            // find the new data.
            ggsdata.recentSensorDataWidget = recentSensorData
            _currentWidgetData.value = AirAlarmWidgetInfo.Available(ggsdata)
        } else {
            _currentWidgetData.value = AirAlarmWidgetInfo.Unavailable(ggsdata)
        }
        // Runs after every outcome, once the state is set.
        AirAlarmWidget().updateAll(context)
    }
}
