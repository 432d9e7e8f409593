/*
 * Sets bSubscription to true only when a nonzero devID equals the subscription's devid compared as
 * Long; a devID of 0 always gives false.
 */
package kr.cysalor.alarm.mainviews

import kotlinx.coroutines.CoroutineScope

internal class MainViewMainViewClosure3x1x3(
    private val mainViewViewModel: MainViewViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mainViewViewModel.bSubscription.value =
            mainViewViewModel.devID.value != 0uL &&
                mainViewViewModel.devID.value.toLong() ==
                mainViewViewModel.ggsdata.subscriptionData.devid.toLong()
    }
}
