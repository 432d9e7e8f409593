/*
 * Wraps an AirAlarmMapViewModel in a one-argument function whose variant chooses between two
 * AirAlarmMapViewKt effect helpers. The argument is cast to K_2 before it is forwarded, so any
 * other argument type fails with ClassCastException.
 */
package kr.cysalor.alarm.map;

import K.K_2;

public final class AirAlarmMapViewLambda implements y5.Function1 {
    public final int variant;
    public final AirAlarmMapViewModel viewModel;

    public AirAlarmMapViewLambda(AirAlarmMapViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return AirAlarmMapViewKt.mapDisposableEffect(viewModel, (K_2) obj);
            default:
                return AirAlarmMapViewKt.mapLifecycleEffect(viewModel, (K_2) obj);
        }
    }
}
