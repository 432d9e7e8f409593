/*
 * Boolean callback that binds a view model, a SubscriptionData and a result callback: invoke
 * unboxes its argument as showResult and forwards all four values to subscribeWithResult for kind
 * 0 or to unsubscribeWithResult for any other kind.
 */
package kr.cysalor.alarm.subscription;

import kr.cysalor.alarm.data.SubscriptionData;

import y5.c_2;

/**
 * Boolean toggle callback that forwards to the view model:
 *   0 = subscribe with result
 *   other = unsubscribe with result
 */
public final class SubscriptionViewToggle implements c_2 {

    public final int kind;
    public final SubscriptionViewViewModel model;
    public final SubscriptionData data;
    public final c_2 callback;

    public SubscriptionViewToggle(SubscriptionViewViewModel model, SubscriptionData data,
                          c_2 callback, int kind) {
        this.kind = kind;
        this.model = model;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object item) {
        boolean showResult = (Boolean) item;
        switch (kind) {
            case 0:
                return SubscriptionViewViewModel.subscribeWithResult(model, data, callback, showResult);
            // Every kind other than 0 lands here, so kind 1 and kind 5 both unsubscribe.
            default:
                return SubscriptionViewViewModel.unsubscribeWithResult(model, data, callback, showResult);
        }
    }
}
