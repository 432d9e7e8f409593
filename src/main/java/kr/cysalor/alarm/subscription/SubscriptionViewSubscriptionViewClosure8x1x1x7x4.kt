/*
 * Draws the unsubscribe row: a notifications-off icon, an 8 dp gap, then the localized unsubscribe
 * label. The icon's tint comes from bUnSubscribeState, fixed when the object is built. It is red
 * when the flag is true and gray when it is false, and SrcIn applies that colour to the icon's
 * shape.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kr.cysalor.alarm.R
import kr.cysalor.alarm.data.MessageCode
import androidx.compose.foundation.layout.RowScope

internal class SubscriptionViewSubscriptionViewClosure8x1x1x7x4(
private val bUnSubscribeState: Boolean,
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
/**
 * Takes a RowScope so it can run inside a row-scoped content lambda. The icon has a null content
 * description, so only the text label is announced.
 */
@Composable operator fun invoke(rowScope: RowScope) {
// Icon tinted with a blend-mode filter; the platform filter depends on the API level
Image(painterResource(R.drawable.baseline_notifications_off_24), null, colorFilter = if (bUnSubscribeState)
ColorFilter.tint(Color.Red, BlendMode.SrcIn)
else
ColorFilter.tint(Color.Gray, BlendMode.SrcIn))
Spacer(Modifier.width(8.dp))
// TextOverflow.Visible lets a long translated label draw past its bounds rather than being clipped
// or ellipsized.
Text(subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_UNSUBSCRIBE), overflow = TextOverflow.Visible)
}
}
