/*
 * Builds and wires the dependency-injection graph for the alarm app as a tree of nested component
 * classes. SingletonCImpl is the root: it keeps the application context module and two cached
 * providers, one for GGSdata and one for SharedData, and it hands out builders for the
 * activity-retained and service levels. Each child component is made through its builder and keeps
 * a reference to every ancestor, so any level can reach the singleton providers: retained, then
 * activity, then fragment or view, then view-with-fragment, while the view-model level hangs off
 * the retained level. ViewModelCImpl maps view-model class names to providers whose get builds a
 * new view model from the shared singletons and the application context. Every builder needs its
 * one or two setters called with non-null values before build.
 */
package kr.cysalor.alarm;

import dagger.internal.Preconditions;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kr.cysalor.alarm.data.GGSdata;
import kr.cysalor.alarm.data.SharedData;
import kr.cysalor.alarm.emoview.AnimatedImageViewModel;
import kr.cysalor.alarm.emoview.AnimatedImageViewModel_HiltModules;
import kr.cysalor.alarm.emoview.EmoViewViewModel;
import kr.cysalor.alarm.emoview.EmoViewViewModel_HiltModules;
import kr.cysalor.alarm.mainviews.AQIViewViewModel;
import kr.cysalor.alarm.mainviews.AQIViewViewModel_HiltModules;
import kr.cysalor.alarm.mainviews.AirAlarmSettingsViewModel;
import kr.cysalor.alarm.mainviews.AirAlarmSettingsViewModel_HiltModules;
import kr.cysalor.alarm.mainviews.GraphAndTitleViewViewModel;
import kr.cysalor.alarm.mainviews.GraphAndTitleViewViewModel_HiltModules;
import kr.cysalor.alarm.mainviews.MainImageViewModel;
import kr.cysalor.alarm.mainviews.MainImageViewModel_HiltModules;
import kr.cysalor.alarm.mainviews.MainViewViewModel;
import kr.cysalor.alarm.mainviews.MainViewViewModel_HiltModules;
import kr.cysalor.alarm.mainviews.MiscDataViewViewModel;
import kr.cysalor.alarm.mainviews.MiscDataViewViewModel_HiltModules;
import kr.cysalor.alarm.map.AirAlarmMapViewModel;
import kr.cysalor.alarm.map.AirAlarmMapViewModel_HiltModules;
import kr.cysalor.alarm.subscription.OsmMapViewViewModel;
import kr.cysalor.alarm.subscription.OsmMapViewViewModel_HiltModules;
import kr.cysalor.alarm.subscription.SubscriptionEventBarViewModel;
import kr.cysalor.alarm.subscription.SubscriptionEventBarViewModel_HiltModules;
import kr.cysalor.alarm.subscription.SubscriptionViewViewModel;
import kr.cysalor.alarm.subscription.SubscriptionViewViewModel_HiltModules;

/**
 * Holds every component and builder as a nested class; the private constructor means no instance
 * of the outer class is ever made, and builder() is the only way in.
 */
