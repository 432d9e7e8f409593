/*
 * Holds a sensor response: a result code, a message, a UTC offset and timed readings, in which
 * particulate values are required but gas values may be null.
 */
package kr.cysalor.alarm.data

data class BestSimpleSensorData(
    var resultCode: Int = -1,
    var resultMsg: String = "no data",
    var UTC: Int = 9,
    var items: List<BestSimpleSensorDataItem>? = null
) {
    /**
     * Sets every field back to its constructor default, so a reused instance reads like a freshly
     * made empty one.
     */
    fun setNoData() {
        resultCode = -1
        resultMsg = "no data"
        UTC = 9
        items = null
    }

    data class BestSimpleSensorDataItem(
        var time: String,
        var pm1: Double,
        var pm25: Double,
        var pm10: Double,
        var O3: Double?,
        var NO2: Double?,
        var CO: Double?,
        var SO2: Double?
    )
}
