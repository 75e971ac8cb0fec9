package app.inject;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.e0_2;

import app.base.ActivityInjections;
import app.base.DispatchingInjector;
import app.base.FragmentInjections;
import app.busroute.map.BusDetailsFragment;
import app.busroute.map.ItemPickerFragment;
import app.busroute.map.HomeFragment;
import app.busroute.map.MainActivityHelper;
import app.busroute.map.PlashActivityHelper;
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

import java.util.Map;
import java.util.Set;

import rf.i0_2;

/**
 * Component tree with five levels: application, activity-retained, activity, fragment and view
 * model. Each child holds its parents and reads the shared providers from AppComponentImpl.
 */
public abstract class DaggerAppComponent {

  /**
   * Each call returns a new builder, and builders share no state.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder {
    private yb.a_2 appModule;

    private AppModule activityRetainedModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder appModule(yb.a_2 appModule) {
      this.appModule = (yb.a_2) ac.b_2.b(appModule);
      return this;
    }

    /**
     * activityRetainedModule has no setter, so this always creates a fresh AppModule. That one
     * instance backs all three app-level providers.
     */
    public ViewModelComponentBase build2() {
      ac.b_2.a(appModule, yb.a_2.class);
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new AppModule();
      }
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Root component. Its three providers are created once in initialize and kept in fields. Every
   * activity, fragment and view model injection reaches these same provider objects through
   * componentImpl.
   */
  private static final class AppComponentImpl extends ViewModelComponentBase {
    private final AppComponentImpl self = this;

    private final AppModule activityRetainedModule;

    private final yb.a_2 appModule;

    private jc.a_2 applicationScopeProvider;

    private jc.a_2 repositoryProvider;

    private jc.a_2 injectorProvider;

    private AppComponentImpl(yb.a_2 appModule,
        AppModule activityRetainedModule) {
      // Both module fields are assigned before initialize. The switching providers read them back
      // through componentImpl on every get().
      this.activityRetainedModule = activityRetainedModule;
      this.appModule = appModule;
      initialize(appModule, activityRetainedModule);

    }

    private void initialize(final yb.a_2 appModule,
        final AppModule activityRetainedModule) {
      // The ids 0, 1 and 2 select the cases in AppSwitchingProvider.get(). Changing an id without
      // its case sends get() to the default branch, which throws AssertionError.
      this.applicationScopeProvider = ac.a_2.a(new AppSwitchingProvider(self, 0));
      this.repositoryProvider = ac.a_2.a(new AppSwitchingProvider(self, 1));
      this.injectorProvider = ac.a_2.a(new AppSwitchingProvider(self, 2));
    }

