/*
 * Captures scale, index and count and forwards them with the Composer to invokeMarkerCenterLines.
 * The call takes them in the order index, scale, count, unlike the constructor's scale, index,
 * count.
 */
package kr.cysalor.alarm.map;

import K.Composer;

public final class MultiAnnotationContentLambda implements y5.Function2 {
    public final double scale;
    public final int index;
    public final int count;

    public MultiAnnotationContentLambda(double scale, int index, int count) {
        this.index = index;
        this.scale = scale;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return AirnowMapMultiAnnotationViewKt.invokeMarkerCenterLines(index, scale, count, (Composer) obj, ((Integer) obj2).intValue());
    }
}
