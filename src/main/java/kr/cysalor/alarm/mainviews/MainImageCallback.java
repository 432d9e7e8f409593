/*
 * Single-argument callback whose kind picks the handler. Kinds 0 and 1 cast target to d1 and pass
 * the argument, as an e0.C_2, to MainImageKt.invertedAlphaLayer or MainImageKt.alphaLayer. Any
 * other kind casts target to GraphAndTitleViewViewModel and passes a K_2 to
 * GraphAndTitleViewKt.onDisposeEffect.
 */
package kr.cysalor.alarm.mainviews;

import K.K_2;
import K.d1;

public final class MainImageCallback implements y5.c_2 {
    // selects which action invoke() runs
    public final int kind;
    public final Object target;

    public MainImageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                e0.C_2 graphLayerScope = (e0.C_2) obj;
                return MainImageKt.invertedAlphaLayer((d1) this.target, graphLayerScope);
            case 1:
                e0.C_2 graphLayerScope2 = (e0.C_2) obj;
                return MainImageKt.alphaLayer((d1) this.target, graphLayerScope2);
            default:
                K_2 disposableEffectScope = (K_2) obj;
                return GraphAndTitleViewKt.onDisposeEffect((GraphAndTitleViewViewModel) this.target, disposableEffectScope);
        }
    }
}