public final class DaggerAirAlarmApplication_HiltComponents_SingletonC {
  private DaggerAirAlarmApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call; the caller must pass an ApplicationContextModule before
   * build, because the GGSdata provider and most view models read their Context from that module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one input the root component needs. Each setter returns this, so calls can be
   * chained as builder().applicationContextModule(m).build().
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // requireNonNull throws a NullPointerException at once, so a null module fails at the setter
      // call and not later at build.
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public AirAlarmApplication_HiltComponents.SingletonC build() {
      // Throws an IllegalStateException naming ApplicationContextModule when the setter was never
      // called, so a root without a context can't be built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build makes a separate SingletonCImpl with its own cached providers, so two builds
      // would give two independent GGSdata and SharedData instances.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Makes the innermost component. Its four ancestors come from
   * FragmentCImpl.viewWithFragmentComponentBuilder, so the caller only has to supply the View.
   */
  public static final class ViewWithFragmentCBuilder implements AirAlarmApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view() is called; build checks it and does not fall back to any default.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public AirAlarmApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws an IllegalStateException if view() was never called, so a component is never made
      // without its View.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Hands on all four ancestors unchanged, so the new component shares the same singleton,
      // retained, activity and fragment instances as its builder's source.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Made by ActivityCImpl.viewComponentBuilder for a View that sits under an activity with no
   * fragment, so it carries three ancestors instead of four.
   */
  public static final class ViewCBuilder implements AirAlarmApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public AirAlarmApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Made by ActivityRetainedCImpl.activityComponentBuilder; the retained ancestor it carries stays
   * the same across every activity component built from it.
   */
  public static final class ActivityCBuilder implements AirAlarmApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public AirAlarmApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new activity component gets the same retained component, so every view model it
      // creates through ViewModelCBuilder hangs off that retained component.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Made by ActivityCImpl.fragmentComponentBuilder; the fragment is the only value the caller
   * supplies.
   */
  public static final class FragmentCBuilder implements AirAlarmApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public AirAlarmApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Collects the two per-view-model inputs. ActivityCImpl creates one of these both in
   * getHiltInternalFactoryFactory and in getViewModelComponentBuilder, each time with its own
   * singleton and retained ancestors.
   */
  public static final class ViewModelCBuilder implements AirAlarmApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AirAlarmApplication_HiltComponents.ViewModelC build() {
      // Both inputs are checked in this order, so when neither setter was called the
      // IllegalStateException names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The two inputs are passed on to the constructor, where they go to initialize; each build
      // gives a new ViewModelCImpl with its own set of thirteen providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Made by SingletonCImpl.serviceComponentBuilder; a service component reaches only the root,
   * with no activity or retained ancestor.
   */
  public static final class ServiceCBuilder implements AirAlarmApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public AirAlarmApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Made by SingletonCImpl.retainedComponentBuilder; the SavedStateHandleHolder must be set before
   * build.
   */
  public static final class ActivityRetainedCBuilder implements AirAlarmApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AirAlarmApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build makes a new retained component, and with it a new cached
      // ActivityRetainedLifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * A leaf of the tree: it exposes no builders or getters of its own and only holds its four
   * ancestors.
   */
  public static final class ViewWithFragmentCImpl extends AirAlarmApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Instance field initializers run before the constructor body, so this self reference is
     * already set when the constructor runs.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Component for one fragment; it hands out the view-with-fragment builder and borrows the
   * view-model factory from its activity.
   */
  public static final class FragmentCImpl extends AirAlarmApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means fragment view models use the same key set and the same singleton and
      // retained ancestors as the host activity; each call still yields a new factory because the
      // activity builds one per call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes fragmentCImpl, the self reference, so the child builder and component can reach
      // this fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * A leaf for a View under an activity; like the view-with-fragment leaf it only holds its
   * ancestors.
   */
  public static final class ViewCImpl extends AirAlarmApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity: it builds the view-model key set and factory and the fragment and
   * view builders, all tied to the same retained and singleton ancestors.
   */
  public static final class ActivityCImpl extends AirAlarmApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so calling it leaves the activity's fields untouched; nothing here needs
     * the activity to be injected first.
     */
    @Override
    public void injectAirAlarmActivity(AirAlarmActivity airAlarmActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a fresh key map and a fresh ViewModelCBuilder on every call. The builder carries
      // the singleton and retained ancestors, so every view model made through this factory sees
      // the same cached GGSdata and SharedData.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Each call builds a new thirteen-entry map from fully qualified class name to the Boolean
     * that each KeyModule.provide returns.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // validates the expected map size before the builder is created
      MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(13);
      // Every name put here also appears in ViewModelCImpl.getHiltViewModelMap. Keep the two lists
      // in step when adding a view model: this key set decides which classes the Hilt factory
      // handles, and the other map supplies the providers that build them.
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_AQIViewViewModel, AQIViewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_map_AirAlarmMapViewModel, AirAlarmMapViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_AirAlarmSettingsViewModel, AirAlarmSettingsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_emoview_AnimatedImageViewModel, AnimatedImageViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_ContentViewModel, ContentViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_emoview_EmoViewViewModel, EmoViewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_GraphAndTitleViewViewModel, GraphAndTitleViewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_MainImageViewModel, MainImageViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_MainViewViewModel, MainViewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_MiscDataViewViewModel, MiscDataViewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_subscription_OsmMapViewViewModel, OsmMapViewViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_subscription_SubscriptionEventBarViewModel, SubscriptionEventBarViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_subscription_SubscriptionViewViewModel, SubscriptionViewViewModel_HiltModules.KeyModule.provide());
      Map<String, Boolean> map = builder.build();
      // LazyClassKeyMap.of wraps the string-keyed map so a get with a Class looks it up by the
      // class's name; the view-model classes are never referenced as Class objects while the map
      // is built.
      return LazyClassKeyMap.of(map);
    }

    /**
     * A new builder on every call; the caller still has to set both the SavedStateHandle and the
     * ViewModelLifecycle before build.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The fragment builder gets this activity component through activityCImpl, so fragments made
     * from it share this activity's wiring.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Holds the class-name strings used as map keys. Each string must equal the Class.getName() of
     * its view model exactly, or a lookup through LazyClassKeyMap finds nothing for that class.
     */
    public static final class LazyClassKeyProvider {
      static String kr_cysalor_alarm_mainviews_AQIViewViewModel = "kr.cysalor.alarm.mainviews.AQIViewViewModel";

      static String kr_cysalor_alarm_map_AirAlarmMapViewModel = "kr.cysalor.alarm.map.AirAlarmMapViewModel";

      static String kr_cysalor_alarm_mainviews_AirAlarmSettingsViewModel = "kr.cysalor.alarm.mainviews.AirAlarmSettingsViewModel";

      static String kr_cysalor_alarm_emoview_AnimatedImageViewModel = "kr.cysalor.alarm.emoview.AnimatedImageViewModel";

      static String kr_cysalor_alarm_ContentViewModel = "kr.cysalor.alarm.ContentViewModel";

      static String kr_cysalor_alarm_emoview_EmoViewViewModel = "kr.cysalor.alarm.emoview.EmoViewViewModel";

      static String kr_cysalor_alarm_mainviews_GraphAndTitleViewViewModel = "kr.cysalor.alarm.mainviews.GraphAndTitleViewViewModel";

      static String kr_cysalor_alarm_mainviews_MainImageViewModel = "kr.cysalor.alarm.mainviews.MainImageViewModel";

      static String kr_cysalor_alarm_mainviews_MainViewViewModel = "kr.cysalor.alarm.mainviews.MainViewViewModel";

      static String kr_cysalor_alarm_mainviews_MiscDataViewViewModel = "kr.cysalor.alarm.mainviews.MiscDataViewViewModel";

      static String kr_cysalor_alarm_subscription_OsmMapViewViewModel = "kr.cysalor.alarm.subscription.OsmMapViewViewModel";

      static String kr_cysalor_alarm_subscription_SubscriptionEventBarViewModel = "kr.cysalor.alarm.subscription.SubscriptionEventBarViewModel";

      static String kr_cysalor_alarm_subscription_SubscriptionViewViewModel = "kr.cysalor.alarm.subscription.SubscriptionViewViewModel";

      AQIViewViewModel kr_cysalor_alarm_mainviews_AQIViewViewModel2;

      AirAlarmMapViewModel kr_cysalor_alarm_map_AirAlarmMapViewModel2;

      AirAlarmSettingsViewModel kr_cysalor_alarm_mainviews_AirAlarmSettingsViewModel2;

      AnimatedImageViewModel kr_cysalor_alarm_emoview_AnimatedImageViewModel2;

      ContentViewModel kr_cysalor_alarm_ContentViewModel2;

      EmoViewViewModel kr_cysalor_alarm_emoview_EmoViewViewModel2;

      GraphAndTitleViewViewModel kr_cysalor_alarm_mainviews_GraphAndTitleViewViewModel2;

      MainImageViewModel kr_cysalor_alarm_mainviews_MainImageViewModel2;

      MainViewViewModel kr_cysalor_alarm_mainviews_MainViewViewModel2;

      MiscDataViewViewModel kr_cysalor_alarm_mainviews_MiscDataViewViewModel2;

      OsmMapViewViewModel kr_cysalor_alarm_subscription_OsmMapViewViewModel2;

      SubscriptionEventBarViewModel kr_cysalor_alarm_subscription_SubscriptionEventBarViewModel2;

      SubscriptionViewViewModel kr_cysalor_alarm_subscription_SubscriptionViewViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  /**
   * Component for one view-model lifetime: it holds one provider per view-model class and exposes
   * them as a map keyed by class name.
   */
  public static final class ViewModelCImpl extends AirAlarmApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The providers are raw dagger.internal.Provider fields, so get returns Object, and readers
     * cast or rely on the map's declared type.
     */
    private dagger.internal.Provider aQIViewViewModelProvider;

    private dagger.internal.Provider airAlarmMapViewModelProvider;

    private dagger.internal.Provider airAlarmSettingsViewModelProvider;

    private dagger.internal.Provider animatedImageViewModelProvider;

    private dagger.internal.Provider contentViewModelProvider;

    private dagger.internal.Provider emoViewViewModelProvider;

    private dagger.internal.Provider graphAndTitleViewViewModelProvider;

    private dagger.internal.Provider mainImageViewModelProvider;

    private dagger.internal.Provider mainViewViewModelProvider;

    private dagger.internal.Provider miscDataViewViewModelProvider;

    private dagger.internal.Provider osmMapViewViewModelProvider;

    private dagger.internal.Provider subscriptionEventBarViewModelProvider;

    private dagger.internal.Provider subscriptionViewViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Providers are set up in the constructor, so every provider field is non-null before
      // getHiltViewModelMap can be called.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Both parameters are accepted here, but no line in initialize reads either of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The ids 0 to 12 must match the switch cases in SwitchingProvider.get; for example id 4
      // must stay ContentViewModel. None are wrapped in DoubleCheck, so each get builds a new view
      // model.
      this.aQIViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.airAlarmMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.airAlarmSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.animatedImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.contentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.emoViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.graphAndTitleViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mainViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.miscDataViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.osmMapViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.subscriptionEventBarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.subscriptionViewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
    }

    /**
     * Returns an empty map on every call, so no view-model class is looked up here for an assisted
     * factory.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return java.util.Collections.emptyMap();
    }

    /**
     * Builds a new map on each call from the same thirteen provider fields, so repeated calls on
     * one ViewModelCImpl hand back the same provider objects.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // validates the expected map size before the builder is created
      MapBuilder<String, javax.inject.Provider<ViewModel>> builder = MapBuilder.newMapBuilder(13);
      // The keys match ActivityCImpl.getViewModelKeys name for name; the insertion order here
      // differs, but lookups go by key, so order has no effect.
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_AQIViewViewModel, aQIViewViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_map_AirAlarmMapViewModel, airAlarmMapViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_AirAlarmSettingsViewModel, airAlarmSettingsViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_emoview_AnimatedImageViewModel, animatedImageViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_ContentViewModel, contentViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_emoview_EmoViewViewModel, emoViewViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_GraphAndTitleViewViewModel, graphAndTitleViewViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_MainImageViewModel, mainImageViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_MainViewViewModel, mainViewViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_mainviews_MiscDataViewViewModel, miscDataViewViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_subscription_OsmMapViewViewModel, osmMapViewViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_subscription_SubscriptionEventBarViewModel, subscriptionEventBarViewModelProvider);
      builder.put(LazyClassKeyProvider.kr_cysalor_alarm_subscription_SubscriptionViewViewModel, subscriptionViewViewModelProvider);
      Map<String, javax.inject.Provider<ViewModel>> map = builder.build();
      // Wrapped so a caller can fetch a provider with a view model's Class even though the keys
      // are stored as strings.
      return LazyClassKeyMap.of(map);
    }

    /**
     * The same class-name strings as the activity-level holder, kept separately for this
     * component; each must match its class's getName() exactly.
     */
    public static final class LazyClassKeyProvider {
      static String kr_cysalor_alarm_ContentViewModel = "kr.cysalor.alarm.ContentViewModel";

      static String kr_cysalor_alarm_emoview_AnimatedImageViewModel = "kr.cysalor.alarm.emoview.AnimatedImageViewModel";

      static String kr_cysalor_alarm_emoview_EmoViewViewModel = "kr.cysalor.alarm.emoview.EmoViewViewModel";

      static String kr_cysalor_alarm_mainviews_AQIViewViewModel = "kr.cysalor.alarm.mainviews.AQIViewViewModel";

      static String kr_cysalor_alarm_mainviews_AirAlarmSettingsViewModel = "kr.cysalor.alarm.mainviews.AirAlarmSettingsViewModel";

      static String kr_cysalor_alarm_mainviews_GraphAndTitleViewViewModel = "kr.cysalor.alarm.mainviews.GraphAndTitleViewViewModel";

      static String kr_cysalor_alarm_mainviews_MainImageViewModel = "kr.cysalor.alarm.mainviews.MainImageViewModel";

      static String kr_cysalor_alarm_mainviews_MainViewViewModel = "kr.cysalor.alarm.mainviews.MainViewViewModel";

      static String kr_cysalor_alarm_mainviews_MiscDataViewViewModel = "kr.cysalor.alarm.mainviews.MiscDataViewViewModel";

      static String kr_cysalor_alarm_map_AirAlarmMapViewModel = "kr.cysalor.alarm.map.AirAlarmMapViewModel";

      static String kr_cysalor_alarm_subscription_OsmMapViewViewModel = "kr.cysalor.alarm.subscription.OsmMapViewViewModel";

      static String kr_cysalor_alarm_subscription_SubscriptionEventBarViewModel = "kr.cysalor.alarm.subscription.SubscriptionEventBarViewModel";

      static String kr_cysalor_alarm_subscription_SubscriptionViewViewModel = "kr.cysalor.alarm.subscription.SubscriptionViewViewModel";

      ContentViewModel kr_cysalor_alarm_ContentViewModel2;

      AnimatedImageViewModel kr_cysalor_alarm_emoview_AnimatedImageViewModel2;

      EmoViewViewModel kr_cysalor_alarm_emoview_EmoViewViewModel2;

      AQIViewViewModel kr_cysalor_alarm_mainviews_AQIViewViewModel2;

      AirAlarmSettingsViewModel kr_cysalor_alarm_mainviews_AirAlarmSettingsViewModel2;

      GraphAndTitleViewViewModel kr_cysalor_alarm_mainviews_GraphAndTitleViewViewModel2;

      MainImageViewModel kr_cysalor_alarm_mainviews_MainImageViewModel2;

      MainViewViewModel kr_cysalor_alarm_mainviews_MainViewViewModel2;

      MiscDataViewViewModel kr_cysalor_alarm_mainviews_MiscDataViewViewModel2;

      AirAlarmMapViewModel kr_cysalor_alarm_map_AirAlarmMapViewModel2;

      OsmMapViewViewModel kr_cysalor_alarm_subscription_OsmMapViewViewModel2;

      SubscriptionEventBarViewModel kr_cysalor_alarm_subscription_SubscriptionEventBarViewModel2;

      SubscriptionViewViewModel kr_cysalor_alarm_subscription_SubscriptionViewViewModel2;

      private LazyClassKeyProvider() {
      }
    }

    /**
     * One provider class serves all thirteen view models; the id picks which constructor get
     * calls, so a provider's type is fixed by the id it was given in initialize.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are read at call time from the singleton component, so each view model gets
        // the cached GGSdata or SharedData that exists at that moment.
        switch (id) {
          case 0: // kr.cysalor.alarm.mainviews.AQIViewViewModel 
          // Example: id 0 builds an AQIViewViewModel from the root's cached GGSdata and the
          // application Context; a second get builds another AQIViewViewModel that still shares
          // that same GGSdata object.
          return (T) new AQIViewViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // kr.cysalor.alarm.map.AirAlarmMapViewModel 
          // Takes both singletons plus the Context; the casts are needed because the singleton
          // providers are raw and return Object.
          return (T) new AirAlarmMapViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), (SharedData) singletonCImpl.sharedDataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // kr.cysalor.alarm.mainviews.AirAlarmSettingsViewModel 
          return (T) new AirAlarmSettingsViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // kr.cysalor.alarm.emoview.AnimatedImageViewModel 
          // Takes both singletons but no Context.
          return (T) new AnimatedImageViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), (SharedData) singletonCImpl.sharedDataProvider.get());

          case 4: // kr.cysalor.alarm.ContentViewModel 
          return (T) new ContentViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), (SharedData) singletonCImpl.sharedDataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // kr.cysalor.alarm.emoview.EmoViewViewModel 
          return (T) new EmoViewViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // kr.cysalor.alarm.mainviews.GraphAndTitleViewViewModel 
          return (T) new GraphAndTitleViewViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), (SharedData) singletonCImpl.sharedDataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // kr.cysalor.alarm.mainviews.MainImageViewModel 
          // Takes only the cached GGSdata, with no SharedData or Context.
          return (T) new MainImageViewModel((GGSdata) singletonCImpl.gGSdataProvider.get());

          case 8: // kr.cysalor.alarm.mainviews.MainViewViewModel 
          return (T) new MainViewViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), (SharedData) singletonCImpl.sharedDataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // kr.cysalor.alarm.mainviews.MiscDataViewViewModel 
          return (T) new MiscDataViewViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), (SharedData) singletonCImpl.sharedDataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // kr.cysalor.alarm.subscription.OsmMapViewViewModel 
          // The one view model here built from the Context alone, so it never touches either
          // singleton provider.
          return (T) new OsmMapViewViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // kr.cysalor.alarm.subscription.SubscriptionEventBarViewModel 
          return (T) new SubscriptionEventBarViewModel((GGSdata) singletonCImpl.gGSdataProvider.get());

          case 12: // kr.cysalor.alarm.subscription.SubscriptionViewViewModel 
          return (T) new SubscriptionViewViewModel((GGSdata) singletonCImpl.gGSdataProvider.get(), (SharedData) singletonCImpl.sharedDataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Only the ids 0 to 12 set in initialize reach this switch; any other id throws an
          // AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that spans one retained activity lifetime: it caches an ActivityRetainedLifecycle
   * and makes activity builders that all share this component.
   */
  public static final class ActivityRetainedCImpl extends AirAlarmApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set before the constructor body runs, so initialize can already pass this reference to the
     * SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private dagger.internal.Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The SavedStateHandleHolder is passed on to initialize; nothing in initialize reads it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first lifecycle created, so every call of
      // getActivityRetainedLifecycle on this component returns the same object, and a different
      // retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast is needed because the cached provider is raw; the first call creates the
      // lifecycle and later calls reuse it.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider for the retained level; only id 0 is in use, and it is wrapped in DoubleCheck in
     * initialize.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Gets the lifecycle from the library's own factory method; it takes no argument from
          // this component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one service: it holds the root and nothing else, and it exposes no getters or
   * builders.
   */
  public static final class ServiceCImpl extends AirAlarmApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root of the tree. It owns the application context module and the two double-checked singleton
   * providers that every view model and the application read from.
   */
  public static final class SingletonCImpl extends AirAlarmApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Field initializers run before the constructor body, so this reference is set by the time
     * initialize passes it to the providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    private dagger.internal.Provider gGSdataProvider;

    private dagger.internal.Provider sharedDataProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // Stored before initialize; the providers only read this field inside get, so it must be set
      // before the first get on either provider.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck caches the first GGSdata built, so the application, getGGSData and every view
      // model on this root share one instance.
      this.gGSdataProvider = DoubleCheck.provider(new SwitchingProvider<GGSdata>(singletonCImpl, 0));
      // Cached the same way, so every view model that takes SharedData gets the one object the
      // application was given.
      this.sharedDataProvider = DoubleCheck.provider(new SwitchingProvider<SharedData>(singletonCImpl, 1));
    }

