/*
 * Stateless zero-argument function: variant 0 returns what ignoreMapUpdate returns, and any other
 * variant returns what AirnowMapMultiAnnotationViewKt.ignoreAnnotationClick returns.
 */
package kr.cysalor.alarm.map;

public final class MapSupplier implements y5.Function0 {
    public final int variant;

    public MapSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return AirAlarmMapViewKt$AirAlarmMapView$10.ignoreMapUpdate();
            default:
                return AirnowMapMultiAnnotationViewKt.ignoreAnnotationClick();
        }
    }
}
