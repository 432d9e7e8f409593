/*
 * Captures a marker, a scale and an index so that a call with a Composer reaches one of two
 * annotation helpers with the same arguments. Variant 0 picks AirnowMapAnnotationViewKt, and every
 * other value picks AirnowMapMultiAnnotationViewKt.
 */
package kr.cysalor.alarm.map;

import K.Composer;

public final class MarkerContentLambda implements y5.Function2 {
    public final int variant;
    public final MarkerData marker;
    public final double scale;
    public final int index;

    public MarkerContentLambda(MarkerData marker, double scale, int index, int variant) {
        this.variant = variant;
        this.marker = marker;
        this.scale = scale;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                return AirnowMapAnnotationViewKt.invokeAirnowMapAnnotationView(marker, scale, index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AirnowMapMultiAnnotationViewKt.invokeAirnowMapMultiAnnotationView(marker, scale, index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
