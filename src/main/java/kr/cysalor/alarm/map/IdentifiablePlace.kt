package kr.cysalor.alarm.map

import java.util.UUID
import org.osmdroid.util.GeoPoint

/** 장소(Place). 한 좌표에 모인 마커들을 묶음 */
data class IdentifiablePlace(val id: UUID = UUID.randomUUID(),
                             var markers: MutableList<MarkerData>,
                             val coordinate: GeoPoint)
