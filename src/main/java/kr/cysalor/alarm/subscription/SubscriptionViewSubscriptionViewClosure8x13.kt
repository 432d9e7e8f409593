package kr.cysalor.alarm.subscription

import H.x0_2
import K.Composer
import S.d_2

internal class SubscriptionViewSubscriptionViewClosure8x13(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) : (Composer, Int) -> Unit {
override fun invoke(p1: Composer, p2: Int) {
if ((p2 and 11) != 2 || !p1.`skipping`) {
x0_2.b({ dismissAlert(subscriptionViewViewModel) }, null, false, null, null, null, null, null, d_2.c(-653905900, p1, SubscriptionViewOkButtonText(subscriptionViewViewModel)), p1, 805306368, 510)
}
else
p1.skipToGroupEnd()
}
private fun dismissAlert(
model: SubscriptionViewViewModel
) {
model.showAlert.value = false
}
}
