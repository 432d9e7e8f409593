package kr.cysalor.alarm.subscription;

import y5.a_2;
import y5.c_2;
import y5.e_2;

/**
 * No-argument callback for the event bar; kind 0 toggles the first selection,
 * any other kind the second one.
 */
public final class EventBarThunk implements a_2 {

    public final int kind;
    public final c_2 block;
    public final int index;
    public final e_2 action;

    public EventBarThunk(c_2 block, int index, e_2 action, int kind) {
        this.kind = kind;
        this.block = block;
        this.index = index;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Any kind other than 0 falls to the second toggle, so an unexpected kind never throws; it
        // silently toggles the second selection.
        switch (kind) {
            case 0:
                return SubscriptionEventBarViewKt.toggleFirstSelection(block, index, action);
            default:
                return SubscriptionEventBarViewKt.toggleSecondSelection(block, index, action);
        }
    }
}
