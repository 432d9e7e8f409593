/*
 * Holds a device's latest readings and renders their timestamps: getDate reads dataTime in the
 * device's offset from UTC, and getLocalDateString formats that instant for the phone's zone in
 * Korean or English. Each item also gives its current PM value for a requested size.
 */
package kr.cysalor.alarm.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The latest reading of one device (getRecent?id=..): dataTime is "yyyy-MM-dd HH:mm" in GMT+UTC
data class RecentSensorData(
  val resultCode: Int = -1,
  val resultMsg: String = "no data",
  val UTC: Int = 9,
  val items: List<RecentSensorDataCore> = emptyList(),
  var retryCount: Int? = null
) {
  fun getDate(index: Int): Date? {
    val item = items.getOrNull(index) ?: return null
    // Locale.ROOT keeps digits parsing the same whatever the phone's locale, and a new formatter
    // per call means none is shared between threads.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
    // The plus is added for non-negative offsets only, because the template already prints a
    // minus: 9 gives "GMT+9", -5 gives "GMT-5".
    formatter.timeZone = TimeZone.getTimeZone(if (UTC < 0) "GMT$UTC" else "GMT+$UTC")
    return try {
      formatter.parse(item.dataTime)
    } catch (e: Exception) {
      null
    }
  }

  // the time of the reading in the phone's time zone, written for the language
  fun getLocalDateString(index: Int, lang: LanguageCode): String? {
    val date = getDate(index) ?: return null
    // No zone is set on this formatter, so the phone's default zone applies: 09:30 read at GMT+9
    // prints as 00:30 on a phone set to GMT.
    val formatter = if (lang == LanguageCode.korean) SimpleDateFormat("yyyy년 M월 d일 HH:mm", Locale.KOREAN)
                    else SimpleDateFormat("MMM d, yyyy HH:mm", Locale.ENGLISH)
    return formatter.format(date)
  }

  data class RecentSensorDataCore(
    val id: ULong = 0u,
    val title: String = "",
    val title2: String = "",
    val address: String = "",
    val address2: String = "",
    val provider: String? = null,
    val provider2: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val events: List<Int> = gDefaultEvents,
    val event_category: EventCategories = EventCategories.korea,
    val dataTime: String = "",
    val pm1Value: Double = 0.0,
    val pm25Value: Double = 0.0,
    val pm10Value: Double = 0.0,
    val pm1Value24H: Double = 0.0,
    val pm25Value24H: Double = 0.0,
    val pm10Value24H: Double = 0.0,
    val temperature: Double = 0.0,
    val humidity: Double = 0.0,
    val pressure: Double = 0.0,
    val errorCode: Int = 0,
    val flags: Int = 0
  ) {
    fun isPM1only(): Boolean = (flags and SensorDataKt.getDEVINFO_FLAGS_PM1_ONLY()) != 0

    fun getValue(size: PMsize): Double = when (size) {
      PMsize.PM1 -> pm1Value
      PMsize.PM2_5 -> pm25Value
      PMsize.PM10 -> pm10Value
    }
  }

  companion object {
    fun makeRequestURL(devid: ULong): String = "http://sensor-server.example:2011/getRecent?id=$devid&format=json&ml=yes"
  }
}
