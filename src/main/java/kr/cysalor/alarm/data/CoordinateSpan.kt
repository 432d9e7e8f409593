/*
 * Holds a latitude delta and a longitude delta, both zero by default.
 */
package kr.cysalor.alarm.data

data class CoordinateSpan(
    var latitudeDelta  : Double = 0.0
    ,var longitudeDelta: Double = 0.0
) {
}
