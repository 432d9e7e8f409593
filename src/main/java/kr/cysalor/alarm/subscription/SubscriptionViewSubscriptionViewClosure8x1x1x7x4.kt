package kr.cysalor.alarm.subscription

import android.graphics.PorterDuffColorFilter
import android.os.Build
import e0.m_2
import e0.n_2
import e0.p_2
import e0.u_2
import H.Text
import K.Composer
import app.ui.support.d_2
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.MessageCode
import N4.a_2
import v.RowScope

internal class SubscriptionViewSubscriptionViewClosure8x1x1x7x4(
private val bUnSubscribeState: Boolean,
private val subscriptionViewViewModel: SubscriptionViewViewModel
) : (RowScope, Composer, Int) -> Unit {
override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
if ((p3 and 81) != 16 || !p2.`skipping`) {
// Icon tinted with a blend-mode filter; the platform filter depends on the API level
d_2.b(a_2.x(R.drawable.baseline_notifications_off_24, p2, 0), null, null, null, 0.0f, if (bUnSubscribeState)
(m_2(u_2.f, 5, if (Build.VERSION.SDK_INT >= 29) n_2.a.a(u_2.f, 5) else PorterDuffColorFilter(p_2.K(u_2.f), p_2.M(5))))
else
(m_2(u_2.c, 5, if (Build.VERSION.SDK_INT >= 29) n_2.a.a(u_2.c, 5) else PorterDuffColorFilter(p_2.K(u_2.c), p_2.M(5)))), p2, 56, 60)
v.c_2.b(p2, androidx.compose.foundation.layout.c_2.i(X.m_2.a, 8))
Text(subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_UNSUBSCRIBE), null,0L,0L,null, null, null,0L, null,null, 0L,3,false,0,0,null, null, p2,0, 48, 129022)
}
else
p2.skipToGroupEnd()
}
}
