/*
 * Captures a latitude, a longitude and an index, then forwards them with the single argument, cast
 * to d_2, to drawCenterLines. The index moves to the front of that call even though it comes last
 * in the constructor.
 */
package kr.cysalor.alarm.map;

import g0.d_2;

public final class MultiAnnotationLambda implements y5.Function1 {
    public final int index;
    public final double latitude;
    public final double longitude;

    public MultiAnnotationLambda(double latitude, double longitude, int index) {
        this.index = index;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object invoke(Object obj) {
        return AirnowMapMultiAnnotationViewKt.drawCenterLines(index, latitude, longitude, (d_2) obj);
    }
}
