package kr.cysalor.alarm.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.appwidget.compose
import kotlinx.coroutines.runBlocking
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.RecentSensorData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AirAlarmWidgetTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @OptIn(ExperimentalGlanceApi::class)
    @Test
    fun availableShowsThePmValueAndTheLevelTitle() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val ggsdata = GGSdata(app)
        ggsdata.recentSensorDataWidget = RecentSensorData(0, items = listOf(RecentSensorData.RecentSensorDataCore(pm25Value = 42.0)))
        WidgetDataFetcher._currentWidgetData.value = AirAlarmWidgetInfo.Available(ggsdata)

        val views = AirAlarmWidget().compose(app).apply(app, FrameLayout(app))
        val shown = texts(views)
        // Korea, PM2.5 42 µg/m³: level 2 (35.4 < 42 <= 75.4), in Korean
        assertTrue(shown.toString(), "42" in shown && "나쁨" in shown)
    }
}
