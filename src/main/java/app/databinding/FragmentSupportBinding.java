/*
 * Declares the support layout's views and inflates that layout by its LayoutIds id. The views are
 * six item texts, a subtitle, a toolbar and five guidelines inside a coordinator and constraint
 * layout. FragmentSupportBindingImpl finds the views through its id map and passes them into the
 * constructor here by position, and each view is then kept in a final field for callers to read or
 * change directly. The subclass's setViewModel fills the protected viewModel field without
 * requesting a rebind, and getViewModel just returns it, so it is null until set. No expression is
 * bound, so any text in these views comes from the layout or from callers that set it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the support layout's views. No data is bound; the view model is only stored.
 */
public abstract class FragmentSupportBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * itemText1 to itemText6 are filled by their own names, not by slot order: the subclass takes
   * itemText1 from slot 12, itemText2 from 11 and itemText3 from 10.
   */
  @NonNull
  public final AppCompatTextView itemText1;

  @NonNull
  public final AppCompatTextView itemText2;

  @NonNull
  public final AppCompatTextView itemText3;

  @NonNull
  public final AppCompatTextView itemText4;

  @NonNull
  public final AppCompatTextView itemText5;

  @NonNull
  public final AppCompatTextView itemText6;

  @NonNull
  public final Guideline rootGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline rootTopGuideline;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topGuideline2;

  /**
   * Only stored: no binding expression reads it, so setting it changes no view.
   */
  protected MoreViewModel viewModel;

  /**
   * The parameter order differs from the field order. Subclasses pass views by position, and
   * swapping two Guidelines or two AppCompatTextViews still compiles, so the order must match
   * exactly.
   */
  protected FragmentSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Guideline bottomGuideline, Guideline rootGuideline,
      CoordinatorLayout coordinatorLayout, ConstraintLayout rootLayout, Guideline rootTopGuideline,
      Guideline topGuideline, AppCompatTextView subtitleText,
      MaterialToolbar toolbar, Guideline topGuideline2, AppCompatTextView itemText1,
      AppCompatTextView itemText2, AppCompatTextView itemText3, AppCompatTextView itemText4,
      AppCompatTextView itemText5, AppCompatTextView itemText6) {
    // The subclass passes 0 as _localFieldCount, since it tracks no observable value.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomGuideline = bottomGuideline;
    this.coordinatorLayout = coordinatorLayout;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemText4 = itemText4;
    this.itemText5 = itemText5;
    this.itemText6 = itemText6;
    this.rootGuideline = rootGuideline;
    this.rootLayout = rootLayout;
    this.rootTopGuideline = rootTopGuideline;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.topGuideline = topGuideline;
    this.topGuideline2 = topGuideline2;
  }

  /**
   * Implementations may only store the view model without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @Nullable
  public MoreViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's current default binding component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_support, null, false, bindingComponent);
  }
}
