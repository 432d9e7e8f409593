/*
 * Packs the arguments of one of two content calls into a two-argument function that takes a
 * Composer and an Integer. Each constructor fixes the variant itself, so the argument list chosen
 * at construction decides which content function runs.
 */
package kr.cysalor.alarm.map;

import K.Composer;

import kr.cysalor.alarm.data.ConfigData;
import kr.cysalor.alarm.data.EventCategories;
import kr.cysalor.alarm.subscription.SubscriptionEventViewKt;

public final class MapContentLambda implements y5.Function2 {
    public final int variant;
    public final boolean enabled;
    /**
     * The three Object fields hold different types in each variant, and those types do not match
     * the field names. Variant 1 keeps ConfigData in callback, EventCategories in categories and a
     * Function1 in viewModel. Variant 0 keeps a Function0, an X.p_2 and an AirAlarmMapViewModel.
     */
    public final Object callback;
    public final Object categories;
    public final Object viewModel;
    public final int zoomLevel;
    public final int index;

    public MapContentLambda(ConfigData configData, int zoomLevel, EventCategories eventCategories, boolean enabled, y5.Function1 onChange, int index) {
        this.variant = 1;
        this.callback = configData;
        this.zoomLevel = zoomLevel;
        this.categories = eventCategories;
        this.enabled = enabled;
        this.viewModel = onChange;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is cast to Integer and unboxed, so a null second argument throws before either call
        // is made, and any other type throws as well.
        switch (variant) {
            case 0:
                return AirAlarmMapViewKt.mapContent(enabled, (y5.Function0) callback, (X.p_2) categories, (AirAlarmMapViewModel) viewModel, zoomLevel, index, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SubscriptionEventViewKt.subscriptionEventContent((ConfigData) callback, zoomLevel, (EventCategories) categories, enabled, (y5.Function1) viewModel, index, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public MapContentLambda(boolean enabled, y5.Function0 callback, X.p_2 modifier, AirAlarmMapViewModel viewModel, int zoomLevel, int index) {
        this.variant = 0;
        this.enabled = enabled;
        this.callback = callback;
        this.categories = modifier;
        this.viewModel = viewModel;
        this.zoomLevel = zoomLevel;
        this.index = index;
    }
}
