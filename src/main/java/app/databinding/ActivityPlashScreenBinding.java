/*
 * Declares the splash layout's binding type: its three views as public fields, the view model
 * slot, and inflate methods; a subclass implements setViewModel and the bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.viewmodel.SplashViewModel;
import app.inject.LayoutIds;

public abstract class ActivityPlashScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, null until set.
   */
  protected SplashViewModel viewModel;

  protected ActivityPlashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ProgressBar progressBar, ConstraintLayout rootLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityPlashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent; the result is whatever binding the mapper creates for
    // activity_plash_screen, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_plash_screen, null, false, bindingComponent);
  }
}
