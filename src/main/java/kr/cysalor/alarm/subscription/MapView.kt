/*
 * Shows an OpenStreetMap view that cannot be panned or zoomed, centered on one coordinate with a
 * titled marker, inside Compose through AndroidView. The view model supplies an application
 * context, which is used to load osmdroid settings from shared preferences. The factory builds the
 * map once. The update block recenters the map and moves its markers when the coordinate argument
 * changes. Two remembered states are shared: the created MapView, which the dispose handler
 * detaches, and the last applied coordinate, which gates updates.
 */
package kr.cysalor.alarm.subscription

import android.content.Context
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import androidx.hilt.navigation.compose.hiltViewModel

import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay

@Composable
public fun OsmMapView(
  markerName: String,
  coordinate: Pair<Double, Double>,
  modifier: Modifier = Modifier,
  model: OsmMapViewViewModel = hiltViewModel(),
) {
  val mapView: MutableState<MapView?> = remember { mutableStateOf(null) }
  // Starts at the initial coordinate, so the first update after the factory does nothing, because
  // the factory has already centered there.
  val lastCoordinate: MutableState<Pair<Double, Double>> = remember { mutableStateOf(coordinate) }
  // Keyed on the context, so a different context reloads the configuration and first disposes,
  // detaching whatever map mapView holds at that moment.
  DisposableEffect(model.context) {
    val context: Context = model.context
    // Mode 0 is Context.MODE_PRIVATE.
    val prefs: SharedPreferences = context.getSharedPreferences("osmdroid", 0)
    Configuration.getInstance().load(context, prefs)
    onDispose {
      val view: MapView? = mapView.value
      if (view != null) {
        view.onDetach()
      }
    }
  }
  // The factory reloads the configuration with the view's own context, fixes zoom at 13 and
  // anchors the marker at its horizontal center and bottom edge, so its tip sits on the point.
  AndroidView(factory = { ctx: Context ->
    Configuration.getInstance().load(ctx, ctx.getSharedPreferences("osmdroid", 0))
    val map: MapView = MapView(ctx, null as android.util.AttributeSet?)
    map.setMultiTouchControls(false)
    map.setClickable(false)
    map.setOnClickListener(null)
    map.setOnTouchListener { view: View, event: MotionEvent ->
      onMapTouch(view, event)
    }
    map.setTileSource(TileSourceFactory.MAPNIK)
    val controller: IMapController = map.controller
    controller.setZoom(13.0)
    val point: GeoPoint = GeoPoint(coordinate.first, coordinate.second)
    val controller2: IMapController = map.controller
    controller2.setCenter(point)
    val markerOverlay: Marker = Marker(map)
    markerOverlay.position = point
    markerOverlay.title = markerName
    markerOverlay.setAnchor(0.5f, 1.0f)
    map.overlays.add(markerOverlay)
    mapView.value = map
    map
  }, modifier = modifier, update = { map: MapView ->
    // Recenter the map and move the markers only when the coordinate actually changed.
    val coord: Pair<Double, Double> = coordinate
    if ((coord != lastCoordinate.value)) {
      val point: GeoPoint = GeoPoint(coord.first, coord.second)
      val controller: IMapController = map.controller
      controller.setCenter(point)
      // Every Marker overlay is moved, not only the one the factory added, so all markers end up
      // on the new point.
      for (overlay: Overlay in map.overlays) {
        if ((overlay is Marker)) {
          overlay.position = point
        }
      }
      lastCoordinate.value = coord
    }
  })
}

// Consumes every touch event so the map cannot be panned or zoomed.
fun onMapTouch(view: View, event: MotionEvent): Boolean {
  return true
}
