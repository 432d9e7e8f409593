/*
 * Draws the message alert's OK button, and a click sets showAlert to false.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class SubscriptionViewSubscriptionViewClosure8x13(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
@Composable operator fun invoke() {
// The OK label composable is built on each composition and called with the button's RowScope.
TextButton({ dismissAlert(subscriptionViewViewModel) }, content = { SubscriptionViewOkButtonText(subscriptionViewViewModel)(this) })
}
private fun dismissAlert(
model: SubscriptionViewViewModel
) {
model.showAlert.value = false
}
}
