/*
 * Fetches the device location on request: it needs either location permission and an enabled GPS
 * or network provider, reports the last known fix at once, then one fresh fix when it arrives.
 * update writes each fix into GGSdata, then the SharedData given to requestLocation if any, then
 * the state flow.
 */
package kr.cysalor.alarm.data

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The user's location from android.location.LocationManager: each fix goes to userLocation,
// ggsdata.myLocation and (once requestLocation has named it) SharedData.userLocation
class UserLocationManager(private val context: Context, private val ggsdata: GGSdata) {
  private val _userLocation = MutableStateFlow<Location?>(null)
  val userLocation: StateFlow<Location?> = _userLocation
  private var sharedData: SharedData? = null

  fun requestLocation(ggsdata: GGSdata, sharedData: SharedData) {
    // Stored before starting so fixes from this very call also reach SharedData.
    this.sharedData = sharedData
    startUpdatingLocation()
  }

  @SuppressLint("MissingPermission")
  fun startUpdatingLocation() {
    // Either permission is enough; with neither, nothing is requested and userLocation keeps its
    // old value.
    if (listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).none {
          ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) return
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // GPS wins when both are on; with both off the method returns without a fix.
    val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
      .firstOrNull { manager.isProviderEnabled(it) } ?: return
    manager.getLastKnownLocation(provider)?.let { update(it) }
    // A single fix delivered on the main thread; a null result is dropped, leaving the last known
    // fix in place.
    LocationManagerCompat.getCurrentLocation(manager, provider, null as CancellationSignal?, ContextCompat.getMainExecutor(context),
      Consumer<Location?> { it?.let { loc -> update(loc) } })
  }

  private fun update(loc: Location) {
    ggsdata.myLocation.latitude = loc.latitude
    ggsdata.myLocation.longitude = loc.longitude
    sharedData?.updateUserLocation(loc)
    _userLocation.value = loc
  }
}
