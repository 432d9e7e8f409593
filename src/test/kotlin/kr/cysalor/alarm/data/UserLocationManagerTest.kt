/*
 * Checks that requestLocation, given fine permission and an enabled GPS provider with a last known
 * fix, hands that fix over before it returns. The assertions follow the call directly with no
 * looper idling. The fix lands in three places: ggsdata.myLocation as a Coordinate,
 * sharedData.userLocation, and the manager's own userLocation state.
 */
package kr.cysalor.alarm.data

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserLocationManagerTest {
    @Test
    fun aFixGoesToGgsdataAndSharedData() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 36.3504
            longitude = 127.3845
        })
        val ggsdata = GGSdata(app)
        val sharedData = SharedData()
        ggsdata.locationManager.requestLocation(ggsdata, sharedData)
        assertEquals(Coordinate(36.3504, 127.3845), ggsdata.myLocation)
        // A delta of 0.0 requires the exact value, so no rounding may happen on the way.
        assertEquals(127.3845, sharedData.userLocation!!.longitude, 0.0)
        assertEquals(36.3504, ggsdata.locationManager.userLocation.value!!.latitude, 0.0)
    }
}
