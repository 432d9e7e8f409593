/*
 * Tests points against the box; both ranges are closed, so a point on an edge counts as inside.
 */
package kr.cysalor.alarm.data

// A latitude/longitude box
data class RectCoord(
  val left : Double,
  val bottom : Double,
  val right : Double,
  val top : Double
) {
  fun include(lat : Double, lon : Double) : Boolean {
    return lat in bottom..top && lon in left..right
  }
}
