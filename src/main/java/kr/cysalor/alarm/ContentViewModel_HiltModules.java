/*
 * Registers ContentViewModel with Hilt's ViewModel support: KeyModule, in the activity-retained
 * component, puts the class in the key set of ViewModels Hilt may create, and BindsModule, in the
 * ViewModel component, binds the injected instance into the ViewModel map. The private
 * constructors keep these holders from being instantiated.
 */
package kr.cysalor.alarm;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ContentViewModel.class
)
public final class ContentViewModel_HiltModules {
  private ContentViewModel_HiltModules() {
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

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(ContentViewModel vm);
  }
}
