/*
 * Chooses between two single-argument handlers by selector. 0 casts the argument to Y5.d_2 for
 * MainViewViewModel$findNearestDevice$5.setFlagTrue, and any other value casts it to L4.a_2 for
 * GraphAndTitleViewKt.constantSixty.
 */
package kr.cysalor.alarm.mainviews;

import kotlin.jvm.functions.Function1;

public final class ViewLambda implements Function1 {
    public final int selector;

    public ViewLambda(int value) {
        this.selector = value;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (selector) {
            case 0: {
                return MainViewViewModel$findNearestDevice$5.setFlagTrue((Y5.d_2) arg);
            }
            default: {
                return GraphAndTitleViewKt.constantSixty((L4.a_2) arg);
            }
        }
    }
}
