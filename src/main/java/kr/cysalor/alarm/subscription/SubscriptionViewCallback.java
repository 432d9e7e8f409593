/*
 * One-argument callback over the view model: kind 0 reads an event state for an Integer index,
 * kind 1 passes a String to showUnsubscribePrompt, and any other kind passes a String to
 * showSuggestion.
 */
package kr.cysalor.alarm.subscription;

import y5.c_2;

/**
 * One-argument callbacks of the subscription view that capture the view model.
 */
public final class SubscriptionViewCallback implements c_2 {

    public final int kind;
    public final SubscriptionViewViewModel model;

    public SubscriptionViewCallback(SubscriptionViewViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 0:
                // The argument must be an Integer here, while kinds 1 and above expect a String.
                return SubscriptionViewKt$SubscriptionView$8.readEventState(model, (Integer) item);
            case 1:
                return SubscriptionViewKt$SubscriptionView$8$3.showUnsubscribePrompt(model, (String) item);
            default:
                return SubscriptionViewKt$SubscriptionView$8$8.showSuggestion(model, (String) item);
        }
    }
}
