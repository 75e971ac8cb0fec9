/*
 * Wires the map layout's views to the base class fields and keeps the dirty-flag bookkeeping that
 * ViewDataBinding expects, with nothing to bind. mapBindings fills a seven-slot array, and the
 * private constructor casts each slot. invalidateAll then schedules a pass whose executeBindings
 * resets the flags to 0; hasPendingBindings is true only between those two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

/**
 * A binding with no expressions. executeBindings() only clears dirty bit 2, which
 * invalidateAll() sets.
 */
public class FragmentMapviewBindingImpl extends FragmentMapviewBinding {
   /**
    * Slot numbers for mapBindings; slot 0 has no id entry and becomes rootLayout.
    */
   private static final SparseIntArray sViewIds = new SparseIntArray();
   private long dirtyFlags;

   static {
      sViewIds.put(ViewIds.middleGuideline, 1);
      sViewIds.put(ViewIds.endGuideline, 2);
      sViewIds.put(ViewIds.bottomGuideline, 3);
      sViewIds.put(ViewIds.startGuideline, 4);
      sViewIds.put(ViewIds.topGuideline, 5);
      sViewIds.put(ViewIds.fragmentContainer, 6);
   }

   public FragmentMapviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
   }

   private FragmentMapviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (Guideline)bindings[2], (Guideline)bindings[4], (FragmentContainerView)bindings[6], (ConstraintLayout)bindings[0], (Guideline)bindings[5], (Guideline)bindings[3], (Guideline)bindings[1]);
      // invalidateAll, three lines down, replaces this -1 with 2.
      this.dirtyFlags = -1L;
      // Clears rootLayout's tag once mapBindings has used it to fill slot 0.
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   /**
    * Only BR.viewModel is accepted and passed to setViewModel; any other id returns false.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
         setViewModel((MoreViewModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Returns false for any field, because the constructor registers zero observed fields.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setViewModel(MoreViewModel viewModel) {
      // Only stores the model. No dirty bit is set, because executeBindings() reads nothing from
      // it.
      this.viewModel = viewModel;
   }
}
