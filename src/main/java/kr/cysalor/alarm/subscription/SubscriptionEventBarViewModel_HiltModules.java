/*
 * Registers SubscriptionEventBarViewModel with Hilt: BindsModule, in the view-model component,
 * puts the instance into the Hilt view-model map, and KeyModule, in the activity-retained
 * component, adds its key to the set of known view-model keys.
 */
package kr.cysalor.alarm.subscription;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SubscriptionEventBarViewModel.class
)
public final class SubscriptionEventBarViewModel_HiltModules {
  /**
   * Private constructor: this class is only a container for the two nested modules and is never
   * instantiated.
   */
  private SubscriptionEventBarViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(SubscriptionEventBarViewModel input);
  }

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
