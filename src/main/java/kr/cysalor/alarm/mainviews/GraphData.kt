/*
 * Holds one point of a time graph: a value, its offset in hours from a base time, and two dates.
 * The secondary constructor parses a "yyyy-MM-dd HH:mm" string twice, once in a GMT zone built
 * from utc and once in the device zone. A null string falls back to the current time, with value
 * and hour set to zero.
 */
package kr.cysalor.alarm.mainviews

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

data class GraphData(
    val id: UUID = UUID.randomUUID(),
    var hour: Double = 0.0,
    var value: Double = 0.0,
    var date: Date = Date(),
    var dateVICO: Date = Date(),
    val utc: Int = 0
) {
    // Constructor that throws a date conversion error if the date format is wrong!
    // Do not call this if you can not catch this error!
    @Throws(ParseException::class)
    constructor(baseTime: Long, dateString: String?, value: Double, utc: Int) : this(UUID.randomUUID(), value = value, utc = utc) {
        val sdf_utc_all = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // With utc = -5 the zone id is GMT-5, and with utc = 9 it is GMT+9, because the plus sign
        // is added only for offsets of zero or more.
        sdf_utc_all.timeZone = TimeZone.getTimeZone(if (utc < 0) "GMT$utc" else "GMT+$utc")
        val localTime = if (dateString != null) sdf_utc_all.parse(dateString) else null
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val vicoTime = if (dateString != null) sdf.parse(dateString) else Date()
        if (localTime != null) {
            // baseTime is in seconds, so a time parsed 5400 seconds after baseTime gives an hour
            // of 1.5.
            this.hour = (localTime.time / 1000.0 - baseTime) / 3600.0
            this.date = localTime
            this.dateVICO = vicoTime ?: Date()
        } else {
            this.value = 0.0; this.hour = 0.0
            this.date = Date()
            this.dateVICO = Date()
        }
    }
}
