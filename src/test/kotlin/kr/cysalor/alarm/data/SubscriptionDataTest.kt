/*
 * Checks subscribeInServer against SensorServer: refusal without an FCM token, acceptance with
 * one, refusal of an unknown device, and removal on unsubscribe. send() turns the callback into a
 * return value by polling while idling the main looper. The server keeps its records keyed by
 * token, so the test reads back exactly what was sent.
 */
package kr.cysalor.alarm.data

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionDataTest {
    /**
     * lazy defers building GGSdata until a test runs, after Robolectric has set up the
     * application.
     */
    private val ggsdata by lazy { GGSdata(RuntimeEnvironment.getApplication()) }

    /**
     * Polls every 10 ms for up to 5 s, idling the main looper each time so a result posted there
     * is delivered. Returns null if no answer arrives in time.
     */
    private fun send(sub: SubscriptionData, subscribe: Boolean): Boolean? {
        var result: Boolean? = null
        sub.subscribeInServer(ggsdata, subscribe) { result = it }
        val end = System.currentTimeMillis() + 5000
        while (result == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result
    }

    @Test
    fun subscribeAndUnsubscribeAtTheStandInServer() {
        val server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            // The top-level gFcmToken compiles to a static field of SubscriptionDataKt. Reflection
            // sets it to null so the first request goes out with no token.
            val field = Class.forName("kr.cysalor.alarm.data.SubscriptionDataKt").getDeclaredField("gFcmToken")
            field.isAccessible = true
            field.set(null, null)
            val sub = SubscriptionData(17u, events = listOf(-15, 16), subscribedEventBits = 2)
            assertEquals(false, send(sub, true))  // no FCM token yet

            setGFcmToken("token-1")
            assertEquals(true, send(sub, true))
            // The record under "token-1" holds the device, events and bits sent, plus the event
            // category "korea" and language "ko" taken from the default config.
            val held = SensorServer.subscriptions()["token-1"]!!
            assertEquals(listOf(17L, listOf(-15, 16), 2, "korea", "ko"),
                         listOf(held.devid(), held.events(), held.subscribedEventBits(), held.eventCategory(), held.language()))
            assertEquals(false, send(sub.copy(devid = 999u), true))  // unknown device
            assertEquals(true, send(sub, false))
            // Unsubscribing removes the token's record entirely.
            assertEquals(null, SensorServer.subscriptions()["token-1"])
        } finally {
            server.stop(0)
        }
    }
}
