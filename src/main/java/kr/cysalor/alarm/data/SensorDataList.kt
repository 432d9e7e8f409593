/*
 * Models a sensor-readings response: a result code and message, a UTC value, and a list of
 * per-reading records holding particulate, gas, weather, position and air-quality values. Both
 * classes work with kotlinx serialization and with java.io.Serializable.
 */
package kr.cysalor.alarm.data

import java.io.Serializable

/**
 * The annotation is written out in full because the imported Serializable name is java.io's. items
 * is nullable, so callers must handle a null list.
 */
@kotlinx.serialization.Serializable
data class SensorDataList(
    var resultCode: Int,
    var resultMsg: String,
    var UTC: Int,
    var items: List<SensorDataListCore>?,
) : Serializable {
    /**
     * The gas, D0–D3, Voltage, SolarPower and Tac2 fields are nullable. The other fields are not,
     * so a null in any of them fails decoding.
     */
    @kotlinx.serialization.Serializable
    data class SensorDataListCore(
        var id: ULong,
        var dataTime: String,
        var pm1Value: Double,
        var pm25Value: Double,
        var pm40Value: Double,
        var pm10Value: Double,
        var NO2Value: Double?,
        var COValue: Double?,
        var SO2Value: Double?,
        var O3Value: Double?,
        var D0Value: Double?,
        var D1Value: Double?,
        var D2Value: Double?,
        var D3Value: Double?,
        var Voltage: Double?,
        var SolarPower: Double?,
        var Temperature: Double,
        var Humidity: Double,
        var Pressure: Double,
        var TacTemperature: Double,
        var TacHumidity: Double,
        var TacPowerRatio: Double,
        var Tac2Temperature: Double?,
        var Tac2Humidity: Double?,
        var Tac2PowerRatio: Double?,
        var latitude: Double,
        var longitude: Double,
        var aqi: Int,
        var error: String,
        var errorCode: Int,
        var yellowDust: String,
    ) : Serializable {
    }
}
