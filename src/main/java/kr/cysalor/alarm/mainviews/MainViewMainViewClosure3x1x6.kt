/*
 * Reads initializedMapDevID before calling initializedMapDevID(), so a run where the flag is still
 * false fetches nothing; later runs fetch recent data for the current mapDevID.
 */
package kr.cysalor.alarm.mainviews

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.State

internal class MainViewMainViewClosure3x1x6(
    private val mainViewViewModel: MainViewViewModel,
    private val mapDevID: State<ULong>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (mainViewViewModel.initializedMapDevID) {
            mainViewViewModel.retrieveRecentDataTrial(mapDevID.value)
        }
        mainViewViewModel.initializedMapDevID()
    }
}
