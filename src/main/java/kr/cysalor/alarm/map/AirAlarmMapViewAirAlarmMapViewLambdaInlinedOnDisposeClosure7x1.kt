/*
 * Effect cleanup that detaches the view model's map view, when one is set, as the effect leaves
 * composition.
 */
package kr.cysalor.alarm.map

import androidx.compose.runtime.DisposableEffectResult

class AirAlarmMapViewAirAlarmMapViewLambdaInlinedOnDisposeClosure7x1(
    private val airAlarmMapViewModel: AirAlarmMapViewModel
) : DisposableEffectResult {
    override fun dispose() {
        airAlarmMapViewModel.mapView?.onDetach()
    }
}
