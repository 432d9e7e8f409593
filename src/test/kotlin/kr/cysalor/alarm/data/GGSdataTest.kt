/*
 * Exercises GGSdata's persistence and text lookup. configData and subscriptionData are written to
 * files in filesDir and read back by a new GGSdata on the same context. That new instance is how
 * each test proves a save reached disk. Texts are Korean by default, English on request, and
 * English for any language without its own texts.
 */
package kr.cysalor.alarm.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GGSdataTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun configIsSavedAndLoadedBack() {
        GGSdata(context).apply {
            // A change reaches disk only through saveConfig. The second instance reads the file,
            // not this object.
            configData = configData.copy(languageCode = LanguageCode.english, lastDevID = 18u)
            saveConfig()
        }
        val config = GGSdata(context).configData
        assertEquals(LanguageCode.english, config.languageCode)
        assertEquals(18uL, config.lastDevID)

        // a truncated file (an interrupted write) gives the defaults
        java.io.File(context.filesDir, "ConfigData.json").writeText("{\"languageCode\":")
        // The whole ConfigData equals the defaults, so no field from a partly readable file
        // survives.
        assertEquals(ConfigData(), GGSdata(context).configData)
    }

    @Test
    fun textsInKoreanAndEnglishOthersFallBackToEnglish() {
        val ggsdata = GGSdata(context)
        // Without a saved config the language is Korean.
        assertEquals("초미세먼지", ggsdata.getPMsizeString(PMsize.PM2_5))
        ggsdata.configData.languageCode = LanguageCode.english
        assertEquals("Fine dust", ggsdata.getPMsizeString(PMsize.PM2_5))
        // German has no own text for this message, so the English one is returned.
        ggsdata.configData.languageCode = LanguageCode.german
        assertEquals("Please change the settings to allow it.", ggsdata.getText(MessageCode.TXT_CHANG_SETTINGS_ALLOW))
    }

    @Test
    fun subscriptionIsSavedAndCleared() {
        val sub = SubscriptionData(17u, 0, "KAIST", title2 = "카이스트", subscribedEventBits = 3)
        GGSdata(context).saveAndUpdateSubscription(sub)
        val saved = GGSdata(context)
        assertEquals(17uL, saved.subscriptionData.devid)
        // A subscription just saved is not outDated.
        assertFalse(saved.subscriptionData.outDated())
        assertEquals("카이스트", saved.subscribedDeviceName)

        saved.saveUnsubscription()
        // After saveUnsubscription, the saved subscription reads back with devid 0.
        assertEquals(0uL, GGSdata(context).subscriptionData.devid)
    }
}
