/*
 * Serves KeyModule's boolean as an injection factory through one shared instance. The nested
 * holder class creates that instance when create first reads it. get boxes the result of
 * KeyModule.provide, which always returns true.
 */
package kr.cysalor.alarm.map;

public final class AirAlarmMapViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Factory<Boolean> {

    public static final class InstanceHolder {
        private static final AirAlarmMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
                new AirAlarmMapViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {}
    }

    public static AirAlarmMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static boolean provide() {
        return AirAlarmMapViewModel_HiltModules.KeyModule.provide();
    }
}
