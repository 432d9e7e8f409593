package kr.cysalor.alarm.subscription

import H.x0_2
import K.Composer
import S.d_2

internal class SubscriptionViewSubscriptionViewClosure8x3(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) : (Composer, Int) -> Unit {
override fun invoke(p1: Composer, p2: Int) {
if ((p2 and 11) != 2 || !p1.`skipping`) {
x0_2.b({ confirmSubscribe(subscriptionViewViewModel) }, null, false, null, null, null, null, null, d_2.c(-662952612, p1, SubscriptionViewConfirmButtonText(subscriptionViewViewModel)), p1, 805306368, 510)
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
private fun confirmSubscribe(
model: SubscriptionViewViewModel
) {
model.showSubscriptionAlert.value = false
println("subscription: ${model.subscription.value}")
model.subscribe(model.subscription.value, model.bEventStates.value, { message: String ->
showAlertMessage(model, message)
})
}
}
