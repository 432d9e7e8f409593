package kr.cysalor.alarm.map

import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import kr.cysalor.alarm.data.Coordinate
import kr.cysalor.alarm.data.CoordinateRegion
import kr.cysalor.alarm.data.CoordinateSpan
import kr.cysalor.alarm.data.GGSdata
import kr.cysalor.alarm.data.MessageCode
import kr.cysalor.alarm.data.SharedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AirAlarmMapViewTest {
    @get:Rule(order = 0)
    val declareActivity = object : ExternalResource() {
        override fun before() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createComposeRule()

    @Test
    fun restoresTheLastRegionAndShowsItsMarkers() {
        val server = SensorServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
        try {
            val app = RuntimeEnvironment.getApplication()
            val ggsdata = GGSdata(app)
            ggsdata.configData.mapRegion = CoordinateRegion(Coordinate(36.3617, 127.3550), CoordinateSpan(0.05, 0.05))
            ggsdata.configData.lastMapZoomLevel = 14.0
            val vm = AirAlarmMapViewModel(ggsdata, SharedData(), app)
            rule.setContent { AirAlarmMapView(true, {}, Modifier, vm) }
            rule.onNodeWithText(ggsdata.getText(MessageCode.TXT_SELECT_IN_MAP) + " (PM₂.₅)").assertExists()
            val end = System.currentTimeMillis() + 5000
            while (vm.mapView?.overlays.orEmpty().none { it is Marker } && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals(14.0, vm.mapView!!.zoomLevelDouble, 0.0)
            assertEquals(36.3617, vm.mapView!!.mapCenter.latitude, 1e-4)
            assertTrue(vm.mapView!!.overlays.any { it is Marker })
        } finally {
            server.stop(0)
        }
    }
}
