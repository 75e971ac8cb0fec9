/*
 * Fills the base class's view fields from an 11-slot view array and keeps one LiveData
 * registration in slot 0. setViewModel, a change in the registered data or invalidateAll each set
 * a dirty bit and request a rebind. executeBindings snapshots and clears the bits under the lock,
 * then fetches the loading data from the current view model and re-registers it. True maps to
 * VISIBLE; false or null maps to GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds the station map layout. The only bound value is the progress bar's visibility, read from
 * isLoading().
 */
public class FragmentStationMapviewBindingImpl extends FragmentStationMapviewBinding {

  /**
   * Slots 0 and 1, the coordinator and the progress bar, are not listed; they are the tagged views
   * whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray ids;

  static {
    ids = new SparseIntArray();
    ids.put(ViewIds.appBar, 2);
    ids.put(ViewIds.toolbar, 3);
    ids.put(ViewIds.rootLayout, 4);
    ids.put(ViewIds.topGuideline2, 5);
    ids.put(ViewIds.bottomGuideline, 6);
    ids.put(ViewIds.topGuideline, 7);
    ids.put(ViewIds.rootGuideline, 8);
    ids.put(ViewIds.rootTopGuideline, 9);
    ids.put(ViewIds.fragmentContainer, 10);
  }

  // 0x1: observed LiveData changed, 0x2: view model set, 0x4: rebind everything
  private long dirtyFlags = -1L;

  public FragmentStationMapviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover indices 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, ids));
  }

  private FragmentStationMapviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 gives the single slot used for the loading data.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (Guideline) bindings[6], (Guideline) bindings[8],
        (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[4], (FragmentContainerView) bindings[10],
        (Guideline) bindings[9], (ProgressBar) bindings[1], (Guideline) bindings[7], (MaterialToolbar) bindings[3],
        (Guideline) bindings[5]);
    this.coordinatorLayout.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The parameter is the registered loading data. Only fieldId 0 sets 0x1, and true asks the base
   * class to rebind.
   */
  private boolean onChangeViewModelData(MutableLiveData<Boolean> lifecycleOwner, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MoreViewModel viewModel) {
    // Sets 0x2 even when the same model is passed again, so the next pass re-fetches and
    // re-registers the data.
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assignment leaves only 0x4, which still falls inside the 0x7 mask, so the next pass reads
      // the data and sets visibility.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MoreViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any slot other than 0 is ignored and reported as unhandled.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean viewModelDataGetValue = null;
    int viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataToInt = 0;
    MoreViewModel viewModel = this.viewModel;

    LiveData<Boolean> viewModelData = null;

    // Example: after setViewModel with a model whose data holds true, dirtyFlags is 0x2, the mask
    // passes and the bar becomes VISIBLE. With no model, viewModelData stays null, the old
    // registration is dropped and the bar becomes GONE.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        viewModelData = viewModel.isLoading();
      }
      updateLiveDataRegistration(0, viewModelData);

      if (viewModelData != null) {
        viewModelDataGetValue = viewModelData.getValue();
      }
      boolean viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelData = ViewDataBinding.safeUnbox(viewModelDataGetValue);

      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelData) {
                    dirtyFlags |= 0x10L;
        }
        else {
                    dirtyFlags |= 0x8L;
        }
      }

      // safeUnbox turns a null value into false, so data with no value yet hides the bar.
      viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataToInt = (viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelData) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs on any pass that had one of the three low bits, so the visibility is written even
      // when unchanged.
      this.progressBar.setVisibility(viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataToInt);
    }
  }
}
