package kr.cysalor.alarm.widget

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kr.cysalor.alarm.AirAlarmApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The widget reaches GGSdata through the Hilt entry point of AirAlarmApplication
@RunWith(RobolectricTestRunner::class)
class WidgetDataFetcherTest {
    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication() as AirAlarmApplication

    @Before
    fun setUp() {
        server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun lastDeviceReadingMakesTheWidgetAvailable() = runBlocking {
        app.ggsData.configData.lastDevID = 17uL
        WidgetDataFetcher.fetchData(app)
        assertTrue(WidgetDataFetcher.getCurrentWidgetData().value is AirAlarmWidgetInfo.Available)
        assertEquals(17uL, app.ggsData.recentSensorDataWidget.items[0].id)
    }

    @Test
    fun unknownDeviceMakesItUnavailable() = runBlocking {
        app.ggsData.configData.lastDevID = 999uL
        WidgetDataFetcher.fetchData(app)
        assertTrue(WidgetDataFetcher.getCurrentWidgetData().value is AirAlarmWidgetInfo.Unavailable)
    }
}
