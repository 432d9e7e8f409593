/*
 * Runs one of six SubscriptionData failure reports as a Runnable, chosen by a case index. Each
 * report receives the stored Function1 callback.
 */
package kr.cysalor.alarm.data;

import y5.Function1;

public final class SubscriptionRunnable implements Runnable {
    public final int caseIndex;
    public final Function1 target;

    public SubscriptionRunnable(int i, Function1 function1) {
        this.caseIndex = i;
        this.target = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Indexes 0–4 choose these failures in order: after send, token fetch, invalid token,
        // encryption and general failure.
        switch (this.caseIndex) {
            case 0:
                SubscriptionData.reportFailureAfterSend(this.target);
                return;
            case 1:
                SubscriptionData.reportTokenFetchFailure(this.target);
                return;
            case 2:
                SubscriptionData.reportInvalidToken(this.target);
                return;
            case 3:
                SubscriptionData.reportEncryptFailure(this.target);
                return;
            case 4:
                SubscriptionData.reportFailure(this.target);
                return;
            // Index 5, and any unmatched index including negatives, reports an unsubscribe
            // failure.
            default:
                SubscriptionData.reportUnsubscribeFailure(this.target);
                return;
        }
    }
}
