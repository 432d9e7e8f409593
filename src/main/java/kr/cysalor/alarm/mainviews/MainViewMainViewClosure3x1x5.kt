/*
 * When the observed lifecycle state is RESUMED, refreshes the subscription timestamp, turns
 * bFirstOperation back on and picks one source of data; every other state does nothing.
 */
package kr.cysalor.alarm.mainviews

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle

internal class MainViewMainViewClosure3x1x5(
    private val scenePhase: State<Lifecycle.State>,
    private val mainViewViewModel: MainViewViewModel,
    private val mapDevID: State<ULong>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        println("scenePhase.value")
        if (scenePhase.value == Lifecycle.State.RESUMED) {
            mainViewViewModel.checkSubscriptionTimestamp()
            mainViewViewModel.bFirstOperation.value = true
            // A nonzero map device ID has priority and is fetched directly. With no map ID and no
            // current device, the nearest device is searched. Otherwise the current devID is
            // pushed to shared data as the map device.
            if (mapDevID.value != 0uL) {
                mainViewViewModel.retrieveRecentDataTrial(mapDevID.value)
            } else if (mainViewViewModel.devID.value == 0uL) {
                mainViewViewModel.findNearestDevice()
            } else {
                mainViewViewModel
                    .sharedData
                    .updateMapDevID(
                        mainViewViewModel.devID.value
                    )
            }
        }
    }
}
