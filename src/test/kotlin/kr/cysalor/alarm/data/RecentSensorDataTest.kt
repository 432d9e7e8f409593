/*
 * Checks RecentSensorData parsing through the shared Gson instance, both from a live SensorServer
 * answer and from inline JSON. It covers how dataTime is read in the server's zone given by "UTC"
 * and shown in the device's zone. It also covers out-of-range indexes, fallback of unknown event
 * categories and the bits of ErrorCode.
 */
package kr.cysalor.alarm.data

import java.net.URL
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecentSensorDataTest {
    /**
     * GsonProvider.gson is used so the same adapters as the app apply, for example the mapping of
     * event_category names.
     */
    private fun parse(json: String) = GsonProvider.gson.fromJson(json, RecentSensorData::class.java)

    @Test
    fun readingOfTheStandInServerIsParsed() {
        val server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            // The URL for device 19 goes through the proxy to SensorServer, which answers with a
            // reading timed at the present.
            val data = parse(URL(RecentSensorData.makeRequestURL(19u)).readText())
            val item = data.items[0]
            assertEquals(19uL, item.id)
            assertEquals(EventCategories.korea1, item.event_category)
            assertTrue(item.isPM1only())
            // a fresh reading: within the last 5 minutes
            assertTrue(System.currentTimeMillis() - data.getDate(0)!!.time < 6 * 60_000)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun dateIsInTheServersZoneAndShownInTheLocalOne() {
        val data = parse("""{"resultCode":0,"UTC":9,"items":[{"dataTime":"2025-01-31 14:05","flags":1,
            "event_category":"mars"}]}""")
        // dataTime is read as a clock time "UTC" hours ahead of GMT, so 14:05 at UTC 9 is 05:05
        // GMT.
        assertEquals(1738299900000L, data.getDate(0)!!.time)  // 05:05 GMT
        assertFalse(data.items[0].isPM1only())
        // An unknown category name such as "mars" falls back to korea.
        assertEquals(EventCategories.korea, data.items[0].event_category)
        // An index past the items gives null rather than throwing. The same holds for an empty
        // RecentSensorData.
        assertNull(data.getDate(1))
        assertNull(RecentSensorData().getLocalDateString(0, LanguageCode.english))

        val zone = TimeZone.getDefault()
        // The default zone is shifted to GMT+1 so 05:05 GMT must show as 06:05. It is restored in
        // finally so later tests keep the JVM's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+1"))
        try {
            assertEquals("Jan 31, 2025 06:05", data.getLocalDateString(0, LanguageCode.english))
            assertEquals("2025년 1월 31일 06:05", data.getLocalDateString(0, LanguageCode.korean))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun errorCodeBits() {
        // Bit value 1 marks a PM error and bit value 2 a temperature/humidity error, each
        // independent of the other.
        assertTrue(ErrorCode(1).isPMerror)
        assertFalse(ErrorCode(1).isTRHerror)
        assertFalse(ErrorCode(2).isPMerror)
        assertTrue(ErrorCode(2).isTRHerror)
    }
}
