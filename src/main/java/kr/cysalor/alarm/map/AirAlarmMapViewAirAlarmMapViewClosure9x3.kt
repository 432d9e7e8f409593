/*
 * A location button starts location updates and counts one pending query per tap in
 * underQueryingLocation. Each tap's share of the count is removed after 8 seconds. While the count
 * is positive, the map view shows a spinner and blocks map gestures.
 */
package kr.cysalor.alarm.map

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AirAlarmMapViewAirAlarmMapViewClosure9x3(
    private val airAlarmMapViewModel: AirAlarmMapViewModel,
    private val coroutineScope: CoroutineScope
) {

    companion object {
        fun startLocationQuery(model: AirAlarmMapViewModel, coroutineScope: CoroutineScope) {
            model.ggsdata.locationManager.startUpdatingLocation()
            // A count of zero or below is set to 1 rather than incremented. A positive count goes
            // up by one.
            if (model.underQueryingLocation.intValue <= 0) {
                model.underQueryingLocation.intValue = 1
            } else {
                val underQueryingLocation = model.underQueryingLocation
                underQueryingLocation.intValue = underQueryingLocation.intValue + 1
            }
            // Release this pending query after a timeout
            coroutineScope.launch {
                // For example, taps at 0 s and 3 s take the count to 1 and then 2. It drops to 1
                // at 8 s and to 0 at 11 s, so the spinner lasts 11 seconds. The release happens on
                // the timer whether or not a location has arrived.
                delay(8000L)
                val underQueryingLocation2 = model.underQueryingLocation
                underQueryingLocation2.intValue = underQueryingLocation2.intValue - 1
            }
        }
    }

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The onClick lambda captures these copies and reads them when the button is tapped.
        val airAlarmMapViewModel0 = airAlarmMapViewModel
        val coroutineScope0 = coroutineScope
        IconButton(onClick = { startLocationQuery(airAlarmMapViewModel0, coroutineScope0) }) {
            Icon(Icons.Filled.LocationOn, contentDescription = null)
        }
    }
}
