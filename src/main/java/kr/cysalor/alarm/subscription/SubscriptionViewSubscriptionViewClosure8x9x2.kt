/*
 * Shows the localized cancel label from ggsdata by message code. The RowScope parameter lets a
 * button's content lambda invoke it with this.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kr.cysalor.alarm.data.MessageCode
import androidx.compose.foundation.layout.RowScope

internal class SubscriptionViewSubscriptionViewClosure8x9x2(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
@Composable operator fun invoke(rowScope: RowScope) {
Text(subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_CANCEL))
}
}
