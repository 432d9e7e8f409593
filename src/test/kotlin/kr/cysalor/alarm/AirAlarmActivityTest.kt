/*
 * Runs AirAlarmActivity end to end under Robolectric with the real AirAlarmApplication, with all
 * plain-HTTP traffic sent to a local SensorServer through the JVM proxy properties. Each test
 * calls launchAt to grant permissions and plant a GPS fix, then launches the activity. settle()
 * then pumps background threads, the main looper and Compose until the server's answers reach the
 * screen. The checks look at texts on screen or at state in app.ggsData and app.sharedData.
 * Expected texts come from text() in the app's current language, so no test hard-codes a language.
 */
package kr.cysalor.alarm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import com.sun.net.httpserver.HttpServer
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

// The app as its users start it: AirAlarmApplication (Hilt) and AirAlarmActivity, against the stand-in server
@RunWith(RobolectricTestRunner::class)
class AirAlarmActivityTest {
    /**
     * An empty compose rule launches nothing itself. It attaches to the activity that
     * ActivityScenario starts, which is why every test launches through ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Assigned in setUp before each test and stopped in tearDown, so each test gets its own
     * server.
     */
    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication() as AirAlarmApplication

    @Before
    fun setUp() {
        // Port 0 lets the OS choose a free port, and the port actually bound is read back from
        // server.address.
        server = SensorServer.start(0)
        // With http.proxyHost and http.proxyPort set, HttpURLConnection sends plain-http requests
        // through this server, so the app's own URLs reach it unchanged.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    /**
     * stop(0) closes at once without waiting for open exchanges. The proxy properties stay set
     * until the next setUp overwrites the port.
     */
    @After
    fun tearDown() = server.stop(0)

    /**
     * Looks the message up in whatever language configData holds at call time, so the expected
     * string matches what the screen shows.
     */
    private fun text(code: MessageCode) = app.ggsData.getText(code)

    /**
     * location chooses which location permission is granted, fine by default or coarse. devID,
     * when given, is put into the "devID" extra.
     */
    private fun launchAt(latitude: Double, longitude: Double, devID: String? = null,
                         location: String = Manifest.permission.ACCESS_FINE_LOCATION): ActivityScenario<AirAlarmActivity> {
        // The permissions are granted before launch, so the activity finds them already granted at
        // its first check.
        shadowOf(app).grantPermissions(location, Manifest.permission.POST_NOTIFICATIONS)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The provider must be enabled and the last known fix set before launch. Otherwise the app
        // finds no location and stays on the permission or loading screen.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
        })
        val intent = Intent(app, AirAlarmActivity::class.java)
        devID?.let { intent.putExtra("devID", it) }
        // Settling before returning lets callers assert on the screen as it stands after the first
        // server answers.
        return ActivityScenario.launch<AirAlarmActivity>(intent).also { settle() }
    }

    // the server's answers arrive on other threads
    private fun settle() = repeat(6) {
        // Six rounds of a 200 ms sleep give background threads about 1.2 s in total. Each round
        // also runs main-looper tasks due within the next second and waits for Compose to
        // recompose.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        compose.waitForIdle()
    }

    @Test
    fun withoutLocationPermissionAsksForGps() {
        // Launched without launchAt, so no location permission is granted and no fix exists.
        ActivityScenario.launch(AirAlarmActivity::class.java).use {
            compose.onNodeWithText(text(MessageCode.TXT_LOADING)).assertExists()
            // Advancing the main looper by six seconds lets the loading screen give way to the
            // request for location access.
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
            compose.onNodeWithText(text(MessageCode.TXT_ALLOW_GPS)).assertExists()
            compose.onNodeWithText(text(MessageCode.TXT_CHANG_SETTINGS_ALLOW)).assertExists()
        }
    }

    @Test
    fun mainScreenShowsTheNearestDevicesReading() {
        launchAt(36.3617, 127.355).use {
            // items[0] is the device the main screen shows. For this fix the server answers with
            // device 17.
            val item = app.ggsData.recentSensorData.items[0]
            assertEquals(17uL, item.id)
            // The level is computed from PM2.5 and the configured category, the same inputs the
            // screen uses, so the expected title follows whatever category the config holds.
            val level = AQILevel(item.pm25Value, app.ggsData.configData.aqiCategory, size = PMsize.PM2_5)
            compose.onNodeWithText(item.title2).assertExists()
            // toInt truncates, so a reading of 23.8 would be expected as "23".
            compose.onNodeWithText(item.pm25Value.toInt().toString()).assertExists()
            // onFirst is needed because the level title can match several nodes, and
            // onNodeWithText fails when more than one node matches.
            compose.onAllNodesWithText(level.getTitle(app.ggsData.configData.languageCode)).onFirst().assertExists()
        }
    }

    @Test
    fun approximateLocationAloneIsEnoughForTheMainScreen() {
        launchAt(36.3617, 127.355, location = Manifest.permission.ACCESS_COARSE_LOCATION).use {
            // Coarse permission alone is enough: there is no GPS request and the nearest device is
            // still 17.
            compose.onNodeWithText(text(MessageCode.TXT_ALLOW_GPS)).assertDoesNotExist()
            assertEquals(17uL, app.ggsData.recentSensorData.items[0].id)
        }
    }

    @Test
    fun menuItemsOpenTheirScreensBackReturnsAndThenLeavesTheApp() {
        launchAt(36.3617, 127.355).use { scenario ->
            val title = text(MessageCode.TXT_VISIT_GGSENSORS)
            for (item in listOf(MessageCode.TXT_SETTINGS, MessageCode.TXT_SELECT_IN_MAP, MessageCode.TXT_SUBSCRIBE_IT)) {
                // hasText("", substring = true) matches any node with text, because every string
                // contains the empty string. This picks clickable nodes with no text in themselves
                // or their descendants, that is, icon-only buttons, and the last of these is
                // clicked.
                compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasAnyDescendant(hasText("", substring = true)))
                    .onLast().performClick()
                // the menu's item, not the top bar's map button of the same word
                compose.onAllNodesWithText(text(item)).onLast().performClick()
                // After a menu item is opened, the main title must be gone. Back must then bring
                // it back, for each of the three items in turn.
                settle()
                compose.onNodeWithText(title).assertDoesNotExist()
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                settle()
                compose.onNodeWithText(title).assertExists()
            }
            // back on the main screen moves the app to the background
            scenario.onActivity {
                it.onBackPressedDispatcher.onBackPressed()
                // isTaskMovedToBack is only true if the activity called moveTaskToBack instead of
                // finishing.
                assertTrue(shadowOf(it).isTaskMovedToBack)
            }
        }
    }

    @Test
    fun tiltingAndShakingThePhoneReachTheEmoticon() {
        // The sensors are added before launch so the activity finds them when it registers its
        // listeners.
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY).also { sensors.addSensor(it) }
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        launchAt(36.3617, 127.355).use {
            // upright phone tilted to the side: atan(4.9 / 8.5) in portrait
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(4.9f, 8.5f, 0f)).build(), gravity)
            // atan(4.9 / 8.5) = atan(0.576) ≈ 0.523 rad, about 30°, checked within 0.01.
            assertEquals(0.523f, app.sharedData.deviceAngle.value, 0.01f)
            // A gravity event alone leaves zImpact false. Only the accelerometer event below sets
            // it.
            assertFalse(app.sharedData.zImpact.value)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 5f)).build(), accelerometer)
            assertTrue(app.sharedData.zImpact.value)
        }
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun wideWindowShowsTheMapBesideTheMainScreen() {
        // The qualifier gives a 900 dp wide window. Both the main screen's title and the map's
        // title, with its " (PM₂.₅)" suffix, are present at once.
        launchAt(36.3617, 127.355).use {
            compose.onNodeWithText(text(MessageCode.TXT_VISIT_GGSENSORS)).assertExists()
            compose.onNodeWithText(text(MessageCode.TXT_SELECT_IN_MAP) + " (PM₂.₅)").assertExists()
        }
    }

    @Test
    fun pushNotificationsDeviceIsShownAtStartAndWhileRunning() {
        // The devID extra arrives as a string and overrides the nearest device, so 301 is shown
        // instead of 17.
        launchAt(36.3617, 127.355, devID = "301").use { scenario ->
            compose.onNodeWithText(app.ggsData.recentSensorData.items[0].title2).assertExists()
            assertEquals(301uL, app.ggsData.recentSensorData.items[0].id)
            scenario.onActivity {
                // callActivityOnNewIntent hands a new intent to the already running activity. Its
                // devID 401 must replace the shown device without a relaunch.
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent().putExtra("devID", "401"))
            }
            settle()
            compose.onNodeWithText(app.ggsData.recentSensorData.items[0].title2).assertExists()
            assertEquals(401uL, app.ggsData.recentSensorData.items[0].id)
        }
    }
}
