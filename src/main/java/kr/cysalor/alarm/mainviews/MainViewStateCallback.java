/*
 * Captures the main view model, two g0_2 states, a navigator, a user id and eight more view
 * models. It forwards all of them to MainViewKt.buildMainGraph, with the single call argument cast
 * to X1.z_2 and passed last. Every field is final and set once, so each invoke hands
 * buildMainGraph the same objects and only the argument varies.
 */
package kr.cysalor.alarm.mainviews;

import K.g0_2;

import kr.cysalor.alarm.emoview.EmoViewViewModel;
import kr.cysalor.alarm.map.AirAlarmMapViewModel;
import kr.cysalor.alarm.subscription.SubscriptionViewViewModel;

public final class MainViewStateCallback implements y5.c_2 {
    public final AQIViewViewModel aqiModel;
    public final AirAlarmSettingsViewModel settingsModel;
    public final g0_2 sessionState;
    public final g0_2 userState;
    public final X1.B_2 navigator;
    public final String userId;
    public final EmoViewViewModel emoModel;
    public final GraphAndTitleViewViewModel graphModel;
    public final AirAlarmMapViewModel mapModel;
    public final SubscriptionViewViewModel subscriptionModel;
    public final MainViewViewModel mainViewModel;
    public final MainImageViewModel mainImageModel;

    /**
     * Field declaration order differs from this parameter order, and buildMainGraph receives the
     * values in parameter order. sessionState and userState share the type g0_2, so swapping them
     * at a call site still compiles but crosses the two states.
     */
    public MainViewStateCallback(MainViewViewModel mainViewModel, g0_2 sessionState, X1.B_2 navigator, g0_2 userState, MainImageViewModel mainImageModel, String userId, EmoViewViewModel emoModel, AQIViewViewModel aqiModel, GraphAndTitleViewViewModel graphModel, AirAlarmMapViewModel mapModel, SubscriptionViewViewModel subscriptionModel, AirAlarmSettingsViewModel settingsModel) {
        this.mainViewModel = mainViewModel;
        this.sessionState = sessionState;
        this.navigator = navigator;
        this.userState = userState;
        this.mainImageModel = mainImageModel;
        this.userId = userId;
        this.emoModel = emoModel;
        this.aqiModel = aqiModel;
        this.graphModel = graphModel;
        this.mapModel = mapModel;
        this.subscriptionModel = subscriptionModel;
        this.settingsModel = settingsModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return MainViewKt.buildMainGraph(this.mainViewModel, this.sessionState, this.navigator, this.userState, this.mainImageModel, this.userId, this.emoModel, this.aqiModel, this.graphModel, this.mapModel, this.subscriptionModel, this.settingsModel, (X1.z_2) obj);
    }
}
