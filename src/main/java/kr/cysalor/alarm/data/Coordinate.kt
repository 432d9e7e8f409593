/*
 * Stores a latitude/longitude pair, converts it to an osmdroid GeoPoint, checks its validity, and
 * tests it against boxes outlining Korea.
 */
package kr.cysalor.alarm.data

import org.osmdroid.util.GeoPoint

data class Coordinate(
  var latitude : Double    = 0.0,
  var longitude : Double   = 0.0
) {
  val geoPoint : GeoPoint
    get() = GeoPoint(latitude, longitude)

  /**
   * The first box is the outer bound. For example, (35.0, 129.5) passes through the third box,
   * while (33.0, 131.0) fails because the fourth box needs a latitude of 36.6 or more.
   */
  fun inKorea() : Boolean {
    val regionList = listOf(RectCoord(left = 124.5, bottom = 32.4,
                                    right = 132.9, top = 38.6),
                       RectCoord(left = 124.5, bottom = 32.4,
                                    right = 129.0, top = 38.6),
                       RectCoord(left = 129.0, bottom = 34.7,
                                    right = 130.0, top = 38.6),
                       RectCoord(left = 130.0, bottom = 36.6,
                                    right = 132.9, top = 37.8))
    return inThisRegion(regionList)
  }

  fun isValid() : Boolean {
    // The bounds are strict, so exactly ±360.0 is invalid.
    return (latitude > -360.0 && latitude < 360.0
            && longitude > -360.0 && longitude < 360.0)
  }

  // The first rectangle is an outer bounding box; the point must also lie in one of the others.
  private fun inThisRegion(regionList: List<RectCoord>) : Boolean {
    if (regionList[0].include(latitude, longitude)) {
      // Starts at 1 to skip the outer box; a one-element list always yields false.
      for (i in 1..<regionList.size) {
        if (regionList[i].include(latitude, longitude)) {
          return true
        }
      }
    }
    return false
  }
}
