/*
 * Builds the app's singleton component when first asked for and injects AirAlarmApplication before
 * Application.onCreate runs. The supplier builds
 * DaggerAirAlarmApplication_HiltComponents_SingletonC with an ApplicationContextModule wrapping
 * this application, which is what @ApplicationContext parameters receive.
 */
package kr.cysalor.alarm;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

// Base class that Hilt's Gradle plugin would give AirAlarmApplication: builds the singleton component and
// injects the application once.
public abstract class Hilt_AirAlarmApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAirAlarmApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AirAlarmApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are already set when
    // AirAlarmApplication's own onCreate code runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps a second call from injecting again.
    if (!injected) {
      injected = true;
      ((AirAlarmApplication_GeneratedInjector) generatedComponent()).injectAirAlarmApplication((AirAlarmApplication) this);
    }
  }
}
