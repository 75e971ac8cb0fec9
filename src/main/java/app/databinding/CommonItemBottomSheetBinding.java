/*
 * Declares the bottom sheet binding type: the image, root layout and list as public fields, a
 * protected MoreViewModel slot, an abstract setter and inflate methods. Unlike the splash binding,
 * it has no getter for the view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

/**
 * Holds the bottom sheet layout's public views. The subclass keeps further views privately.
 */
public abstract class CommonItemBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel; null until set.
   */
  protected MoreViewModel viewModel;

  protected CommonItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, ConstraintLayout rootLayout, RecyclerView recyclerView) {
    // _localFieldCount is passed on unchanged; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  @NonNull
  public static CommonItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach; the result is the binding the mapper creates for
    // common_item_bottom_sheet, cast to this type.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.common_item_bottom_sheet, null, false, bindingComponent);
  }
}
