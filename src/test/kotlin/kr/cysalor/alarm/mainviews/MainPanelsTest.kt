package kr.cysalor.alarm.mainviews

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.BestSimpleSensorData
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.RecentSensorData
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.TemperatureUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MainPanelsTest {
    // The app's manifest does not declare the activity the compose rule launches
    @get:Rule(order = 0)
    val declareActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val context = RuntimeEnvironment.getApplication()
    private val ggsdata = GGSdata(context).apply {
        configData.languageCode = LanguageCode.english
        configData.aqiCategory = AQICategories.Korea
    }

    private fun shown(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertExists() }

    @Test
    fun aqiViewListsTheRangesOfThePickedCategory() {
        rule.setContent { AQIView(false, AQIViewViewModel(ggsdata, context)) }
        shown("16 ~ 35", "31 ~ 80", "Very Bad")
        rule.onNodeWithText("Korea").performClick()
        rule.onNodeWithText("USA").performClick()
        shown("10 ~ 35", "55 ~ 154", "Hazardous")
        rule.onNodeWithText("Very Bad").assertDoesNotExist()
        assertEquals(AQICategories.USA, GGSdata(context).configData.aqiCategory)
    }

    // The chart's pixels (the view's lowest 160 dp) in the line colour: the points of the series
    private fun chartPixels(): Set<Int> {
        val bounds = rule.onNodeWithTag("graph").fetchSemanticsNode().boundsInRoot
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val top = bounds.bottom - 160 * view.resources.displayMetrics.density
        return (top.toInt() until bounds.bottom.toInt()).flatMap { y ->
            (bounds.left.toInt() until bounds.right.toInt()).filter { x -> bitmap.getPixel(x, y) == 0xFF6750A4.toInt() }
                .map { x -> y * view.width + x }
        }.toSet()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun graphPlotsTheDevicesLastHoursAndItsMenuSwitchesTheSensor() {
        val server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            val model = GraphAndTitleViewViewModel(ggsdata, SharedData(), context)
            rule.setContent { GraphAndTitleView(18u, false, Modifier.testTag("graph"), model) }
            rule.waitUntil(5000) { model.sensorData[model.id.intValue].items != null }
            assertEquals(18, model.sensorData[model.id.intValue].items!!.size)
            val pm25 = chartPixels()
            assertTrue(pm25.isNotEmpty())
            rule.onNodeWithText("PM₂.₅").performClick()
            rule.onNodeWithText("PM₁.₀").assertDoesNotExist()
            rule.onNodeWithText("NO₂").performClick()
            shown("NO₂")
            assertNotEquals(pm25, chartPixels())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun chartTimesAreReadInTheDevicesZoneAndCountedInHoursFromNow() {
        val gmtMinus5 = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("GMT-5") }
        val time = gmtMinus5.format(Date(System.currentTimeMillis() - 2 * 3_600_000))
        val data = BestSimpleSensorData(0, "", -5, listOf(BestSimpleSensorData.BestSimpleSensorDataItem(time, 1.0, 2.0, 3.0, null, null, null, null)))
        val point = GraphAndTitleViewViewModel(ggsdata, SharedData(), context).getChartData(data, SensorDataType.PM2_5)[0]
        assertEquals(-2.0, point.hour, 0.02)
        assertEquals(time, gmtMinus5.format(point.date))
    }

    @Test
    fun miscDataFollowsTheTemperatureUnitAndTheNextReading() {
        val sharedData = SharedData()
        ggsdata.recentSensorData = RecentSensorData(items = listOf(
            RecentSensorData.RecentSensorDataCore(temperature = 20.0, humidity = 40.0, pressure = 1013.2)))
        rule.setContent { MiscDataView(Modifier, MiscDataViewViewModel(ggsdata, sharedData, context)) }
        shown("20.0 °C", "40.0 %", "1013 hPa")
        ggsdata.configData = ggsdata.configData.copy(temperatureUnit = TemperatureUnit.Fahrenheit)
        shown("68.0 °F")
        ggsdata.recentSensorData = RecentSensorData(items = listOf(RecentSensorData.RecentSensorDataCore(temperature = 25.0)))
        sharedData.updateUpdateSequence(1)
        shown("77.0 °F")
    }

    private fun fontSize(text: String): Float {
        val layouts = mutableListOf<TextLayoutResult>()
        rule.onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        return layouts[0].layoutInput.style.fontSize.value
    }

    @Test
    fun airTextWritesTheBracedPartAsSubscript() {
        rule.setContent { AirText("PM_{2.5}", horizontalArrangement = Arrangement.Start) }
        assertEquals(fontSize("PM") * 0.7f, fontSize("2.5"), 0.01f)
    }
}
