/*
 * Shows the alert body from alertMessage, which the subscribe and unsubscribe confirm buttons set
 * before raising showAlert.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SubscriptionViewSubscriptionViewClosure8x15(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
@Composable operator fun invoke() {
Text(subscriptionViewViewModel.alertMessage.value)
}
}
