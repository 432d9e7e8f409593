/*
 * Pairs a center Coordinate with a CoordinateSpan; the defaults give a zero-size span.
 */
package kr.cysalor.alarm.data

data class CoordinateRegion(
    var center    : Coordinate     = Coordinate()
    ,var span     : CoordinateSpan = CoordinateSpan(0.0,0.0)
) {
}
