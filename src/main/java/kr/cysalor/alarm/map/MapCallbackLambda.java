/*
 * Captures an AirAlarmMapViewModel and one callback so that a zero-argument call can reach one of
 * two back-navigation helpers. The callback is stored untyped and cast only inside invoke. Variant
 * 0 therefore needs a y5.Function0 and every other variant needs an E, or invoke throws
 * ClassCastException.
 */
package kr.cysalor.alarm.map;

import J5.E;

public final class MapCallbackLambda implements y5.Function0 {
    public final int variant;
    public final AirAlarmMapViewModel viewModel;
    public final Object callback;

    public MapCallbackLambda(AirAlarmMapViewModel viewModel, Object callback, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return AirAlarmMapViewKt$AirAlarmMapView$9$2.handleBackNav(viewModel, (y5.Function0) callback);
            default:
                return AirAlarmMapViewKt$AirAlarmMapView$9$3.launchBackNav(viewModel, (E) callback);
        }
    }
}
