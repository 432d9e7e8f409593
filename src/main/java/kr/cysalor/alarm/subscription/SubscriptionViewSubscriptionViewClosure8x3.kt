/*
 * Renders the subscription dialog's confirm button. A click closes that dialog and asks the view
 * model to subscribe, and any message the view model reports is shown in the general alert.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class SubscriptionViewSubscriptionViewClosure8x3(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
@Composable operator fun invoke() {
TextButton({ confirmSubscribe(subscriptionViewViewModel) }, content = { SubscriptionViewConfirmButtonText(subscriptionViewViewModel)(this) })
}
/**
 * Stores the text first, then raises showAlert. alertMessageTitle is left unchanged here.
 */
private fun showAlertMessage(
model: SubscriptionViewViewModel,
message: String
) {
model.alertMessage.value = message
model.showAlert.value = true
}
private fun confirmSubscribe(
model: SubscriptionViewViewModel
) {
// Closes the dialog before subscribing, so it is already hidden when the callback can raise the
// message alert.
model.showSubscriptionAlert.value = false
println("subscription: ${model.subscription.value}")
// Passes the subscription and bEventStates values read at click time, and the lambda forwards each
// reported message to showAlertMessage.
model.subscribe(model.subscription.value, model.bEventStates.value, { message: String ->
showAlertMessage(model, message)
})
}
}
