/*
 * Registers AnimatedImageViewModel with Hilt's view-model lookup in two halves. BindsModule,
 * installed in the ViewModelComponent, puts the instance into the view-model map. KeyModule,
 * installed in the ActivityRetainedComponent, adds the class to the key set.
 */
package kr.cysalor.alarm.emoview;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AnimatedImageViewModel.class
)
public final class AnimatedImageViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class from being instantiated, so it serves only to
   * group the two nested modules.
   */
  private AnimatedImageViewModel_HiltModules() {
  }

  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    public abstract ViewModel binds(AnimatedImageViewModel viewModel);
  }

  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
