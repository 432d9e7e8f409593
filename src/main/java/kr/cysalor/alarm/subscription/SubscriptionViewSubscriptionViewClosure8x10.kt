package kr.cysalor.alarm.subscription

import H.Text
import K.Composer
import kr.cysalor.alarm.data.MessageCode

internal class SubscriptionViewSubscriptionViewClosure8x10(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) : (Composer, Int) -> Unit {
override fun invoke(p1: Composer, p2: Int) {
if ((p2 and 11) != 2 || !p1.`skipping`) {
Text(subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_UNSUBSCRIBE), null,0L,0L,null, null, null,0L, null,null, 0L,0,false,0,0,null, null, p1,0, 0, 131070)
}
else
p1.skipToGroupEnd()
}
}
