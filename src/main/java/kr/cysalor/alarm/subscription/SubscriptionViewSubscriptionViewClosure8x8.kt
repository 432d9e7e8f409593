/*
 * Renders the unsubscribe dialog's confirm button. A click hides that dialog, then calls
 * unsubscribe with the current subscription.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class SubscriptionViewSubscriptionViewClosure8x8(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
@Composable operator fun invoke() {
TextButton({ confirmUnsubscribe(subscriptionViewViewModel) }, content = { SubscriptionViewUnsubscribeConfirmButtonText(subscriptionViewViewModel)(this) })
}
private fun showAlertMessage(
model: SubscriptionViewViewModel,
message: String
) {
model.alertMessage.value = message
model.showAlert.value = true
}
private fun confirmUnsubscribe(
model: SubscriptionViewViewModel
) {
model.showUnsubscriptionAlert.value = false
// Unlike the subscribe path, no event states are passed, and each message from the callback is
// shown in the general alert.
model.unsubscribe(model.subscription.value, { message: String ->
showAlertMessage(model, message)
})
}
}
