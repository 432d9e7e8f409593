/*
 * Embeds an osmdroid map in a Compose layout and reports the visible area to the view model as the
 * user moves it. invoke lays out a divider and a clipped box. The box's AndroidView factory calls
 * createMapView once to configure the map, register it with the model and attach touch, scroll and
 * zoom listeners. A finger lift and a debounced zoom both read the center, bounding box and zoom
 * level, store the zoom on the model and call changeRegion unless manualRegion is set. On each
 * recomposition the overlays follow model state: a notice, a spinner that locks gestures while
 * underQueryingLocation is positive, and a dimming veil once bNavBack is set.
 */
package kr.cysalor.alarm.map

import android.content.Context
import android.view.MotionEvent
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import androidx.compose.ui.graphics.Color

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kr.cysalor.alarm.data.Coordinate
import kr.cysalor.alarm.data.CoordinateRegion
import kr.cysalor.alarm.data.CoordinateSpan
import kr.cysalor.alarm.data.MessageCode

import org.osmdroid.events.MapAdapter
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint

/**
 * The constructor values are held for invoke, which passes them to createMapView when the map view
 * is first built.
 */
class AirAlarmMapViewAirAlarmMapViewClosure10(
    private val airAlarmMapViewModel: AirAlarmMapViewModel,
    private val isSinglePane: Boolean,
    private val backNav: () -> Unit,
    private val coroutineScope: CoroutineScope
) {

    companion object{

        /**
         * Acts only on ACTION_UP, so a drag produces one region update when the finger lifts, not
         * one per move event. Returning false leaves the event unconsumed, so the map still does
         * its own panning and pinch zooming.
         */
        private fun onTouch(
            thisApply: CustomMapView,
            model: AirAlarmMapViewModel,
            z: Boolean,
            backNav: () -> Unit,
            view: View,
            event: MotionEvent): Boolean{
            if (event.action ==  MotionEvent.ACTION_UP){
                val mapPoint = thisApply.mapCenter as GeoPoint
                val region = thisApply.boundingBox
                val zoomLevel = thisApply.zoomLevelDouble
                // The zoom level is stored even when manualRegion is set, so the model always
                // holds the zoom last seen on release.
                model.mapZoomLevel = zoomLevel
                if (!model.manualRegion){
                    // The region is the map center plus the bounding box's spans. For example, a
                    // box from 37.0 to 38.0 latitude and 126.5 to 127.5 longitude gives spans of
                    // 1.0 and 1.0 around its center.
                    model.changeRegion( CoordinateRegion(Coordinate(mapPoint.latitude,
                        mapPoint.longitude), CoordinateSpan(
                        region.latitudeSpan,
                        region.longitudeSpan
                    )
                    ), zoomLevel, z, backNav)
                }
                view.performClick()
            }
            return false
        }

        /**
         * The steps run in order: load the configuration, build and set up the view, hand it to
         * the model, then attach the listeners.
         */
        private fun createMapView(
            model: AirAlarmMapViewModel,
            z: Boolean,
            backNav: () -> Unit,
            coroutineScope: CoroutineScope,
            ctx: Context
        ): CustomMapView{
            // osmdroid's shared configuration is loaded from the "osmdroid" preferences before the
            // view is built, so the view and its tile loading start with those settings.
            Configuration.getInstance().load(ctx, ctx.getSharedPreferences("osmdroid", Context.MODE_PRIVATE))
            val mapView = CustomMapView(ctx, null)
            mapView.setTileSource(TileSourceFactory.MAPNIK)
            mapView.setMultiTouchControls(true)
            // The view is given to the model before any listener can fire, so callbacks that reach
            // the model find this view already registered.
            model.updateMapView(mapView)
            mapView.setOnTouchListener { view, event ->
                onTouch(mapView, model, z, backNav, view, event)
            }
            // These holders are local to this one map view. Each listener cancels the job it
            // launched last before storing the new one, so earlier unfinished work from the same
            // listener is dropped.
            val scrollTaskJob = AtomicReference<Job?>(null)
            val zoomTaskJob = AtomicReference<Job?>(null)
            mapView.addMapListener( object : MapAdapter() {
                // Each scroll event launches
                // AirAlarmMapViewAirAlarmMapViewOnScrollClosure10x1x1x1x1x2x1 in coroutineScope
                // with the same map, model and callbacks. It returns false so the event is not
                // marked as handled.
                override fun onScroll(event: ScrollEvent?): Boolean {
                    scrollTaskJob.get()?.cancel()
                    scrollTaskJob.set(coroutineScope.launch(
                        block = { AirAlarmMapViewAirAlarmMapViewOnScrollClosure10x1x1x1x1x2x1(mapView, model, z, backNav)(this) }
                    ))
                    return false
                }

                override fun onZoom(event: ZoomEvent?): Boolean {
                    zoomTaskJob.get()?.cancel()
                    // Only the last zoom within 300 ms updates the region
                    zoomTaskJob.set(coroutineScope.launch {
                        // For example, zoom events at 0, 100 and 250 ms cancel the first two jobs
                        // while they are still waiting. Only the job from 250 ms runs, at 550 ms.
                        delay(300L)
                        // The values are read after the delay, so they show the map as it is when
                        // the job runs, not as it was at the zoom event.
                        val mapPoint  = mapView.getMapCenter() as GeoPoint
                        val region    = mapView.getBoundingBox()
                        val zoomLevel = mapView.getZoomLevelDouble()

                        model.mapZoomLevel = zoomLevel
                        if (!model.manualRegion){
                            model.changeRegion( CoordinateRegion(Coordinate(mapPoint.latitude,
                                mapPoint.longitude), CoordinateSpan(
                                region.latitudeSpan,
                                region.longitudeSpan
                            )), zoomLevel, z, backNav)
                        }
                    })
                    return false
                }
            })
            return mapView
        }
    }

    /**
     * The factory runs only when the AndroidView is first created, and update is empty, so
     * recomposition never reconfigures the map. Only the overlays below react to changes in model
     * state.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val model = airAlarmMapViewModel
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                thickness = 0.2.dp,
                color = Color.Gray
            )
            Box(
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .fillMaxSize()
                    .clip(RectangleShape)
            ) {
                AndroidView(
                    factory = { ctx -> createMapView(model, isSinglePane, backNav, coroutineScope, ctx) },
                    modifier = Modifier.fillMaxSize(),
                    update = { }
                )
                // The notice appears only when the region center passes inKorea() and
                // configData.jailBreak is false.
                if (model.mapRegion.center.inKorea() && !model.ggsdata.configData.jailBreak) {
                    val text = model.ggsdata.getText(MessageCode.TXT_PM1_ONLY_IN_KOREA)
                    Text(
                        text,
                        modifier = Modifier.padding(4.dp).align(Alignment.TopStart),
                        color = Color.DarkGray,
                        fontSize = with(LocalDensity.current) { 12.dp.toSp() }
                    )
                }
                // Block map gestures while a location query is pending
                if (model.underQueryingLocation.intValue > 0) {
                    // This runs during composition, on every recomposition of this branch. The
                    // else-if below re-enables gestures only when no query is pending and bNavBack
                    // is false. Once handleBackNav has disabled them, they stay disabled.
                    model.disableUserInteractions(model.mapView)
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center).graphicsLayer(scaleX = 2.0f, scaleY = 2.0f),
                        color = Color.Blue
                    )
                } else if (!model.bNavBack) {
                    model.enableUserInteractions(model.mapView)
                }
                // The translucent veil has an empty clickable, so it absorbs taps and nothing
                // beneath it reacts after back navigation has started.
                if (model.bNavBack) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.DarkGray.copy(alpha = 0.5f), RectangleShape)
                            .clickable { }
                    )
                }
            }
        }
    }
}
