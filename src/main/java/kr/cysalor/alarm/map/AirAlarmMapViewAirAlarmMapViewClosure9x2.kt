/*
 * Shows a back arrow only in single-pane layout. Tapping it goes through handleBackNav, which
 * ignores repeated taps.
 */
package kr.cysalor.alarm.map

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

class AirAlarmMapViewAirAlarmMapViewClosure9x2(
    private val isSinglePane: Boolean,
    private val airAlarmMapViewModel: AirAlarmMapViewModel,
    private val backNav: () -> Unit
) {

    companion object{
        /**
         * bNavBack is set before backNav runs, so a second tap during navigation does nothing. Map
         * gestures are disabled as well. Closure10 then draws its veil and stops re-enabling
         * gestures.
         */
        fun handleBackNav(model: AirAlarmMapViewModel, backNav: () -> Unit){
            if (!model.bNavBack){
                model.bNavBack = true
                model.disableUserInteractions(model.mapView)
                backNav()
            }
        }
    }

    @Composable
    operator fun invoke() {
        if (isSinglePane) {
            IconButton(onClick = { handleBackNav(airAlarmMapViewModel, backNav) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }
}
