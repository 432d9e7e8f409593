package kr.cysalor.alarm.subscription

import K.DisposableEffectResult

class SubscriptionViewSubscriptionViewLambdaInlinedOnDisposeClosure5x1 : DisposableEffectResult {
    override fun dispose() {
        println("Disposal")
    }
}
