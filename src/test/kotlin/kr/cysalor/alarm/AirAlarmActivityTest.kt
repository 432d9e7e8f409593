package kr.cysalor.alarm

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.sun.net.httpserver.HttpServer
import kr.cysalor.alarm.data.MessageCode
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The app as its users start it: AirAlarmApplication (Hilt) and AirAlarmActivity, against the stand-in server
@RunWith(RobolectricTestRunner::class)
class AirAlarmActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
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
    fun withoutLocationPermissionAsksForGps() {
        ActivityScenario.launch(AirAlarmActivity::class.java).use {
            compose.onNodeWithText(app.ggsData.getText(MessageCode.TXT_LOADING)).assertExists()
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
            compose.onNodeWithText(app.ggsData.getText(MessageCode.TXT_ALLOW_GPS)).assertExists()
            compose.onNodeWithText(app.ggsData.getText(MessageCode.TXT_CHANG_SETTINGS_ALLOW)).assertExists()
        }
    }
}
