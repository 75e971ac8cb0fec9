/*
 * Maps the station info row's views into a five-slot array and hands slots 1 to 4 to the base
 * binding. The outer LinearLayout stays private. The layout has no bound expressions, so the dirty
 * flag only records whether an empty bind pass is still owed. The constructor sets it to -1 and
 * then to 1 through invalidateAll. hasPendingBindings then reports true until executeBindings
 * resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.inject.ViewIds;

/**
 * A binding with no expressions. Dirty bit 1 only marks the first pass.
 */
public class ItemStationInfoBindingImpl extends ItemStationInfoBinding {
   private static final SparseIntArray sViewIds = new SparseIntArray();
   private long dirtyFlags;
   /**
    * The outer LinearLayout in slot 0. The public rootLayout is the inner ConstraintLayout in slot
    * 1.
    */
   private final LinearLayout mboundView0;

   static {
      // Slot 0 is absent from this map, so it holds the root. The inner ConstraintLayout takes
      // slot 1.
      sViewIds.put(ViewIds.rowLayout, 1);
      sViewIds.put(ViewIds.titleView, 2);
      sViewIds.put(ViewIds.leftIcon, 3);
      sViewIds.put(ViewIds.rightIcon, 4);
   }

   public ItemStationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 5 covers slots 0 to 4.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
   }

   private ItemStationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's parameter order, not slot order.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (ConstraintLayout)bindings[1], (AppCompatImageView)bindings[4], (TextView)bindings[2]);
      // This value is short-lived; invalidateAll below replaces it with 1.
      this.dirtyFlags = -1L;
      this.mboundView0 = (LinearLayout)bindings[0];
      // The root's tag is cleared before setRootTag stores this binding on the root view.
      this.mboundView0.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Only the flag write is locked; requestRebind runs after the lock is released.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // No view is written here; resetting the flag to 0 is the whole bind pass.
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
      // With zero local fields nothing is observed, and returning false never schedules a rebind.
      return false;
   }
}
