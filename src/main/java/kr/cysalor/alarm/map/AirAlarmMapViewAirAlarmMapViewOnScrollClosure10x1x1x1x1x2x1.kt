/*
 * Runs after a map scroll: it waits, then reads the map's centre, visible box and zoom, records
 * the zoom on the model and, unless manualRegion is set, hands changeRegion a region built from
 * that centre and the box's spans.
 */
package kr.cysalor.alarm.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import kr.cysalor.alarm.data.Coordinate
import kr.cysalor.alarm.data.CoordinateRegion
import kr.cysalor.alarm.data.CoordinateSpan

import org.osmdroid.util.GeoPoint

internal class AirAlarmMapViewAirAlarmMapViewOnScrollClosure10x1x1x1x1x2x1(
    private val mapView: CustomMapView,
    private val model: AirAlarmMapViewModel,
    private val isSinglePane: Boolean,
    private val backNav: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the last scroll within 300 ms updates the region
        delay(300L)
        val mapPoint  = mapView.mapCenter as GeoPoint
        val region    = mapView.boundingBox
        val zoomLevel = mapView.zoomLevelDouble

        // Recorded even when manualRegion is set, so the model's zoom stays current.
        model.mapZoomLevel = zoomLevel
        if (!model.manualRegion){
            model.changeRegion( CoordinateRegion(Coordinate(mapPoint.latitude,
                mapPoint.longitude), CoordinateSpan(
                region.latitudeSpan,
                region.longitudeSpan
            )), zoomLevel, isSinglePane, backNav)
        }
    }
}
