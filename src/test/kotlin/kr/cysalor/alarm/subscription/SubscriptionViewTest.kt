package kr.cysalor.alarm.subscription

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.SharedData
import kr.cysalor.alarm.data.SubscriptionData
import kr.cysalor.alarm.data.setGFcmToken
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
class SubscriptionViewTest {
    @get:Rule(order = 0)
    val declareActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()

    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val ggsdata by lazy { GGSdata(app) }
    private val vm by lazy { SubscriptionViewViewModel(ggsdata, SharedData(), app) }
    private fun text(code: MessageCode) = ggsdata.getText(code)

    // KAIST at the stand-in server, with its korea events (falling to 15, rising to 16, ...)
    private fun showView() = rule.setContent {
        // the view models Hilt gives the map and the event bar in the app, already in the store
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val provider = ViewModelProvider(owner, viewModelFactory {
            initializer { OsmMapViewViewModel(app) }
            initializer { SubscriptionEventBarViewModel(ggsdata) }
        })
        provider[OsmMapViewViewModel::class.java]
        provider[SubscriptionEventBarViewModel::class.java]
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
            SubscriptionView(true, {}, SubscriptionData(17u, 0, "KAIST", "Yuseong-gu, Daejeon", null, "카이스트", "대전 유성구",
                null, 36.3617, 127.3550, listOf(-15, 16, -35, 36, -75, 76)), "KAIST", Modifier, vm)
        }
    }

    private fun confirm(button: MessageCode) {
        rule.onNodeWithText(text(button)).performClick()
        rule.onNodeWithText(text(MessageCode.TXT_CONFIRM)).performClick()
        val end = System.currentTimeMillis() + 5000
        while (!vm.showAlert.value && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        rule.waitForIdle()
    }

    private fun setToken(token: String?) {
        val field = Class.forName("kr.cysalor.alarm.data.SubscriptionDataKt").getDeclaredField("gFcmToken")
        field.isAccessible = true
        field.set(null, token)
    }

    @Test
    fun subscribeChosenEventsThenUnsubscribe() {
        val server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            setGFcmToken("token-9")
            showView()
            // defaults: all but the two events around 15/16; switch on rising to 16, off falling to 75
            rule.onNodeWithContentDescription("16").performClick()
            rule.onNodeWithContentDescription("-75").performClick()
            confirm(MessageCode.TXT_SUBSCRIBE)
            rule.onNodeWithText(text(MessageCode.TXT_SUBSCRIPTION_SUCCESS)).assertExists()
            val held = SensorServer.subscriptions()["token-9"]!!
            assertEquals("17 46", "${held.devid()} ${held.subscribedEventBits()}")  // events 1, 2, 3, 5
            assertEquals("17 46", ggsdata.subscriptionData.let { "${it.devid} ${it.subscribedEventBits}" })

            rule.onNodeWithText(text(MessageCode.TXT_OK)).performClick()
            confirm(MessageCode.TXT_UNSUBSCRIBE)
            assertEquals(null, SensorServer.subscriptions()["token-9"])
            assertEquals(0uL, ggsdata.subscriptionData.devid)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun withoutTokenTheFailureDialogShows() {
        setToken(null)
        showView()
        confirm(MessageCode.TXT_SUBSCRIBE)
        rule.onNodeWithText(text(MessageCode.TXT_SUBSCRIPTION_FAILURE)).assertExists()
        assertEquals(0uL, ggsdata.subscriptionData.devid)
    }
}
