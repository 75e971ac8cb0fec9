/*
 * Declares the view fields and the view-model slot for the fragment_top layout, and offers static
 * inflate methods that build it. The inflate methods hand the layout id to
 * ViewDataBinding.inflateInternal, which creates the concrete binding. That binding's constructor
 * fills every final view field once. A subclass stores the view model through setViewModel, and
 * getViewModel reads it back; this class only keeps the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.dhakacitybusroute.ui.custom.AutoCompleteSearch;
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

import com.google.android.material.card.MaterialCardView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class FragmentTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AutoCompleteSearch destinationSearch;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AutoCompleteSearch originSearch;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final MaterialCardView secondaryCard;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final AppCompatImageView swapIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds the model last passed to setViewModel. It is null until then, and subclass bindings and
   * callbacks read it.
   */
  protected MoreViewModel viewModel;

  /**
   * The parameter order differs from the field order, so a caller must match views by position in
   * this call. _localFieldCount tells the base class how many observable sources the subclass may
   * register.
   */
  protected FragmentTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView searchCard, ConstraintLayout contentLayout,
      AutoCompleteSearch destinationSearch, AutoCompleteSearch originSearch,
      AppCompatImageView locationIcon, AppCompatImageView favoriteIcon,
      AppCompatImageView menuIcon, AppCompatImageView swapIcon, ScrollingPagerIndicator pagerIndicator,
      MaterialCardView secondaryCard, TextView emptyText, ProgressBar progressBar,
      ConstraintLayout footerLayout, RecyclerView recyclerView,
      RecyclerView secondRecyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCard = searchCard;
    this.contentLayout = contentLayout;
    this.destinationSearch = destinationSearch;
    this.locationIcon = locationIcon;
    this.favoriteIcon = favoriteIcon;
    this.menuIcon = menuIcon;
    this.originSearch = originSearch;
    this.pagerIndicator = pagerIndicator;
    this.secondaryCard = secondaryCard;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.swapIcon = swapIcon;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable MoreViewModel viewModel);

  /**
   * Returns null before any setViewModel call, or after one made with null.
   */
  @Nullable
  public MoreViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add the root view itself.
   */
  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_top, null, false, bindingComponent);
  }
}
