/*
 * Two-argument callback over an index and a Boolean state: kind 0 treats the captured subject as a
 * SubscriptionViewViewModel and calls updateEventState, and any other kind treats it as a
 * Boolean[] and calls setSelection.
 */
package kr.cysalor.alarm.subscription;

import y5.e_2;

/**
 * Two-argument (index, state) callbacks:
 *   0 = event state update on the captured view model
 *   other = selection update on the captured Boolean[]
 */
public final class SubscriptionPairFunction implements e_2 {

    public final int kind;
    /**
     * Its type must fit kind: a view model paired with a nonzero kind, or an array paired with
     * kind 0, fails with ClassCastException when invoke runs.
     */
    public final Object subject;

    public SubscriptionPairFunction(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                int index = (Integer) p1;
                boolean newState = (Boolean) p2;
                return SubscriptionViewKt$SubscriptionView$8.updateEventState((SubscriptionViewViewModel) subject, index, newState);
            }
            default: {
                int index = (Integer) p1;
                boolean state = (Boolean) p2;
                return SubscriptionEventBarViewKt.setSelection((Boolean[]) subject, index, state);
            }
        }
    }
}
