/*
 * Binds the splash progress bar to the view model's splash LiveData. setViewModel and LiveData
 * changes each set a dirty bit and request a rebind; executeBindings then reads
 * getSplashVisible(), moves the slot 0 observer to it and turns its Boolean into a visibility. The
 * image view is found by id, the progress bar and root not by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bd.com.dhakacitybusroute.ui.viewmodel.SplashViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

/**
 * Binds the splash layout. Only the progress bar's visibility is bound, read from
 * getSplashVisible().
 */
public class ActivityPlashScreenBindingImpl extends ActivityPlashScreenBinding {

  @Nullable
  private static final SparseIntArray ids;

  static {
    ids = new SparseIntArray();
    ids.put(ViewIds.splashImage, 2);
  }

  // 0x1: observed LiveData changed, 0x2: view model set, 0x4: rebind everything
  private long dirtyFlags = -1L;

  public ActivityPlashScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 root layout, 1 progress bar, 2 image view, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ids));
  }

  private ActivityPlashScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the LiveData observed in slot 0.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (ProgressBar) bindings[1],
        (ConstraintLayout) bindings[0]);
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeViewModelData(MutableLiveData<Boolean> lifecycleOwner, int fieldId) {
    // A LiveData change arrives with fieldId 0; any other id leaves the flags alone and returns
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SplashViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that viewModel changed before the rebind is scheduled.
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
      // Assigns 0x4, dropping other pending bits; 0x4 alone still passes the 0x7 test in
      // executeBindings.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SplashViewModel) variable);
    } else {
      // Any id but BR.viewModel is refused, so the caller gets false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // Flags are copied and cleared under the lock, so a change during this pass sets fresh bits
      // and schedules another.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean viewModelDataGetValue = null;
    int viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataToInt = 0;
    SplashViewModel viewModel = this.viewModel;

    LiveData<Boolean> viewModelData = null;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        viewModelData = viewModel.getSplashVisible();
      }
      // Moves the observer to the current LiveData; with a null view model slot 0 is cleared and
      // nothing is observed.
      updateLiveDataRegistration(0, viewModelData);

      if (viewModelData != null) {
        viewModelDataGetValue = viewModelData.getValue();
      }
      // safeUnbox turns null into false, so a missing view model or unset value leaves the bar
      // invisible. Example: getValue() true gives VISIBLE.
      boolean viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelData = ViewDataBinding.safeUnbox(viewModelDataGetValue);

      if((dirtyFlags & 0x7L) != 0) {
        if(viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelData) {
                    dirtyFlags |= 0x10L;
        }
        else {
                    dirtyFlags |= 0x8L;
        }
      }

      // false gives INVISIBLE, not GONE as in the station map binding, so the bar keeps its space
      // and the layout does not shift when it appears.
      viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataToInt = (viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelData) ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.progressBar.setVisibility(viewModelDataAndroidxDatabindingViewDataBindingSafeUnboxViewModelDataToInt);
    }
  }
}
