/*
 * Result of a disposable effect; when Compose disposes the effect, it only prints a message.
 */
package kr.cysalor.alarm.subscription

import androidx.compose.runtime.DisposableEffectResult

class SubscriptionViewSubscriptionViewLambdaInlinedOnDisposeClosure5x1 : DisposableEffectResult {
    override fun dispose() {
        println("Disposal")
    }
}
