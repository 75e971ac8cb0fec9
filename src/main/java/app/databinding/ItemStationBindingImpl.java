/*
 * Wraps an inflated station item. mapBindings fills a two-slot array, with slot 0 as the
 * ConstraintLayout root and slot 1 as the text view. The private constructor passes slot 1 to the
 * base and keeps the root. The flag word is touched only under the instance lock, and setVariable
 * accepts every id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.inject.ViewIds;

/**
 * A binding with no expressions. Dirty bit 2 only marks the first pass, and executeBindings()
 * just clears it.
 */
public class ItemStationBindingImpl extends ItemStationBinding {
   private static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Starts at 0 by Java default. The constructor sets it to -1, and invalidateAll sets it to 2
    * before the constructor returns.
    */
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      sViewIds.put(ViewIds.textView, 1);
   }

   public ItemStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewIds));
   }

   private ItemStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // With 0 local fields there is nothing to observe, so onFieldChange() always returns
      // false.
      super(bindingComponent, root, 0, (TextView)bindings[1]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Clears the root's tag once mapping has read it. setRootTag then records this binding on
      // the root view.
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

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
