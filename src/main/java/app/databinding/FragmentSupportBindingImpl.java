/*
 * Fills the support screen's base-class view fields from a 16-slot view array and binds nothing to
 * data. The view model is stored when set, but no dirty bit or rebind follows and no live data is
 * registered. executeBindings only clears the flags, so hasPendingBindings turns false after the
 * first pass that invalidateAll requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class FragmentSupportBindingImpl extends FragmentSupportBinding {

  /**
   * Slot 0, the coordinator, is not listed; it is the tagged view whose tag the constructor
   * clears. Indices 1 to 15 must match the casts in the constructor.
   */
  @Nullable
  private static final SparseIntArray ids;

  static {
    ids = new SparseIntArray();
    ids.put(ViewIds.appBar, 1);
    ids.put(ViewIds.toolbar, 2);
    ids.put(ViewIds.rootLayout, 3);
    ids.put(ViewIds.topGuideline2, 4);
    ids.put(ViewIds.bottomGuideline, 5);
    ids.put(ViewIds.topGuideline, 6);
    ids.put(ViewIds.rootGuideline, 7);
    ids.put(ViewIds.rootTopGuideline, 8);
    ids.put(ViewIds.subtitleText, 9);
    ids.put(ViewIds.itemText3, 10);
    ids.put(ViewIds.itemText2, 11);
    ids.put(ViewIds.itemText1, 12);
    ids.put(ViewIds.itemText5, 13);
    ids.put(ViewIds.itemText4, 14);
    ids.put(ViewIds.itemText6, 15);
  }

  // 0x2: rebind everything
  private long dirtyFlags = -1L;

  public FragmentSupportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots cover indices 0 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, ids));
  }

  private FragmentSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 means no observable slot exists, matching onFieldChange, which always
    // returns false.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Guideline) bindings[5], (Guideline) bindings[7],
        (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[3], (Guideline) bindings[8], (Guideline) bindings[6],
        (AppCompatTextView) bindings[9], (MaterialToolbar) bindings[2], (Guideline) bindings[4], (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[15]);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable MoreViewModel viewModel) {
    // Only stores the model; no expression reads it, so no rebind is requested.
    this.viewModel = viewModel;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is nonzero, so hasPendingBindings reports true until the requested pass runs.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than viewModel, so the caller can tell the variable is
    // unknown here.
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
    // With no registered slots, every field change is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clears the flags without touching any view; the views keep whatever the inflated layout
      // gave them.
      dirtyFlags = 0;
    }
  }
}
