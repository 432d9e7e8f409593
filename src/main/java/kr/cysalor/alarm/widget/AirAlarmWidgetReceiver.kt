/*
 * Links the widget's lifecycle to background work and refreshes it. The first instance added
 * starts work through WidgetWorkScheduler, and removing the last instance cancels it. After the
 * app package is replaced, an IO coroutine resets WidgetDataFetcher's shared widget state, starts
 * a fetch and redraws every placed AirAlarmWidget. Size changes are only logged.
 */
package kr.cysalor.alarm.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AirAlarmWidgetReceiver : GlanceAppWidgetReceiver() {
    // 위젯의 동작을 처리할 AppWidget을 지정
    override val glanceAppWidget: AirAlarmWidget = AirAlarmWidget()

    /**
     * Reads the options bundle the system keeps for this widget id. Sizes are in dp, and
     * Bundle.getInt gives 0 for any key that is absent.
     */
    private fun logWidgetSize(context: Context, widgetId: Int) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val options = appWidgetManager.getAppWidgetOptions(widgetId)

        // 크기 정보 가져오기
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
        val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

        // 크기 정보 로그 출력
        println("위젯 크기 변경됨:")
        println("최소 너비: ${minWidth}dp, 최소 높이: ${minHeight}dp")
        println("최대 너비: ${maxWidth}dp, 최대 높이: ${maxHeight}dp")
    }

    /**
     * Runs when the last instance is removed, so the work is cancelled only once no widget
     * remains.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        println("onDisabled")
        WidgetWorkScheduler.cancelWork(context)
    }

    /**
     * Runs when the first instance is added, so the work is scheduled once, not once per widget.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        println("onEnabled")
        WidgetWorkScheduler.scheduleWork(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass passes the standard widget broadcasts on to the overrides above. The when
        // below only adds handling for two more actions.
        super.onReceive(context, intent)

        // 브로드캐스트 수신 로그 추가 (디버깅용)
        println("AirAlarmWidgetReceiver received action: ${intent.action}")
        when (intent.action) {
            // 새 APK 설치할 때
            Intent.ACTION_MY_PACKAGE_REPLACED -> {
                println("ACTION_MY_PACKAGE_REPLACED")

                // Coroutines을 사용하여 비동기로 Glance ID 확인 후, 유효한 경우에만 업데이트 수행
                CoroutineScope(Dispatchers.IO).launch {
                    // Context 기반으로 GlanceAppWidgetManager 생성
                    val glanceManager = GlanceAppWidgetManager(context)
                    // getGlanceIds suspends, which is why this runs in a coroutine. An empty list
                    // means no widget of this type is placed.
                    val glanceIds = glanceManager.getGlanceIds(AirAlarmWidget::class.java)
                    // 유효한 Glance ID가 있는 경우에만 업데이트 수행
                    if (glanceIds.isNotEmpty()) {
                        println("Valid Glance IDs found: $glanceIds")
                        // The shared state is set to Initialized before the fetch starts, so the
                        // redraws below begin from that state.
                        WidgetDataFetcher._currentWidgetData.value = AirAlarmWidgetInfo.Initialized
                        WidgetDataFetcher.fetchData(context)
                        // 각 Glance ID를 사용하여 위젯을 업데이트
                        glanceIds.forEach { id ->
                            try {
                                // Each id is updated on its own, and failures are caught per id,
                                // so one failing widget does not stop the others.
                                AirAlarmWidget().update(context, id)
                            } catch (e: Exception) {
                                println("Failed to update widget with ID $id: ${e.message}")
                            }
                        }
                    } else {
                        println("No valid Glance App Widgets found. Skipping update.")
                    }
                }
            }
            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                // 위젯의 크기 정보와 관련된 브로드캐스트를 감지
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

                // INVALID_APPWIDGET_ID is the default when the extra is missing, so nothing is
                // logged in that case.
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    // 위젯 크기 정보를 로그에 출력
                    logWidgetSize(context, appWidgetId)
                }
            }
        }
    }
}
