package kr.cysalor.alarm.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import kr.cysalor.alarm.data.AQICategories
import kr.cysalor.alarm.data.AQILevel
import kr.cysalor.alarm.data.Coordinate
import kr.cysalor.alarm.data.CoordinateRegion
import kr.cysalor.alarm.data.CoordinateSpan
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.SharedData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AirAlarmMapViewModelTest {
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val vm by lazy { AirAlarmMapViewModel(GGSdata(app), SharedData(), app) }
    private val server = SensorServer.start(0)

    @Before
    fun proxy() {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }

    @After
    fun stop() = server.stop(0)

    private val map by lazy { CustomMapView(app, null) }

    // Daejeon (or another place) on a laid-out map at the given zoom, its markers loaded from the stand-in
    private fun markers(zoom: Double, bSelect: Boolean = false, center: Coordinate = Coordinate(36.3617, 127.3550), backNav: () -> Unit = {}): List<Marker> {
        map.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        map.layout(0, 0, 800, 800)
        map.controller.setZoom(zoom)
        map.controller.setCenter(GeoPoint(center.latitude, center.longitude))
        vm.updateMapView(map)
        vm.mapZoomLevel = zoom
        val box = map.boundingBox
        vm.loadMapDataAsync(CoordinateRegion(center, CoordinateSpan(box.latitudeSpan, box.longitudeSpan)), bSelect, backNav)
        return loaded()
    }

    private fun loaded(): List<Marker> {
        val end = System.currentTimeMillis() + 5000
        while (map.overlays.none { it is Marker } && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return map.overlays.filterIsInstance<Marker>()
    }

    // a tap on the marker's place as osmdroid hands it to the overlays (which find their hit in the last drawing)
    private fun tap(markers: List<Marker>, latitude: Double) {
        map.draw(Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)))
        val point = map.projection.toPixels(markers.single { it.position.latitude == latitude }.position, null)
        map.overlayManager.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point.x.toFloat(), point.y.toFloat(), 0), map)
    }

    private fun rgb(marker: Marker) = (marker.icon as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 4) and 0xFFFFFF }

    @Test
    fun markersOfTheVisibleRegionColouredByLevel() {
        val markers = markers(13.0)
        // Daejeon Station (PM error), Gwanjeo-dong (4 h old), City Hall, and a cluster of KAIST, CNU and Daedeok
        assertEquals(listOf(36.327, 36.346, 36.3504, 36.3654), markers.map { it.position.latitude })
        assertEquals(listOf(0x878787, 0x878787), markers.take(2).map { rgb(it) })
        val levelColours = AQILevel.getColors(AQICategories.Korea).map { it and 0xFFFFFF }
        assertTrue(markers.drop(2).all { rgb(it) in levelColours })
    }

    @Test
    fun markerEastOfGreenwichOnAMapThatReachesWestOfIt() {
        // Berlin (13.4° E) in the middle of a map whose west edge lies at about 4° W
        val markers = markers(6.0, center = Coordinate(52.52, 13.405))
        assertEquals(listOf(13.405), markers.map { it.position.longitude })
    }

    @Test
    fun deviceTapSelectsItAndGoesBack() {
        var back = 0
        tap(markers(15.0, bSelect = true) { back++ }, 36.3617)
        assertEquals(17uL, vm.sharedData.mapDevID.value)
        assertEquals(1, back)
    }

    @Test
    fun clusterTapZoomsInAndReloads() {
        tap(markers(13.0), 36.3654)
        assertEquals(15.0, map.zoomLevelDouble, 0.0)
        assertEquals(15.0, vm.ggsdata.configData.lastMapZoomLevel, 0.0)
        // the cluster's devices now each have a marker
        assertTrue(loaded().map { it.position.latitude }.containsAll(listOf(36.3617, 36.362, 36.3725)))
        assertEquals(0uL, vm.sharedData.mapDevID.value)
    }
}
