/*
 * Gives AirAlarmActivity its Hilt activity component and injects it as soon as a context is
 * available, which ComponentActivity signals inside its own onCreate. The component manager is
 * created lazily under a lock and shared by injection, generatedComponent and the
 * SavedStateHandleHolder lookup in onCreate. onCreate hands an invalid holder the default creation
 * extras and onDestroy clears it, so view models made through getDefaultViewModelProviderFactory
 * get the activity's saved state.
 */
package kr.cysalor.alarm;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

// Base class that Hilt's Gradle plugin would give AirAlarmActivity: the activity component, its injection and
// the view-model factory that builds the @HiltViewModel classes.
public abstract class Hilt_AirAlarmActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AirAlarmActivity() {
    super();
    // Injection runs from within super.onCreate, so fields are set before the subclass's own
    // onCreate code continues.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate never got as far as the assignment.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock so two threads can't both create a manager; volatile makes
        // the stored instance visible to other threads.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps a repeated context callback from injecting a second time.
    if (!injected) {
      injected = true;
      ((AirAlarmActivity_GeneratedInjector) this.generatedComponent()).injectAirAlarmActivity((AirAlarmActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so @HiltViewModel classes come from the activity component and any
    // other class falls back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
