/*
 * Composable menu icon that shows the notifications image while the user is subscribed and the
 * notifications-off image otherwise. Neither image has a content description.
 */
package kr.cysalor.alarm.mainviews

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import kr.cysalor.alarm.R

internal class MainViewMainViewClosure3x1x9x2x3x5(private val mainViewViewModel: MainViewViewModel) {
    @Composable
    operator fun invoke() {
        // bSubscription is Compose State, so a change in subscription recomposes this call and
        // swaps the icon.
        if (mainViewViewModel.bSubscription.value) {
            Image(
                painter = painterResource(R.drawable.baseline_notifications_24),
                contentDescription = null
            )
        } else {

                Image(
                    painter = painterResource(R.drawable.baseline_notifications_off_24),
                    contentDescription = null
                )

        }
    }
}
