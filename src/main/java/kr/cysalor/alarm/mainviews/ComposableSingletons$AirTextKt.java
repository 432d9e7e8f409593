/*
 * Caches the AirText lambda. Static initialization wraps ComposableSingletons$AirTextKt$1.INSTANCE
 * in an S.c_2 a single time, and getLambda_1$app_release returns that stored object.
 */
package kr.cysalor.alarm.mainviews;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$AirTextKt {
    public static final ComposableSingletons$AirTextKt INSTANCE;
    public static Function2 lambda_1;

    static {
        ComposableSingletons$AirTextKt $instance = new ComposableSingletons$AirTextKt();
        INSTANCE = $instance;
        lambda_1 = new S.c_2(244439485, ComposableSingletons$AirTextKt$1.INSTANCE, false);
    }

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }
}
