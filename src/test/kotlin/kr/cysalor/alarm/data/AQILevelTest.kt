/*
 * Checks how AQILevel turns a PM concentration into a level, an AQI number, a title and colours
 * for a given AQI category and PM size. The same 45.0 PM2.5 reading is level 2 in both Korea and
 * USA, yet the AQI is 136 against 124 and the titles and colours differ. So these outputs depend
 * on the category and not only on the level index.
 */
package kr.cysalor.alarm.data

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AQILevelTest {
    @Test
    fun levelAqiAndColoursOfOneReadingInTwoCategories() {
        val korea = AQILevel(PM = 45.0, category = AQICategories.Korea, size = PMsize.PM2_5)
        assertEquals(2, korea.level)
        assertEquals(136, korea.getAQI())
        assertEquals("Bad", korea.getTitle(LanguageCode.english))
        // The foreground colour follows the background: black text on yellow, white on orange.
        assertEquals(AQILevel.myYellow, korea.getBgColor())
        assertEquals(Color.BLACK, korea.getFgColor())

        val usa = AQILevel(PM = 45.0, category = AQICategories.USA, size = PMsize.PM2_5)
        assertEquals(2, usa.level)
        assertEquals(124, usa.getAQI())
        assertEquals("Unhealthy for Sensitive Groups", usa.getTitle(LanguageCode.english))
        assertEquals(AQILevel.myOrange, usa.getBgColor())
        assertEquals(Color.WHITE, usa.getFgColor())
    }

    @Test
    fun breakpointsOfEachPmSize() {
        // getAQILevel is the static form, giving only the level without building an AQILevel.
        fun level(pm: Double, size: PMsize) = AQILevel.getAQILevel(pm, AQICategories.Korea, size)
        // 12.0 itself is still level 0, so a bound belongs to the lower level. Each size has its
        // own bound: 12 for PM1, 15 for PM2.5 and 30 for PM10.
        assertEquals(0, level(12.0, PMsize.PM1))
        assertEquals(1, level(13.0, PMsize.PM1))
        assertEquals(0, level(15.0, PMsize.PM2_5))
        assertEquals(1, level(16.0, PMsize.PM2_5))
        // just past a fractional bound is the next level, and its ratio lies within that level
        assertEquals(1, level(15.7, PMsize.PM2_5))
        assertEquals(0.015, AQILevel(15.7, AQICategories.Korea, size = PMsize.PM2_5).getRatio(), 0.001)
        assertEquals(0, level(30.0, PMsize.PM10))
        assertEquals(1, level(31.0, PMsize.PM10))
        // past the last bound stays at the top level
        assertEquals(3, level(900.0, PMsize.PM2_5))
    }

    @Test
    fun openEndedEuropeanTopLevel() {
        // Europe goes up to level 4, one above the Korean top of 3 seen with 900.0. There getAQI
        // returns 100 for 200.0.
        val europe = AQILevel(PM = 200.0, category = AQICategories.Europe, size = PMsize.PM2_5)
        assertEquals(4, europe.level)
        assertEquals(100, europe.getAQI())
    }
}
