/*
 * Holds user settings as one Serializable value, and every field has a default, so ConfigData() is
 * already complete. The last map view lives in four flat Double fields, which mapRegion packs into
 * a CoordinateRegion on read and unpacks from one on write.
 */
package kr.cysalor.alarm.data

import java.io.Serializable

data class ConfigData(var languageCode : LanguageCode    = LanguageCode.korean,
                      var lastDevID : ULong              = 0u,
                      var lastMapLatitude : Double       = 360.0,
                      var lastMapLongitude : Double      = 360.0,
                      var lastMapLatitudeDelta : Double  = 0.0,
                      var lastMapLongitudeDelta : Double = 0.0,
                      var lastMapZoomLevel : Double      = 0.0,
                      var aqiCategory : AQICategories    = AQICategories.Korea,
                      var temperatureUnit : TemperatureUnit
                                                       = TemperatureUnit.Celsius,
                      var isPM10on : Boolean             = false,
                      var mapPMsize : PMsize             = PMsize.PM2_5,
                      var showGraphView : Boolean        = true,
                      var mapStyle : AirMapStyle         = AirMapStyle.StandardMap,
                      var aqiType : AqiType              = AqiType.realTime,
                      var jailBreak : Boolean            = false
                    ) : Serializable {

  /**
   * Each read builds a new region from the fields, so editing the returned object leaves these
   * fields unchanged; assign a whole region to store it.
   */
  var mapRegion : CoordinateRegion
    get() {
      return CoordinateRegion(Coordinate(lastMapLatitude, lastMapLongitude),
                              CoordinateSpan(lastMapLatitudeDelta, lastMapLongitudeDelta))
    }
    set(r) {
      lastMapLatitude       = r.center.latitude
      lastMapLongitude      = r.center.longitude
      lastMapLatitudeDelta  = r.span.latitudeDelta
      lastMapLongitudeDelta = r.span.longitudeDelta
    }

  /**
   * Uses exact Double equality with no tolerance, and lastMapZoomLevel is not compared.
   */
  fun equalMapRegion(r : CoordinateRegion) : Boolean {
    return lastMapLatitude == r.center.latitude &&
      lastMapLongitude == r.center.longitude &&
      lastMapLatitudeDelta == r.span.latitudeDelta &&
      lastMapLongitudeDelta == r.span.longitudeDelta
  }
}
