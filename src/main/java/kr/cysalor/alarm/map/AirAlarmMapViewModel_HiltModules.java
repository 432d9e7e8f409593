/*
 * Declares the two Hilt modules that register AirAlarmMapViewModel as a Hilt view model.
 * BindsModule, installed in ViewModelComponent, binds it into the Hilt view model map as a
 * ViewModel. KeyModule, installed in ActivityRetainedComponent, contributes its entry to the view
 * model key set.
 */
package kr.cysalor.alarm.map;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AirAlarmMapViewModel.class)
public final class AirAlarmMapViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        /**
         * Private constructors here, in KeyModule and on the outer class keep all three from being
         * instantiated. They are used only through their annotations and their abstract or static
         * methods.
         */
        private BindsModule() {}

        @HiltViewModelMap
        public abstract ViewModel binds(AirAlarmMapViewModel vm);
    }

    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {}

        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    private AirAlarmMapViewModel_HiltModules() {}
}
