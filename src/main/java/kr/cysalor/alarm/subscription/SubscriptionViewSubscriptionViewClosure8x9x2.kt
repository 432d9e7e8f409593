package kr.cysalor.alarm.subscription

import H.Text
import K.Composer
import kr.cysalor.alarm.data.MessageCode
import v.RowScope

internal class SubscriptionViewSubscriptionViewClosure8x9x2(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) : (RowScope, Composer, Int) -> Unit {
override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
if ((p3 and 81) != 16 || !p2.`skipping`) {
Text(subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_CANCEL), null,0L,0L,null, null, null,0L, null,null, 0L,0,false,0,0,null, null, p2,0, 0, 131070)
}
else
p2.skipToGroupEnd()
}
}
