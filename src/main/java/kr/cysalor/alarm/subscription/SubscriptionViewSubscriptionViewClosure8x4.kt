/*
 * Renders the subscription dialog's cancel button. A click only sets showSubscriptionAlert to
 * false, so the dialog closes without calling subscribe.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class SubscriptionViewSubscriptionViewClosure8x4(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
@Composable operator fun invoke() {
TextButton({ dismissSubscriptionAlert(subscriptionViewViewModel) }, content = { SubscriptionViewCancelButtonText(subscriptionViewViewModel)(this) })
}
private fun dismissSubscriptionAlert(
model: SubscriptionViewViewModel
) {
model.showSubscriptionAlert.value = false
}
}
