package kr.cysalor.alarm.mainviews

import J5.E
import K.d1
import androidx.lifecycle.o_2

internal class MainViewMainViewClosure3x1x5(
    private val scenePhase: d1<o_2>,
    private val mainViewViewModel: MainViewViewModel,
    private val mapDevID: d1<ULong>
) : suspend (E) -> Unit {

    override suspend fun invoke(scope: E) {
        println("scenePhase.value")
        if (scenePhase.value == o_2.RESUMED) {
            mainViewViewModel.checkSubscriptionTimestamp()
            mainViewViewModel.bFirstOperation.value = true
            if (mapDevID.value != 0uL) {
                mainViewViewModel.retrieveRecentDataTrial_E0BElUM(mapDevID.value.toLong())
            } else if (mainViewViewModel.devID.value == 0uL) {
                mainViewViewModel.findNearestDevice()
            } else {
                mainViewViewModel
                    .sharedData
                    .updateMapDevID_VKZWuLQ(
                        mainViewViewModel.devID.value.toLong()
                    )
            }
        }
    }
}
