/*
 * Renders EmoView as one card for an EmoDataBuffer, with the view models it needs built by hand
 * from a shared GGSdata and SharedData, and checks what it shows. The tests cover buffered
 * readings and their level titles, taps on the gauge and the PM2.5 row, the malfunction state with
 * units, and the clearing of the shake flag. Taps save to config, which the tests confirm by
 * reading a fresh GGSdata from disk. The config is set to English and the Korea category so the
 * expected titles are fixed.
 */
package kr.cysalor.alarm.emoview

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.AqiType
import kr.cysalor.alarm.data.EmoData
import kr.cysalor.alarm.data.EmoDataBuffer
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.LanguageCode
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.TemperatureUnit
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
class EmoViewTest {
    // The app's manifest does not declare the activity the compose rule launches
    @get:Rule(order = 0)
    val declareActivity = object : ExternalResource() {
        // before() runs ahead of the compose rule because order 0 comes first. The activity must
        // be registered before that rule tries to launch it.
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * These settings are changed in memory only. A fresh GGSdata read from disk still holds the
     * saved defaults unless a tap saves.
     */
    private val ggsdata = GGSdata(context).apply {
        configData.languageCode = LanguageCode.english
        configData.aqiCategory = AQICategories.Korea
    }

    // The card as MainView shows it; the emoticons' view model is already in the store, where hiltViewModel() finds it
    private val sharedData = SharedData()

    private fun showCard(buffer: EmoDataBuffer) = rule.setContent {
        // A new store for each setContent keeps view models from leaking between tests.
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        // Creating AnimatedImageViewModel through the provider places it in the owner's store, so
        // the card's lookup finds this instance, built on the test's ggsdata and sharedData,
        // without Hilt.
        ViewModelProvider.create(owner, viewModelFactory { initializer { AnimatedImageViewModel(ggsdata, sharedData) } })[AnimatedImageViewModel::class]
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            Box(Modifier.width(320.dp)) { EmoView(buffer, model = EmoViewViewModel(ggsdata, context)) }
        }
    }

    /**
     * onNodeWithText fails on zero matches or on more than one, so each text must appear exactly
     * once.
     */
    private fun shown(vararg texts: String) = texts.forEach { rule.onNodeWithText(it).assertExists() }

    @Test
    fun showsEachBufferedReadingWithItsLevels() {
        // PM10 is switched on so the second row with its own level shows.
        ggsdata.configData.isPM10on = true
        // In the Korea category 12.3 PM2.5 is Good and 60 PM10 is Normal, while 40 and 200 are Bad
        // and Very Bad. The values show truncated, so 12.3 shows as "12".
        val buffer = EmoDataBuffer(EmoData(pm25Value = 12.3, pm10Value = 60.0), EmoData(pm25Value = 40.0, pm10Value = 200.0))
        showCard(buffer)
        shown("12", "Good", "60", "Normal")
        // next() moves to the second reading. waitForIdle lets the card recompose before the
        // checks.
        buffer.next()
        rule.waitForIdle()
        shown("40", "Bad", "200", "Very Bad")
        rule.onNodeWithText("Good").assertDoesNotExist()
    }

    @Test
    fun gaugeTapSwitchesTo24hAndRowTapTogglesPM10() {
        showCard(EmoDataBuffer(EmoData(pm25Value = 12.3, pm10Value = 60.0), EmoData()))
        rule.onNodeWithText("24h").assertDoesNotExist()
        // Tapping the gauge label "500" switches the AQI type to the 24-hour average and saves it,
        // as the fresh GGSdata read shows.
        rule.onNodeWithText("500").performClick()
        shown("24h")
        assertEquals(AqiType.movingAverage24H, GGSdata(context).configData.aqiType)

        // PM10 is off by default here, so no Normal row appears. Tapping the PM2.5 row's "Good"
        // turns PM10 on and saves it.
        rule.onNodeWithText("Normal").assertDoesNotExist()
        rule.onNodeWithText("Good").performClick()
        shown("60", "Normal")
        assertEquals(true, GGSdata(context).configData.isPM10on)
    }

    @Test
    fun pmErrorShowsMalfunctionAndTheBottomRowInFahrenheit() {
        ggsdata.configData.temperatureUnit = TemperatureUnit.Fahrenheit
        // 20 °C is 20 × 9 / 5 + 32 = 68.0 °F. Pressure shows without decimals and humidity with
        // one.
        showCard(EmoDataBuffer(EmoData(pm25Value = 12.3, temperature = 20.0, pressure = 1002.0, humidity = 40.0, errorCode = 1), EmoData()))
        shown("Malfunction", "12", "68.0 °F", "40.0 %", "1002 hPa")
        // With the PM error set, no level title is shown for the reading.
        rule.onNodeWithText("Good").assertDoesNotExist()
    }

    @Test
    fun shakeIsClearedAfterTheEmoticonsSlosh() {
        showCard(EmoDataBuffer(EmoData(pm25Value = 12.3), EmoData()))
        // 600 ms on the compose clock lets the slosh run its course, after which the card sets
        // zImpact back to false.
        sharedData.setZImpact(true)
        rule.mainClock.advanceTimeBy(600)
        rule.waitForIdle()
        assertEquals(false, sharedData.zImpact.value)
    }
}