    /**
     * Sets applicationScope and preferencesStore on the App. BaseApplication guards its call to
     * inject with a flag.
     */
    private App injectApp(App instance) {
      AppInjections.setStoreProvider(instance, (i0_2) applicationScopeProvider.get());
      AppInjections.setRepositoryProvider(instance, (AppSettings) repositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(App App) {
      injectApp(App);
    }

    @Override
    public Set b() {
      return i8.q_2.O();
    }

    @Override
    public wb.b_2 c() {
      return new ActivityRetainedComponentBuilder(self);
    }

    /**
     * One class serves all three app-level bindings and chooses by id. An unknown id throws
     * AssertionError carrying that id.
     */
    private static final class AppSwitchingProvider implements jc.a_2 {
      private final AppComponentImpl componentImpl;

      private final int id;

      private AppSwitchingProvider(AppComponentImpl componentImpl,
          int id) {
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:  return ScopeFactory.provide(componentImpl.activityRetainedModule);

          // Settings is the only app-level binding that needs both modules: the AppModule and the
          // value derived from appModule.
          case 1:  return SettingsFactory.provide(componentImpl.activityRetainedModule, yb.b_2.a(componentImpl.appModule));

          case 2:  return InjectorFactory.provide(componentImpl.activityRetainedModule);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Each build() creates a new ActivityRetainedComponentImpl attached to the same root.
   */
  private static final class ActivityRetainedComponentBuilder implements wb.b_2 {
    private final AppComponentImpl componentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      return new ActivityRetainedComponentImpl(componentImpl);
    }
  }

  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl self = this;

    private jc.a_2 activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
      initialize();
    }

    private void initialize() {
      // Single binding with id 0. Any other id would reach the AssertionError branch.
      this.activityRetainedLifecycleProvider = ac.a_2.a(new ActivityRetainedSwitchingProvider(componentImpl, self, 0));
    }

    @Override
    public sb.a_2 a(
        ) {
      // The cast must match the type returned by case 0 of ActivityRetainedSwitchingProvider.
      return (sb.a_2) activityRetainedLifecycleProvider.get();
    }

    @Override
    public wb.a_2 b() {
      // Returns a new builder per call. Every activity component it builds shares this retained
      // component and the root.
      return new ActivityComponentBuilder(componentImpl, self);
    }

    private static final class ActivityRetainedSwitchingProvider implements jc.a_2 {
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
        // Only case 0 exists. The fields componentImpl and self are stored but get() does not read
        // them.
        switch (id) {
          case 0:  return dagger.hilt.android.internal.managers.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityComponentBuilder implements wb.a_2 {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;
    }

    @Override
    public ActivityComponentBuilder a(Activity activity) {
      this.activity = (Activity) ac.b_2.b(activity);
      return this;
    }

    @Override
    public AppComponentBase build() {
      ac.b_2.a(activity, Activity.class);
      return new ActivityComponentImpl(componentImpl, retainedImpl, activity);
    }
  }

  /**
   * Activity-level component. Its inject methods read the root's injectorProvider and
   * repositoryProvider; nothing is scoped to the activity.
   */
  private static final class ActivityComponentImpl extends AppComponentBase {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private final ActivityComponentImpl self = this;

    private ActivityComponentImpl(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl, Activity activityParam) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;


    }

    @Override
    public xb.a_2.c_2 a() {
      // Pairs the view model class set with a builder for ViewModelComponentImpl. Components from
      // that builder reach the same root and retained component.
      return xb.b_2.a(getHiltViewModelClasses(), new ViewModelComponentBuilder(componentImpl, retainedImpl));
    }

    @Override
    public void inject(MainActivity MainActivity) {
      injectMainActivity(MainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // MainActivity and PlashActivity receive the same two bindings. A new shared field needs
      // adding in both inject methods.
      ActivityInjections.setInjector(instance, (DispatchingInjector) componentImpl.injectorProvider.get());
      MainActivityHelper.setProvider(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PlashActivity PlashActivity) {
      injectSplashActivity(PlashActivity);
    }

    private PlashActivity injectSplashActivity(PlashActivity instance) {
      ActivityInjections.setInjector(instance, (DispatchingInjector) componentImpl.injectorProvider.get());
      PlashActivityHelper.setProvider(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    @Override
    public wb.c_2 d() {
      return new FragmentComponentBuilder(componentImpl, retainedImpl, self);
    }

    /**
     * Lists the same two view models that ViewModelComponentImpl.a() maps by name. Adding a view
     * model means updating both places.
     */
    public Set getHiltViewModelClasses(
        ) {
      return i8.q_2.a0(MoreViewModelKey.provide(), SplashViewModelKey.provide());
    }
  }

  /**
   * Each build() makes a new FragmentComponentImpl under this activity component.
   */
  private static final class FragmentComponentBuilder implements wb.c_2 {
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
    public ActivityComponentBase build() {
      ac.b_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(componentImpl, retainedImpl, activityImpl, fragment);
    }

    @Override
    public FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = (Fragment) ac.b_2.b(fragment);
      return this;
    }
  }

  /**
   * Fragment-level component. Each inject method writes only AppSettings, taken from the root
   * repositoryProvider.
   */
  private static final class FragmentComponentImpl extends ActivityComponentBase {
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

    @Override
    public void inject(BusDetailsFragment BaseFragment) {
      injectBaseActivity(BaseFragment);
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
      injectMapFragment(RouteMapFragment);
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
      injectBaseFragment(HomeFragment);
    }

    /**
     * Delegates to the activity component, so a fragment gets the same view model classes and
     * builder as its activity.
     */
    @Override
    public xb.a_2.c_2 a() {
      return activityImpl.a();
    }

    private BusDetailsFragment injectBaseActivity(BusDetailsFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private BusInfoFragment injectBusInfoFragment(BusInfoFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private BusRouteTabFragment injectBusRouteTabFragment(BusRouteTabFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private LanguageChangeFragment injectLanguageChangeFragment(LanguageChangeFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private RouteMapFragment injectMapFragment(RouteMapFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private SettingDarkModeFragment injectSettingDarkModeFragment(SettingDarkModeFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private SettingFragment injectSettingFragment(SettingFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private StationMapViewFragment injectStationMapViewFragment(StationMapViewFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private SupportFragment injectSupportFragment(SupportFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }

    private HomeFragment injectBaseFragment(HomeFragment instance) {
      FragmentInjections.setAppSettings(instance, (AppSettings) componentImpl.repositoryProvider.get());
      return instance;
    }
  }

  /**
   * Both the SavedStateHandle-like value and the lifecycle must be passed in before build(), which
   * hands both to the component.
   */
  private static final class ViewModelComponentBuilder implements wb.d_2 {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private e0_2 savedStateHandle;

    private sb.c_2 lifecycle;

    private ViewModelComponentBuilder(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;
    }

    @Override
    public ViewModelComponentBuilder b(e0_2 handle) {
      this.savedStateHandle = (e0_2) ac.b_2.b(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder a(sb.c_2 viewModelLifecycle) {
      this.lifecycle = (sb.c_2) ac.b_2.b(viewModelLifecycle);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      ac.b_2.a(savedStateHandle, e0_2.class);
      ac.b_2.a(lifecycle, sb.c_2.class);
      return new ViewModelComponentImpl(componentImpl, retainedImpl, savedStateHandle, lifecycle);
    }
  }

  private static final class ViewModelComponentImpl extends FragmentComponentBase {
    private final AppComponentImpl componentImpl;

    private final ActivityRetainedComponentImpl retainedImpl;

    private final ViewModelComponentImpl self = this;

    private jc.a_2 moreViewModelProvider;

    private jc.a_2 splashViewModelProvider;

    private ViewModelComponentImpl(AppComponentImpl componentImpl,
        ActivityRetainedComponentImpl retainedImpl, e0_2 savedStateHandleParam,
        sb.c_2 lifecycleParam) {
      this.componentImpl = componentImpl;
      this.retainedImpl = retainedImpl;

      initialize(savedStateHandleParam, lifecycleParam);

    }

    /**
     * These providers are used as they are, without the wrapper applied in the root. Each get()
     * constructs a new view model.
     */
    private void initialize(final e0_2 savedStateHandleParam,
        final sb.c_2 lifecycleParam) {
      this.moreViewModelProvider = new ViewModelSwitchingProvider(componentImpl, retainedImpl, self, 0);
      this.splashViewModelProvider = new ViewModelSwitchingProvider(componentImpl, retainedImpl, self, 1);
    }

    @Override
    public Map a() {
      // Keys are the fully qualified class names as literal strings. Renaming or moving
      // MoreViewModel or SplashViewModel needs the string changed by hand.
      return i8.o_2.g("bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel", moreViewModelProvider, "bd.com.dhakacitybusroute.ui.viewmodel.SplashViewModel", splashViewModelProvider);
    }

    private static final class ViewModelSwitchingProvider implements jc.a_2 {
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
        // whatever the root repositoryProvider returns.
        switch (id) {
          case 0:  return new MoreViewModel((AppSettings) componentImpl.repositoryProvider.get());

          case 1:  return new SplashViewModel((AppSettings) componentImpl.repositoryProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
