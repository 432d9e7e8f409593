/*
 * Shows the localized unsubscribe label, read from the view model's ggsdata by message code each
 * time this composes.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kr.cysalor.alarm.data.MessageCode

internal class SubscriptionViewSubscriptionViewClosure8x10(
private val subscriptionViewViewModel: SubscriptionViewViewModel
) {
@Composable operator fun invoke() {
Text(subscriptionViewViewModel.ggsdata.getText(MessageCode.TXT_UNSUBSCRIBE))
}
}
