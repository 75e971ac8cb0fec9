/*
 * Builds and wires a tree of dependency-injection components: a root that hands out
 * activity-retained components, which hand out activity components, which hand out fragment
 * components. View-model components are reached through the activity's factory. Each child keeps a
 * reference to the root and reads the root's three cached providers (coroutine scope, settings,
 * injector), so every component under one root shares those same instances. Values are chosen by
 * integer ids in switching providers. Root and retained providers are wrapped in DoubleCheck so
 * each value is made once, while view-model providers build a new object on each call.
 */
package app.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.base.ActivityInjections;
import app.base.DispatchingInjector;
import app.base.FragmentInjections;
import app.busroute.map.BusDetailsFragment;
import app.busroute.map.ItemPickerFragment;
import app.busroute.map.HomeFragment;
import app.busroute.map.MainActivityInjections;
import app.busroute.map.PlashActivityInjections;
import app.busroute.map.RouteMapFragment;
import app.module.AppModule;
import app.module.InjectorFactory;
import app.module.ScopeFactory;
import app.module.SettingsFactory;
import app.prefs.AppSettings;
import app.viewmodel.MoreViewModelKey;
import app.viewmodel.SplashViewModelKey;

import bd.com.dhakacitybusroute.App;
import bd.com.dhakacitybusroute.ui.BusInfoFragment;
import bd.com.dhakacitybusroute.ui.BusRouteTabFragment;
import bd.com.dhakacitybusroute.ui.MainActivity;
import bd.com.dhakacitybusroute.ui.MainFragment;
import bd.com.dhakacitybusroute.ui.PlashActivity;
import bd.com.dhakacitybusroute.ui.StationMapViewFragment;
import bd.com.dhakacitybusroute.ui.more.LanguageChangeFragment;
import bd.com.dhakacitybusroute.ui.more.MoreFragment;
import bd.com.dhakacitybusroute.ui.more.SettingDarkModeFragment;
import bd.com.dhakacitybusroute.ui.more.SettingFragment;
import bd.com.dhakacitybusroute.ui.more.SupportFragment;
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import bd.com.dhakacitybusroute.ui.viewmodel.SplashViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public abstract class DaggerAppComponent {

  /**
   * Each call returns a fresh builder, so each later build() makes a separate root with its own
   * cached scope, settings and injector.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Only applicationContextModule can be set from outside; build() rejects a builder where it was
   * never set.
   */
  public static final class AppComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private AppComponentBuilder() {
    }

    /**
     * A null module is rejected at once with a NullPointerException from checkNotNull, not later
     * in build(); the builder is returned for chaining.
     */
    public AppComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * appModule has no setter, so this always creates a fresh AppModule. That one
     * instance backs all three app-level providers.
     */
    public SingletonComponentBase build() {
      // Throws IllegalStateException if applicationContextModule was never set, before any module
      // or provider is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new AppComponentImpl(applicationContextModule, appModule);
    }
  }

  /**
   * Root component. It owns the three app-level providers that every child component reads through
   * its componentImpl field.
   */
  private static final class AppComponentImpl extends SingletonComponentBase {
    /**
     * Handed to each switching provider and child builder so they all read this root's providers.
     */
    private final AppComponentImpl self = this;

    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Raw Provider fields: get() returns Object, and each call site casts it to CoroutineScope,
     * AppSettings or DispatchingInjector.
     */
    private Provider applicationScopeProvider;

    private Provider appSettingsProvider;

    private Provider injectorProvider;

    private AppComponentImpl(ApplicationContextModule applicationContextModule,
        AppModule appModule) {
      this.appModule = appModule;
      this.applicationContextModule = applicationContextModule;
      // The providers only read appModule and applicationContextModule through the root when get()
      // is first called, not while they are created here.
      initialize(applicationContextModule, appModule);

    }

    private void initialize(final ApplicationContextModule applicationContextModule,
        final AppModule appModule) {
      // DoubleCheck makes each provider compute its value on the first get() and return that same
      // object afterwards, so the scope, settings and injector are one instance per root. Ids 0, 1
      // and 2 pick the matching case in AppSwitchingProvider.get().
      this.applicationScopeProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 0));
      this.appSettingsProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 1));
      this.injectorProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 2));
    }

    /**
     * Sets applicationScope and preferences on the App. BaseApplication guards its call to
     * inject with a flag.
     */
    private App injectApp(App instance) {
      // Both values come from the DoubleCheck-cached providers, so the App receives the same scope
      // and settings objects that activities, fragments and view models get.
      AppInjections.setApplicationScope(instance, (CoroutineScope) applicationScopeProvider.get());
      AppInjections.setPreferences(instance, (AppSettings) appSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(App App) {
      injectApp(App);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder, and each build() on it makes a new retained component with
      // its own lifecycle provider; the root providers stay shared.
      return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * One Provider class serves all three root bindings and is selected by id; initialize creates
     * one instance per id.
     */
    private static final class AppSwitchingProvider implements Provider {
      private final AppComponentImpl componentImpl;

      private final int id;

      private AppSwitchingProvider(AppComponentImpl componentImpl,
          int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // The id fixed at construction picks the factory, and the DoubleCheck wrapper means each
        // case's value is created once per root. Example: id 2 calls
        // InjectorFactory.provide(appModule), while an id such as 3 throws AssertionError(3).
        switch (id) {
          case 0:  return ScopeFactory.provide(componentImpl.appModule);

          // Settings is the only app-level binding that needs both modules: the AppModule and the
          // value derived from applicationContextModule.
          case 1:  return SettingsFactory.provide(componentImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule));

          case 2:  return InjectorFactory.provide(componentImpl.appModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds retained components that keep the same root; it takes no inputs, so build() has no
   * requirement check.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl componentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl(componentImpl);
    }
  }

  /**
   * Sits between the root and the activity components; its own binding is the retained lifecycle.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl self = this;

    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
      initialize();
    }

    private void initialize() {
      // Cached with DoubleCheck, so every getActivityRetainedLifecycle() call on this component
      // returns the same object for the component's whole life.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(componentImpl, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle(
        ) {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built from one retained component share its lifecycle provider and the
      // root's providers.
      return new ActivityComponentBuilder(componentImpl, self);
    }

    private static final class ActivityRetainedSwitchingProvider implements Provider {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl self;

      private final int id;

      private ActivityRetainedSwitchingProvider(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl self, int id) {
        this.componentImpl = componentImpl;
        this.self = self;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 is handled; any other id throws AssertionError carrying that id.
        switch (id) {
          case 0:  return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * activity stays null until activity() is called, and build() checks it before creating
   * ActivityComponentImpl.
   */
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity is rejected here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws IllegalStateException if activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(componentImpl, retainedImpl, activity);
    }
  }

  /**
   * Activity-level component. Its inject methods read the root's injectorProvider and
   * appSettingsProvider; nothing is scoped to the activity.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl, Activity activityParam) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call creates a new factory-factory and a new ViewModelComponentBuilder bound to this
      // activity's retained component, so view models built through it read the same root
      // providers.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getHiltViewModelClasses(), new ViewModelComponentBuilder(componentImpl, retainedImpl));
    }

    @Override
    public void inject(MainActivity MainActivity) {
      injectMainActivity(MainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Both values come from DoubleCheck-cached root providers, so MainActivity and PlashActivity
      // receive the same DispatchingInjector and AppSettings objects.
      ActivityInjections.setInjector(instance, (DispatchingInjector) componentImpl.injectorProvider.get());
      MainActivityInjections.setPreferences(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(PlashActivity PlashActivity) {
      injectPlashActivity(PlashActivity);
    }

    private PlashActivity injectPlashActivity(PlashActivity instance) {
      // These are the same two steps as injectMainActivity; only the settings setter comes from
      // PlashActivityInjections.
      ActivityInjections.setInjector(instance, (DispatchingInjector) componentImpl.injectorProvider.get());
      PlashActivityInjections.setPreferences(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // All three levels are passed on, so fragment components can read the root providers and
      // send view-model lookups back to this activity.
      return new FragmentComponentBuilder(componentImpl, retainedImpl, self);
    }

    /**
     * Lists the same two view models that ViewModelComponentImpl.getHiltViewModelMap() maps by
     * name. Adding a view model means updating both places.
     */
    public Set getHiltViewModelClasses(
        ) {
      // SetBuilder is sized for the two keys, and the set is rebuilt on every call.
      return SetBuilder.newSetBuilder(2).add(MoreViewModelKey.provide()).add(SplashViewModelKey.provide()).build();
    }
  }

  /**
   * fragment() must be called before build(), which otherwise throws IllegalStateException.
   */
  private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private final ActivityComponentImpl activityImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl, ActivityComponentImpl activityImpl) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;
      this.activityImpl = activityImpl;
    }

    @Override
    public FragmentComponentBase build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(componentImpl, retainedImpl, activityImpl, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment is rejected at once with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Fragment-level component. Each inject method writes only AppSettings, taken from the root
   * appSettingsProvider.
   */
  private static final class FragmentComponentImpl extends FragmentComponentBase {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private final ActivityComponentImpl activityImpl;

    private final FragmentComponentImpl self = this;

    private FragmentComponentImpl(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl, ActivityComponentImpl activityImpl,
        Fragment fragmentParam) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;
      this.activityImpl = activityImpl;


    }

    /**
     * Each public inject overload forwards to its private helper. Java picks the overload from the
     * argument's static type at compile time.
     */
    @Override
    public void inject(BusDetailsFragment busDetailsFragment) {
      injectBusDetailsFragment(busDetailsFragment);
    }

    @Override
    public void inject(BusInfoFragment BusInfoFragment) {
      injectBusInfoFragment(BusInfoFragment);
    }

    @Override
    public void inject(BusRouteTabFragment BusRouteTabFragment) {
      injectBusRouteTabFragment(BusRouteTabFragment);
    }

    @Override
    public void inject(LanguageChangeFragment LanguageChangeFragment) {
      injectLanguageChangeFragment(LanguageChangeFragment);
    }

    @Override
    public void inject(MainFragment MainFragment) {
      injectMainFragment(MainFragment);
    }

    @Override
    public void inject(RouteMapFragment RouteMapFragment) {
      injectRouteMapFragment(RouteMapFragment);
    }

    @Override
    public void inject(MoreFragment MoreFragment) {
      injectMoreFragment(MoreFragment);
    }

    @Override
    public void inject(SettingDarkModeFragment SettingDarkModeFragment) {
      injectSettingDarkModeFragment(SettingDarkModeFragment);
    }

    @Override
    public void inject(SettingFragment SettingFragment) {
      injectSettingFragment(SettingFragment);
    }

    @Override
    public void inject(StationMapViewFragment StationMapViewFragment) {
      injectStationMapViewFragment(StationMapViewFragment);
    }

    @Override
    public void inject(SupportFragment SupportFragment) {
      injectSupportFragment(SupportFragment);
    }

    @Override
    public void inject(ItemPickerFragment ItemPickerFragment) {
    }

    @Override
    public void inject(HomeFragment HomeFragment) {
      injectHomeFragment(HomeFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity component, so fragments and their activity use the same
      // view-model class set and the same retained component for view models.
      return activityImpl.getHiltInternalFactoryFactory();
    }

    private BusDetailsFragment injectBusDetailsFragment(BusDetailsFragment instance) {
      // Every fragment helper does this single step; the AppSettings is the root's cached
      // instance, shared with the activities and the view models.
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private BusInfoFragment injectBusInfoFragment(BusInfoFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private BusRouteTabFragment injectBusRouteTabFragment(BusRouteTabFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private LanguageChangeFragment injectLanguageChangeFragment(LanguageChangeFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private RouteMapFragment injectRouteMapFragment(RouteMapFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private SettingDarkModeFragment injectSettingDarkModeFragment(SettingDarkModeFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private SettingFragment injectSettingFragment(SettingFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private StationMapViewFragment injectStationMapViewFragment(StationMapViewFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }

    /**
     * A new fragment type needs an inject overload and a helper here, plus its injector interface
     * on FragmentComponentBase, which this class must implement in full.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.appSettingsProvider.get());
      return instance;
    }
  }

  /**
   * Both the SavedStateHandle and the lifecycle must be passed in before build(), which
   * hands both to the component.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle lifecycle;

    private ViewModelComponentBuilder(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected at once with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.lifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // The checks run in this order, so when both inputs are missing the error names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(componentImpl, retainedImpl, savedStateHandle, lifecycle);
    }
  }

  /**
   * View-model component, built on request through ViewModelComponentBuilder; it keeps the root
   * and the retained component but not the activity.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private final ViewModelComponentImpl self = this;

    private Provider moreViewModelProvider;

    private Provider splashViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle lifecycleParam) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;

      initialize(savedStateHandleParam, lifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle lifecycleParam) {
      // These providers are not wrapped in DoubleCheck, so each get() builds a new view model. Ids
      // 0 and 1 select the cases in ViewModelSwitchingProvider.get().
      this.moreViewModelProvider = new ViewModelSwitchingProvider(componentImpl, retainedImpl, self, 0);
      this.splashViewModelProvider = new ViewModelSwitchingProvider(componentImpl, retainedImpl, self, 1);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are fully qualified class names and values are the providers themselves. Looking up
      // MoreViewModel's name yields moreViewModelProvider, whose get() then constructs the object.
      // The map is rebuilt on every call.
      return MapBuilder.newMapBuilder(2).put("bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel", moreViewModelProvider).put("bd.com.dhakacitybusroute.ui.viewmodel.SplashViewModel", splashViewModelProvider).build();
    }

    private static final class ViewModelSwitchingProvider implements Provider {
      private final AppComponentImpl componentImpl;

      private final ActivityRetainedComponentImpl retainedImpl;

      private final ViewModelComponentImpl self;

      private final int id;

      private ViewModelSwitchingProvider(AppComponentImpl componentImpl,
          ActivityRetainedComponentImpl retainedImpl, ViewModelComponentImpl self, int id) {
        this.componentImpl = componentImpl;
        this.retainedImpl = retainedImpl;
        this.self = self;
        this.id = id;
      }

      @Override
      public Object get() {
        // Ids 0 and 1 match the two providers created in initialize. Both view models take
        // whatever the root appSettingsProvider returns.
        switch (id) {
          case 0:  return new MoreViewModel((AppSettings) componentImpl.appSettingsProvider.get());

          case 1:  return new SplashViewModel((AppSettings) componentImpl.appSettingsProvider.get());

          // Any id other than 0 or 1 throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
