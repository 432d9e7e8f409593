/*
 * Boolean callback that captures a view model and an event index: invoke unboxes its argument and
 * passes model, index and value to setEventState for kind 0 or to toggleEventState for any other
 * kind.
 */
package kr.cysalor.alarm.subscription;

import y5.c_2;

/**
 * Boolean callbacks that capture the view model and an event index.
 */
public final class SubscriptionBoolFunction implements c_2 {

    public final int kind;
    public final SubscriptionViewViewModel model;
    public final int index;

    public SubscriptionBoolFunction(SubscriptionViewViewModel model, int index, int kind) {
        this.kind = kind;
        this.model = model;
        this.index = index;
    }

    @Override
    public Object invoke(Object item) {
        // A null or non-Boolean argument fails here, before any view-model method runs.
        boolean bool = (Boolean) item;
        switch (kind) {
            case 0:
                return SubscriptionViewKt$SubscriptionView$8.setEventState(model, index, bool);
            default:
                return SubscriptionViewKt$SubscriptionView$8.toggleEventState(model, index, bool);
        }
    }
}
