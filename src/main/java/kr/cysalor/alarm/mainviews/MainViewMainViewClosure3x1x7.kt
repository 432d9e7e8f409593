package kr.cysalor.alarm.mainviews

import kotlinx.coroutines.CoroutineScope

// Loads the recent data when the timer was already initialized, then initializes the timer
internal class MainViewMainViewClosure3x1x7(
    private val mainViewViewModel: MainViewViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Recent data is fetched only when the timer flag is already set; initializedTimer() runs
        // in both cases.
        if (mainViewViewModel.initializedTimer) {

            val devID = mainViewViewModel.devID.value
            mainViewViewModel.retrieveRecentDataTrial(devID)
        }
        mainViewViewModel.initializedTimer()
    }
}
