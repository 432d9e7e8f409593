package kr.cysalor.alarm.map;

import android.content.Context;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;

public final class AirAlarmMapViewModel_Factory implements X4.Factory {
    private final k5.Provider contextProvider;
    private final k5.Provider ggsdataProvider;
    private final k5.Provider sharedDataProvider;

    public AirAlarmMapViewModel_Factory(k5.Provider ggsdataProvider, k5.Provider sharedDataProvider, k5.Provider contextProvider) {
        this.ggsdataProvider = ggsdataProvider;
        this.sharedDataProvider = sharedDataProvider;
        this.contextProvider = contextProvider;
    }

    public static AirAlarmMapViewModel_Factory create(k5.Provider ggsdataProvider, k5.Provider sharedDataProvider, k5.Provider contextProvider) {
        return new AirAlarmMapViewModel_Factory(ggsdataProvider, sharedDataProvider, contextProvider);
    }

    public static AirAlarmMapViewModel newInstance(GGSdata ggsdata, SharedData sharedData, Context context) {
        return new AirAlarmMapViewModel(ggsdata, sharedData, context);
    }

    @Override
    public AirAlarmMapViewModel get() {
        return newInstance((GGSdata) ggsdataProvider.get(), (SharedData) sharedDataProvider.get(), (Context) contextProvider.get());
    }
}
