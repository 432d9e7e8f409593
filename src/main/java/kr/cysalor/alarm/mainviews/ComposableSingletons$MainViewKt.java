/*
 * Keeps five composable lambdas for MainViewKt in static fields. The class initializer sets
 * INSTANCE and then wraps each of ComposableSingletons$MainViewKt$1 through $5 in its own S.c_2.
 * The five getters each return the matching field.
 */
package kr.cysalor.alarm.mainviews;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MainViewKt {
    public static final ComposableSingletons$MainViewKt INSTANCE;
    /**
     * These fields are public and not final. Each getter therefore returns whatever object the
     * field holds at call time: the one from the initializer, unless other code reassigns it.
     */
    public static Function2 lambda_1;
    public static Function2 lambda_2;
    public static Function2 lambda_3;
    public static Function2 lambda_4;
    public static Function2 lambda_5;

    static {
        ComposableSingletons$MainViewKt $instance = new ComposableSingletons$MainViewKt();
        INSTANCE = $instance;
        lambda_1 = new S.c_2(1734454588, ComposableSingletons$MainViewKt$1.INSTANCE, false);
        lambda_2 = new S.c_2(-1142073528, ComposableSingletons$MainViewKt$2.INSTANCE, false);
        lambda_3 = new S.c_2(-80627264, ComposableSingletons$MainViewKt$3.INSTANCE, false);
        lambda_4 = new S.c_2(1004730561, ComposableSingletons$MainViewKt$4.INSTANCE, false);
        lambda_5 = new S.c_2(2090088386, ComposableSingletons$MainViewKt$5.INSTANCE, false);
    }

    public final Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final Function2 getLambda_5$app_release() {
        return lambda_5;
    }
}
