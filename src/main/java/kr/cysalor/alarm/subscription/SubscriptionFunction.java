package kr.cysalor.alarm.subscription;

import K.c0_2;
import K.g0_2;

import Q0.k_2;

import y5.c_2;

/**
 * One-argument callbacks that capture a single object:
 *   0 = box width update (captures a c0_2)
 *   1 = selection lookup by index (captures a Boolean[])
 *   other = preview subscription state update (captures a g0_2)
 */
public final class SubscriptionFunction implements c_2 {

    public final int kind;
    public final Object argument;

    public SubscriptionFunction(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object item) {
        // argument's type is fixed by kind as listed on the class; a mismatch fails with
        // ClassCastException only when invoked, not at construction.
        switch (kind) {
            case 0:
                return SubscriptionViewKt$SubscriptionView$8.updateBoxWidth((c0_2) argument, (k_2) item);
            case 1: {
                // A null item throws NullPointerException on unboxing.
                int index = (Integer) item;
                return SubscriptionEventBarViewKt.getSelection((Boolean[]) argument, index);
            }
            default: {
                boolean selected = (Boolean) item;
                return SubscriptionEventViewKt.updatePreviewSubscriptionState((g0_2) argument, selected);
            }
        }
    }
}
