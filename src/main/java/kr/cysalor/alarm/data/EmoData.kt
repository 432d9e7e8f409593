/*
 * Holds one card's particle readings, current and 24-hour, plus temperature, pressure, humidity
 * and the sensor error bits; getValue and getValue24H pick the field for a PMsize.
 */
package kr.cysalor.alarm.data

// The reading one emoticon card shows
data class EmoData(
  var pm1Value: Double = 0.0,
  var pm25Value: Double = 0.0,
  var pm10Value: Double = 0.0,
  var pm1Value24H: Double = 0.0,
  var pm25Value24H: Double = 0.0,
  var pm10Value24H: Double = 0.0,
  var temperature: Double = 0.0,
  var pressure: Double = 0.0,
  var humidity: Double = 0.0,
  var errorCode: Int = 0,
  var PM1only: Boolean = false
) {
  fun getValue(size: PMsize): Double = when (size) {
    PMsize.PM1 -> pm1Value
    PMsize.PM2_5 -> pm25Value
    PMsize.PM10 -> pm10Value
  }

  fun getValue24H(size: PMsize): Double = when (size) {
    PMsize.PM1 -> pm1Value24H
    PMsize.PM2_5 -> pm25Value24H
    PMsize.PM10 -> pm10Value24H
  }
}
