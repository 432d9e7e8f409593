package kr.cysalor.alarm.subscription

import H.x0_2
import K.Composer
import S.d_2

class SubscriptionViewSubscriptionViewClosure8x9(private val subscriptionViewViewModel: SubscriptionViewViewModel) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p0: Composer?, p1: Int) {
        // Skip when nothing changed since the last composition
        if ((p1 and 11) == 2 && p0!!.skipping) {
            p0.skipToGroupEnd()
        } else {
            val subscriptionViewViewModel = this.subscriptionViewViewModel
            x0_2.b(
                { subscriptionViewViewModel.showUnsubscriptionAlert.value = false },
                null, false, null, null, null, null, null,
                d_2.c(
                    439068753,
                    p0,
                    SubscriptionViewSubscriptionViewClosure8x9x2(subscriptionViewViewModel)
                ),
                p0, 805306368, 510
            )
        }
    }
}
