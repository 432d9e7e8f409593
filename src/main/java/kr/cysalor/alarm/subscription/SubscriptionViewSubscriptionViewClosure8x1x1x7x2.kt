/*
 * Draws the inner row of the subscribe button as a callable object. The blue or gray tint depends
 * only on the state passed in at construction. The label comes from ggsdata by message code.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.MessageCode

// Content of the subscribe button: bell icon tinted by the subscribe state, followed by the label
internal class SubscriptionViewSubscriptionViewClosure8x1x1x7x2(
    private val bSubscribeState: Boolean,
    private val subscriptionViewViewModel: SubscriptionViewViewModel
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // bSubscribeState is a val, so the color always shows the value given when this object was
        // built.
        val tint = if (bSubscribeState) {
            ColorFilter.tint(Color.Blue)
        } else {
            ColorFilter.tint(Color.Gray)
        }
        Image(painterResource(R.drawable.baseline_notifications_24), contentDescription = null, colorFilter = tint)
        // padding(8.dp) adds 8dp on every side of the empty spacer, so the icon and label end up
        // 16dp apart.
        Spacer(Modifier.padding(8.dp))
        // Visible overflow lets a long label draw past its bounds instead of being cut off.
        Text(
            subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_SUBSCRIBE),
            overflow = TextOverflow.Visible
        )
    }
}
