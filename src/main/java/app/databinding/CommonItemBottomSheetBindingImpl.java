/*
 * Binds the bottom sheet label to the MoreViewModel's picker title LiveData. Setting the view
 * model or a change of that LiveData sets a dirty bit and requests a rebind; executeBindings reads
 * getPickerTitle(), moves the slot 0 observer to it and sets the label's text through
 * TextViewBindingAdapter. The image, inner layout and list are found by id and passed to the base
 * class, while the outer LinearLayout and label stay private.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the bottom sheet layout. The label's text comes from getPickerTitle().
 */
public class CommonItemBottomSheetBindingImpl extends CommonItemBottomSheetBinding {

  @Nullable
  private static final SparseIntArray ids;

  static {
    ids = new SparseIntArray();
    ids.put(ViewIds.moreLayout, 2);
    ids.put(ViewIds.moreImage, 3);
    ids.put(ViewIds.moreList, 4);
  }

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final MaterialTextView label;

  // 0x1: observed LiveData changed, 0x2: view model set, 0x4: rebind everything
  private long dirtyFlags = -1L;

  public CommonItemBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 outer LinearLayout, 1 label, then 2 to 4 from the ids table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ids));
  }

  private CommonItemBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: image is slot 3, layout slot 2, list slot 4.
    super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[2],
        (RecyclerView) bindings[4]);
    this.container = (LinearLayout) bindings[0];
    // The container and label tags are cleared once they have been mapped.
    this.container.setTag(null);
    this.label = (MaterialTextView) bindings[1];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeViewModelData(MutableLiveData<String> lifecycleOwner, int fieldId) {
    // Only fieldId 0, the whole-value change a LiveData update reports, marks the binding dirty.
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
      // Assignment, not OR: pending bits are replaced by 0x4, which still forces a full pass.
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
      // Other variable ids are refused and left unset.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelData((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and zeroing the flags together means bits set by a later change schedule another
      // pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelDataGetValue = null;
    MoreViewModel viewModel = this.viewModel;

    LiveData<String> viewModelData = null;

    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        viewModelData = viewModel.getPickerTitle();
      }
      // Called even when viewModelData is null, which drops the observer left from an earlier view
      // model.
      updateLiveDataRegistration(0, viewModelData);

      if (viewModelData != null) {
        viewModelDataGetValue = viewModelData.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no view model or no value yet, null is passed on to TextViewBindingAdapter.setText.
      TextViewBindingAdapter.setText(this.label, viewModelDataGetValue);
    }
  }
}
