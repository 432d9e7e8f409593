/*
 * Builds AirAlarmMapViewModel instances for dependency injection from three providers. The
 * constructor and create take the providers in GGSdata, SharedData, Context order, the same order
 * the view model's constructor uses. newInstance lets a caller pass ready-made values directly.
 */
package kr.cysalor.alarm.map;

import android.content.Context;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class AirAlarmMapViewModel_Factory implements dagger.internal.Factory<AirAlarmMapViewModel> {
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider ggsdataProvider;
    private final javax.inject.Provider sharedDataProvider;

    public AirAlarmMapViewModel_Factory(javax.inject.Provider ggsdataProvider, javax.inject.Provider sharedDataProvider, javax.inject.Provider contextProvider) {
        this.ggsdataProvider = ggsdataProvider;
        this.sharedDataProvider = sharedDataProvider;
        this.contextProvider = contextProvider;
    }

    public static AirAlarmMapViewModel_Factory create(javax.inject.Provider ggsdataProvider, javax.inject.Provider sharedDataProvider, javax.inject.Provider contextProvider) {
        return new AirAlarmMapViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
    }

    public static AirAlarmMapViewModel newInstance(GGSdata ggsdata, SharedData sharedData, Context context) {
        return new AirAlarmMapViewModel(ggsdata, sharedData, context);
    }

    @Override
    public AirAlarmMapViewModel get() {
        // Each call pulls a fresh value from all three providers and constructs a new view model.
        // Each cast throws ClassCastException if its provider yields the wrong type.
        return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get(), (Context) contextProvider.get());
    }
}
