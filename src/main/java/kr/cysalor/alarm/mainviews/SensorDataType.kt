/*
 * Seven sensor data kinds, each paired with a subscripted label for display.
 */
package kr.cysalor.alarm.mainviews

enum class SensorDataType(val displayName: String) {
    PM1("PM₁.₀"),
    PM2_5("PM₂.₅"),
    PM10("PM₁₀"),
    NO2("NO₂"),
    CO("CO"),
    SO2("SO₂"),
    O3("O₃");

    companion object {
        val allValues = entries
    }
}
