package kr.cysalor.alarm.subscription;

import K.K_2;
import K.g0_2;

import l5.l_2;

import org.osmdroid.views.m_2;

import y5.c_2;

/**
 * One-argument callback used by the map view; kind 0 forwards to
 * {@link MapViewKt#createMapDisposable}, any other kind to {@link MapViewKt#updateMapCoordinate}.
 */
public final class MapViewLambda implements c_2 {
    public final int kind;
    public final Object target;
    public final g0_2 state;

    public MapViewLambda(Object target, g0_2 state, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public Object invoke(Object arg) {
        // target and arg must match kind: 0 expects OsmMapViewViewModel and K_2, any other kind
        // l_2 and m_2; a mismatch throws ClassCastException here, not at construction.
        switch (kind) {
            case 0:
                return MapViewKt.createMapDisposable((OsmMapViewViewModel) target, state, (K_2) arg);
            default:
                return MapViewKt.updateMapCoordinate((l_2) target, state, (m_2) arg);
        }
    }
}
