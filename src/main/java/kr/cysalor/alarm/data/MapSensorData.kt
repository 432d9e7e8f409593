package kr.cysalor.alarm.data

import kotlinx.serialization.Serializable

// The devices near a place (getRecent with latitude/longitude/width/height)
@Serializable
data class MapSensorData(
  val resultCode: Int = -1,
  val items: List<MapSensorDataCore> = emptyList()
) {
  @Serializable
  data class MapSensorDataCore(
    val id: ULong,
    val latitude: Double,
    val longitude: Double
  )
}
