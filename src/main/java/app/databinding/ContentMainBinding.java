/*
 * Keeps the main screen's views as final public fields, which a subclass constructor fills once
 * from its looked-up views and which never change afterwards. The view model is only stored in a
 * protected field, and getViewModel hands it back. Whether setting it rebinds anything is left to
 * the subclass. The static inflate methods pass the layout id to ViewDataBinding.inflateInternal,
 * which builds the concrete binding for that layout. The one-argument form supplies the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the main layout's views: two ad views, a bottom navigation with three toggles, a toolbar
 * and a ViewPager2. No data is bound here.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BubbleNavigationLinearView bottomNavigation;

  @NonNull
  public final AdView bottomAd;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout navContainer;

  @NonNull
  public final BubbleToggleView navHomeToggle;

  @NonNull
  public final BubbleToggleView navBusToggle;

  @NonNull
  public final BubbleToggleView navMoreToggle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AdView topAd;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a subclass's setViewModel stores one, and getViewModel returns whatever is stored
   * here.
   */
  protected MoreViewModel viewModel;

  /**
   * Views are passed by position. topAd and bottomAd share a type, and so do the three toggles, so
   * a swapped argument still compiles.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView topAd, AdView bottomAd, AppBarLayout appBar,
      BubbleNavigationLinearView bottomNavigation, Barrier barrier,
      LinearLayout navContainer, BubbleToggleView navHomeToggle,
      BubbleToggleView navBusToggle, BubbleToggleView navMoreToggle,
      ConstraintLayout rootLayout, MaterialToolbar toolbar, ViewPager2 viewPager) {
    // The local field count tells the base class how many observable slots to track.
    // ContentMainBindingImpl passes zero, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.topAd = topAd;
    this.bottomAd = bottomAd;
    this.appBar = appBar;
    this.bottomNavigation = bottomNavigation;
    this.barrier = barrier;
    this.navContainer = navContainer;
    this.navHomeToggle = navHomeToggle;
    this.navBusToggle = navBusToggle;
    this.navMoreToggle = navMoreToggle;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Subclasses choose whether storing the view model also schedules a rebind.
   * ContentMainBindingImpl only stores it.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so the result matches the two-argument form given
    // that same component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.content_main, null, false, bindingComponent);
  }
}
