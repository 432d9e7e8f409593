package kr.cysalor.alarm.mainviews

import J5.E

internal class MainViewMainViewClosure3x1x3(
    private val mainViewViewModel: MainViewViewModel
) : suspend (E) -> Unit {

    override suspend fun invoke(scope: E) {
        mainViewViewModel.bSubscription.value =
            mainViewViewModel.devID.value != 0uL &&
                mainViewViewModel.devID.value.toLong() ==
                mainViewViewModel.ggsdata.subscriptionData.getDevid_s_VKNKU()
    }
}
