/*
 * Renders AirAlarmSettings with a view model built on one GGSdata. The first test checks that each
 * picker and switch is saved at once and that the texts follow the chosen language. The second
 * checks that a language change resubscribes at SensorServer, or shows the failure alert when the
 * server is gone. Saves are confirmed through a new GGSdata read from disk. The widget's published
 * data is compared with a value built from the same ggsdata.
 */
package kr.cysalor.alarm.mainviews

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kr.cysalor.alarm.data.AqiType
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.PMsize
import kr.cysalor.alarm.data.SubscriptionData
import kr.cysalor.alarm.data.TemperatureUnit
import kr.cysalor.alarm.data.setGFcmToken
import kr.cysalor.alarm.widget.AirAlarmWidgetInfo
import kr.cysalor.alarm.widget.WidgetDataFetcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AirAlarmSettingsTest {
    // The app's manifest does not declare the activity the compose rule launches
    @get:Rule(order = 0)
    val declareActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()

    /**
     * lazy defers building GGSdata until the application exists.
     */
    private val ggsdata by lazy { GGSdata(RuntimeEnvironment.getApplication()) }

    private fun show(): AirAlarmSettingsViewModel {
        val vm = AirAlarmSettingsViewModel(ggsdata, ggsdata.context)
        rule.setContent { AirAlarmSettings(true, {}, ggsdata.subscriptionData, Modifier, vm) }
        return vm
    }

    @Test
    fun eachPickerAndSwitchIsSavedAndTheTextsFollowTheLanguage() {
        show()
        // Texts start in Korean and switch to English on the click below.
        rule.onNodeWithText("설정").assertExists()
        rule.onNodeWithText("English").performClick()
        rule.onNodeWithText("Settings").assertExists()
        rule.onNodeWithText("Temperature unit").assertExists()
        rule.onNodeWithText("°F").performClick()
        // "1.0" picks PM1 as the map's PM size.
        rule.onNodeWithText("1.0").performClick()
        rule.onNodeWithText("24h average").performClick()
        // The first two toggleable nodes are the PM10 and graph switches. After one click each,
        // the config holds isPM10on true and showGraphView false.
        rule.onAllNodes(isToggleable()).apply { get(0).performClick(); get(1).performClick() }
        rule.waitForIdle()

        // Read from disk through a new instance, so every choice must already be saved.
        val config = GGSdata(ggsdata.context).configData
        assertEquals(listOf(LanguageCode.english, TemperatureUnit.Fahrenheit, PMsize.PM1, AqiType.movingAverage24H, true, false),
                     listOf(config.languageCode, config.temperatureUnit, config.mapPMsize, config.aqiType, config.isPM10on, config.showGraphView))
        // Settings changes also publish AirAlarmWidgetInfo.Available(ggsdata) to the widget's
        // state, compared here by equality with a freshly built value.
        assertEquals(AirAlarmWidgetInfo.Available(ggsdata), WidgetDataFetcher._currentWidgetData.value)
    }

    @Test
    fun aLanguageChangeSubscribesAgainOrShowsTheAlert() {
        val server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            setGFcmToken("token-s")
            // A subscription to device 17 with bits 3 exists in memory only, so a language change
            // must resubscribe it.
            ggsdata.subscriptionData = SubscriptionData(17u, subscribedEventBits = 3)
            show()
            rule.onNodeWithText("English").performClick()
            // Subscribing runs off the UI thread, so the test polls up to 5 s until the server's
            // record carries "en" and the bits are kept at 3.
            rule.waitUntil(5000) { SensorServer.subscriptions()["token-s"]?.language() == "en" }
            assertEquals(3, SensorServer.subscriptions()["token-s"]!!.subscribedEventBits())

            // With the server stopped, the next language change cannot resubscribe and the failure
            // alert must appear.
            server.stop(0)
            rule.onNodeWithText("Korean").performClick()
            // The alert text is looked up at each poll in the language ggsdata holds then.
            rule.waitUntil(5000) { rule.onAllNodesWithText(ggsdata.getText(MessageCode.TXT_SETTING_LANGUAGE_CHANGED_FAILED)).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            server.stop(0)
        }
    }
}