    @Override
    public void injectAirAlarmApplication(AirAlarmApplication airAlarmApplication) {
      // Delegates to the private helper, which sets the application's fields and returns the same
      // instance.
      injectAirAlarmApplication2(airAlarmApplication);
    }

    /**
     * Returns an immutable empty set on every call, so no Boolean is in this set from this
     * component.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // reading the field makes sure v_2 is initialized before the empty set is returned
      return java.util.Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call, each tied to this root, so every retained component shares the
      // same singletons.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call; the service it builds can reach only this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets GGSdata and then SharedData on the application. Both come from the cached providers, so
     * calling this first makes the application hold the same objects that view models receive
     * later.
     */
    private AirAlarmApplication injectAirAlarmApplication2(AirAlarmApplication instance) {
      AirAlarmApplication_MembersInjector.injectGgsData(instance, (GGSdata) gGSdataProvider.get());
      AirAlarmApplication_MembersInjector.injectSharedData(instance, (SharedData) sharedDataProvider.get());
      return instance;
    }

    @Override
    public GGSdata getGGSData() {
      // Returns the cached GGSdata, building it on the first call if no earlier get has done so.
      return (GGSdata) gGSdataProvider.get();
    }

    /**
     * Provider for the root's two singletons; ids 0 and 1 are set in initialize and always wrapped
     * in DoubleCheck there, so each constructor runs at most once per root.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // kr.cysalor.alarm.data.GGSdata 
          // GGSdata is built with the application Context taken from the module held by the root
          // component.
          return (T) new GGSdata(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // kr.cysalor.alarm.data.SharedData 
          // SharedData takes no arguments, so building it does not depend on the context module.
          return (T) new SharedData();

          // Only ids 0 and 1 are given out in initialize; any other id throws an AssertionError
          // carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
