/*
 * Packs eight unrelated one-argument functions into one Function1 class, chosen by a case index.
 * They include a GGSdata lookup by index, graphics-layer clipping, grid drawing, an emo view
 * transform, integer identity and negation, and a disposable-effect result.
 */
package kr.cysalor.alarm.data;

import K.K_2;

import e0.C_2;

import g0.d_2;

import kr.cysalor.alarm.emoview.AnimatedImageKt;
import kr.cysalor.alarm.emoview.EmoBottomViewKt;
import kr.cysalor.alarm.emoview.EmoViewKt;
import kr.cysalor.alarm.subscription.SubscriptionViewKt;

import q.k_2;

import y5.Function1;

public final class DispatchLambda implements Function1 {
    public final int caseIndex;

    public DispatchLambda(int i) {
        this.caseIndex = i;
    }

    @Override // y5.Function1
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its target function expects. A mismatched argument
        // throws ClassCastException before that function runs.
        switch (this.caseIndex) {
            case 0:
                return GGSdata.Companion.forIndex((Integer) obj);
            case 1:
                return AnimatedImageKt.clipGraphicsLayer((C_2) obj);
            case 2:
                return AnimatedImageKt.clipGraphicsLayerAlt((C_2) obj);
            case 3:
                return EmoBottomViewKt.drawGridLines((d_2) obj);
            case 4:
                return EmoViewKt.createEmoViewTransform((k_2) obj);
            case 5:
                return EmoViewKt.identityInt((Integer) obj);
            case 6:
                return EmoViewKt.negateInt((Integer) obj);
            // Index 7, and any index not matched above including negatives, goes to the
            // disposable-effect case.
            default:
                return SubscriptionViewKt.createDisposableEffectResult((K_2) obj);
        }
    }
}
