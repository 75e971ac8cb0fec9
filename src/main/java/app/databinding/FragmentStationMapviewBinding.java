/*
 * Declares the station map layout's views and view model field, and inflates that layout by its
 * LayoutIds id through ViewDataBinding.inflateInternal. FragmentStationMapviewBindingImpl finds
 * the views through its id map and passes them to the constructor here by position, and each view
 * is then kept in a final field. The subclass also implements setViewModel: it stores the model in
 * the protected viewModel field, marks it dirty and requests a rebind. getViewModel only returns
 * that field, so it reads null until setViewModel has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the station map layout's views: a toolbar, a progress bar and the container the map
 * fragment goes into, plus the view model the concrete binding reads.
 */
public abstract class FragmentStationMapviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The only view the subclass changes: it is VISIBLE when isLoading() holds true, and GONE when
   * the value is false, has no value yet or there is no view model.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rootGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline rootTopGuideline;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topGuideline2;

  /**
   * Written only by the subclass's setViewModel, so it is null until then, and null again if null
   * is passed.
   */
  protected MoreViewModel viewModel;

  /**
   * Views are passed by position, and the five Guidelines share a type, so a swapped argument
   * still compiles.
   */
  protected FragmentStationMapviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Guideline bottomGuideline, Guideline rootGuideline,
      CoordinatorLayout coordinatorLayout, ConstraintLayout rootLayout,
      FragmentContainerView fragmentContainer, Guideline rootTopGuideline, ProgressBar progressBar,
      Guideline topGuideline, MaterialToolbar toolbar, Guideline topGuideline2) {
    // Java requires this call first; _localFieldCount is how many observed slots the base class
    // tracks, and the subclass passes 1 for the loading LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomGuideline = bottomGuideline;
    this.rootGuideline = rootGuideline;
    this.coordinatorLayout = coordinatorLayout;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.rootTopGuideline = rootTopGuideline;
    this.progressBar = progressBar;
    this.topGuideline = topGuideline;
    this.toolbar = toolbar;
    this.topGuideline2 = topGuideline2;
  }

  /**
   * The subclass stores the model, sets dirty bit 0x2 and requests a rebind, so the next pass
   * re-reads isLoading() and moves its observer to the new LiveData.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentStationMapviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's current default binding component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStationMapviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_station_mapview, null, false, bindingComponent);
  }
}
