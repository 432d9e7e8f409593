/*
 * Wraps one of two permission requests in a no-argument Function0, chosen by a case index. Both
 * requests use the same stored permission state object.
 */
package kr.cysalor.alarm;

import c.i_2;

import y5.Function0;

public final class ContentViewThunk implements Function0 {
    public final int caseIndex;
    public final i_2 permissionState;

    public ContentViewThunk(i_2 permissionState, int i) {
        this.caseIndex = i;
        this.permissionState = permissionState;
    }

    @Override // y5.Function0
    public final Object invoke() {
        // Index 0 requests notification permission. Any other index requests location permission.
        switch (this.caseIndex) {
            case 0:
                return ContentViewKt.requestNotificationPermission(this.permissionState);
            default:
                return ContentViewKt.requestLocationPermission(this.permissionState);
        }
    }
}
