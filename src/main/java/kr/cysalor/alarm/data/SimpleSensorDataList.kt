/*
 * Models a sensor-data response: the result code and message, an hour offset (UTC) and an optional
 * list of readings. Each reading holds PM1, PM2.5 and PM10 values with position and error code. It
 * can judge its own staleness using the outer offset.
 */
package kr.cysalor.alarm.data

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class SimpleSensorDataList (
    var resultCode: Int = -1,
    var resultMsg: String = "no data",
    var UTC : Int = 9,
    var items: List<SimpleSensorDataListCore>? = null
) {
    /**
     * Restores the same values as the constructor defaults, marking the list empty.
     */
    fun setNoData() {
        this.resultCode = -1
        this.resultMsg =  "no data"
        this.UTC = 9
        this.items = null
    }

    data class SimpleSensorDataListCore (
        var id : ULong,
        var dataTime : String,
        var pm1Value : Double,
        var pm25Value : Double,
        var pm10Value : Double,
        var latitude : Double,
        var longitude : Double,
        var errorCode: Int
    ) {

        /**
         * dataTime is read as "yyyy-MM-dd HH:mm" in zone GMT+UTC. A reading is outdated once it is
         * at least 3 hours (10800 s) old. With UTC 9, a reading stamped 12:00 counts as outdated
         * from 15:00 in GMT+9.
         */
        fun isOutdated(UTC: Int) : Boolean {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            formatter.timeZone = TimeZone.getTimeZone("GMT+$UTC")
            // Text that cannot be parsed throws ParseException from this call.
            val date = formatter.parse(dataTime)
            return if (date != null) {
                date.time + 1000 * 10800.0 <= System.currentTimeMillis()
            } else {
                true
            }
        }

        fun getValue(size: PMsize): Double {
            return when(size) {
                PMsize.PM1 -> pm1Value
                PMsize.PM2_5 -> pm25Value
                PMsize.PM10 -> pm10Value

            }
        }


    }
}
