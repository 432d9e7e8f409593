/*
 * Composable that draws a text button whose click sets the view model's showUnsubscriptionAlert to
 * false; its label comes from SubscriptionViewSubscriptionViewClosure8x9x2, given the same view
 * model and the button's row scope.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class SubscriptionViewSubscriptionViewClosure8x9(private val subscriptionViewViewModel: SubscriptionViewViewModel) {
    @Composable operator fun invoke() {
        // Skip when nothing changed since the last composition
        run {
            val subscriptionViewViewModel = this.subscriptionViewViewModel
            TextButton(
                { subscriptionViewViewModel.showUnsubscriptionAlert.value = false },
                content = { SubscriptionViewSubscriptionViewClosure8x9x2(subscriptionViewViewModel)(this) }
            )
        }
    }
}
