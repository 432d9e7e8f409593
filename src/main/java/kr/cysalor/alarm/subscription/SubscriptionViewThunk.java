/*
 * No-argument callback over one view model: invoke maps kinds 0 to 8 to fixed actions, such as
 * hiding the subscription alert, dismissing and subscribing, or dismissing a loading alert, and
 * any other kind runs showUnsubscribeFailureSuggestion. The actions live in several
 * SubscriptionViewKt holder classes.
 */
package kr.cysalor.alarm.subscription;

import y5.a_2;

/**
 * No-argument callbacks of the subscription view that act on the view model;
 * kind selects which one is run.
 */
public final class SubscriptionViewThunk implements a_2 {

    /**
     * Set at construction and final, so one instance always runs the same action; for example,
     * kind 2 always calls dismissAndSubscribe.
     */
    public final int kind;
    public final SubscriptionViewViewModel model;

    public SubscriptionViewThunk(SubscriptionViewViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return SubscriptionViewKt$SubscriptionView$8.hideSubscriptionAlert(model);
            case 1:
                return SubscriptionViewKt$SubscriptionView$8.hideResultMessage(model);
            case 2:
                return SubscriptionViewKt$SubscriptionView$8.dismissAndSubscribe(model);
            case 3:
                return SubscriptionViewKt$SubscriptionView$8.showUnsubscribeHint(model);
            case 4:
                return SubscriptionViewKt$SubscriptionView$8.stopUnsubscribeOnDelayEnd(model);
            // Cases 6 and 8 both call a dismissLoadingAlert, but on different holder classes, $3
            // and $8, so they are separate actions.
            case 5:
                return SubscriptionViewKt$SubscriptionView$8$13.dismissUnsubscribeFailureAlert(model);
            case 6:
                return SubscriptionViewKt$SubscriptionView$8$3.dismissLoadingAlert(model);
            case 7:
                return SubscriptionViewKt$SubscriptionView$8$4.showSubscribeProgressInfo(model);
            case 8:
                return SubscriptionViewKt$SubscriptionView$8$8.dismissLoadingAlert(model);
            default:
                return SubscriptionViewKt$SubscriptionView$8$9.showUnsubscribeFailureSuggestion(model);
        }
    }
}
