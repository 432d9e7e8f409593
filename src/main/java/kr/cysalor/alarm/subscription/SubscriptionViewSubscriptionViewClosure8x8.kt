package kr.cysalor.alarm.subscription

import H.x0_2
import K.Composer
import S.d_2

internal class SubscriptionViewSubscriptionViewClosure8x8(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) : (Composer, Int) -> Unit {
override fun invoke(p1: Composer, p2: Int) {
if ((p2 and 11) != 2 || !p1.`skipping`) {
x0_2.b({ confirmUnsubscribe(subscriptionViewViewModel) }, null, false, null, null, null, null, null, d_2.c(-1919976685, p1, SubscriptionViewUnsubscribeConfirmButtonText(subscriptionViewViewModel)), p1, 805306368, 510)
}
else
p1.skipToGroupEnd()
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
model.unsubscribe(model.subscription.value, { message: String ->
showAlertMessage(model, message)
})
}
}
