package kr.cysalor.alarm.mainviews

import J5.E
import K.d1

internal class MainViewMainViewClosure3x1x6(
    private val mainViewViewModel: MainViewViewModel,
    private val mapDevID: d1<ULong>
) : suspend (E) -> Unit {

    override suspend fun invoke(scope: E) {
        if (mainViewViewModel.initializedMapDevID) {
            mainViewViewModel.retrieveRecentDataTrial_E0BElUM(mapDevID.value.toLong())
        }
        mainViewViewModel.initializedMapDevID()
    }
}
