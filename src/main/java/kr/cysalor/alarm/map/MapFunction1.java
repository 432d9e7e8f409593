/*
 * Stateless one-argument function whose variant picks the target. Variant 0 casts the argument to
 * CustomMapView for ignoreMapView, 1 passes a d_2 to handleMarker, and any other value passes a
 * d_2 to handleMarkerUpdate.
 */
package kr.cysalor.alarm.map;

import n6.d_2;

public final class MapFunction1 implements y5.Function1 {
    public final int variant;

    public MapFunction1(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                return AirAlarmMapViewKt$AirAlarmMapView$10.ignoreMapView((CustomMapView) obj);
            case 1:
                return AirAlarmMapViewModel.handleMarker((d_2) obj);
            default:
                return AirAlarmMapViewModel.handleMarkerUpdate((d_2) obj);
        }
    }
}
