/*
 * Keeps two switches in sync with one Boolean LiveData on MoreViewModel, in both directions. Model
 * to view: setModel or a LiveData change sets a dirty bit and requests a rebind, and
 * executeBindings re-registers the LiveData as local field 0, reads its value and sets both
 * switches. View to model: setListeners, applied on a bit-4 pass, makes each check change call
 * onCheckedChanged through a CheckedListener and then run an inverse listener that writes back
 * into englishSelected. Outside the constructor, dirtyFlags is only read or written inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;
import app.listener.CheckedListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds two switches to one englishSelected LiveData: the second switch shows its value and the first
 * always shows the inverse. Dirty bits: 1 means englishSelected changed, 2 means the model was
 * replaced, 4 means a full rebind.
 */
public class FragmentLanguageChangeBindingImpl extends FragmentLanguageChangeBinding implements CheckedListener.CheckedChangeHandler {
   /**
    * Slots 0, 1 and 2 have no entry here; they are the coordinator and the two switches, which
    * mapBindings finds by their binding tags.
    */
   private static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Paired with darkModeListener on checkBoxDarkMode: the plain listener reports the change with
    * id 2, and this inverse one stores the negated state in englishSelected.
    */
   private androidx.databinding.InverseBindingListener darkModeInverseListener;
   private final CompoundButton.OnCheckedChangeListener darkModeListener;
   /**
    * Paired with notificationListener on checkBoxMonochrome; it stores the switch state unchanged,
    * and its CheckedListener uses id 1.
    */
   private androidx.databinding.InverseBindingListener notificationInverseListener;
   private final CompoundButton.OnCheckedChangeListener notificationListener;
   /**
    * executeBindings copies the flags and sets them to 0 under the lock, then works from that
    * copy, so bits set during a pass wait for the next one.
    */
   private long dirtyFlags;

   static {
      // Each value is the slot the private constructor reads; for example, slot 5 becomes
      // tabContainer and slot 13 becomes backup.
      sViewIds.put(ViewIds.appBarLayout, 3);
      sViewIds.put(ViewIds.toolbar, 4);
      sViewIds.put(ViewIds.contentLayout, 5);
      sViewIds.put(ViewIds.middleGuideline, 6);
      sViewIds.put(ViewIds.endGuideline, 7);
      sViewIds.put(ViewIds.bottomGuideline, 8);
      sViewIds.put(ViewIds.startGuideline, 9);
      sViewIds.put(ViewIds.topGuideline, 10);
      sViewIds.put(ViewIds.radioGroup, 11);
      sViewIds.put(ViewIds.firstOptionLayout, 12);
      sViewIds.put(ViewIds.firstOptionText, 13);
      sViewIds.put(ViewIds.secondOptionLayout, 14);
      sViewIds.put(ViewIds.secondOptionText, 15);
   }

   public FragmentLanguageChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIds));
   }

   private FragmentLanguageChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the number of observed local fields. Only englishSelected, field 0, is observed.
      super(bindingComponent, root, 1, (AppBarLayout)bindings[3], (Guideline)bindings[7], (MaterialTextView)bindings[13], (ConstraintLayout)bindings[12], (Guideline)bindings[9], (CoordinatorLayout)bindings[0], (MaterialTextView)bindings[15], (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[5], (RadioGroup)bindings[11], (Guideline)bindings[10], (Guideline)bindings[8], (SwitchMaterial)bindings[2], (SwitchMaterial)bindings[1], (MaterialToolbar)bindings[4], (Guideline)bindings[6]);
      // Runs after darkModeListener on each check change of checkBoxDarkMode. Example: checking it
      // with a model present stores false, and a rebind triggered by that LiveData change leaves
      // checkBoxMonochrome unchecked.
      this.darkModeInverseListener = new androidx.databinding.InverseBindingListener() {
         @Override
         public void onChange() {
            boolean checked = FragmentLanguageChangeBindingImpl.this.checkBoxDarkMode.isChecked();
            MoreViewModel currentModel = FragmentLanguageChangeBindingImpl.this.model;
            boolean fallback = false;
            boolean hasModel;
            if(currentModel != null) {
               hasModel = true;
            } else {
               hasModel = false;
            }
            boolean hasEnglishSelected;
            if(hasModel) {
               androidx.lifecycle.MutableLiveData englishSelected = currentModel.getEnglishSelected();
               if(englishSelected != null) {
                  hasEnglishSelected = true;
               } else {
                  hasEnglishSelected = fallback;
               }
               if(hasEnglishSelected) {
                  // Writes the negation, so checking the first switch stores false. Nothing is
                  // written when the model or its englishSelected is null.
                  englishSelected.setValue(checked ^ true);
                  return;
               }
            }

         }
      };
      // Uses the same null checks as the dark mode listener; unchecking checkBoxMonochrome stores
      // false, which drives checkBoxDarkMode to checked on the next binding pass.
      this.notificationInverseListener = new androidx.databinding.InverseBindingListener() {
         @Override
         public void onChange() {
            boolean checked = FragmentLanguageChangeBindingImpl.this.checkBoxMonochrome.isChecked();
            MoreViewModel currentModel = FragmentLanguageChangeBindingImpl.this.model;
            boolean fallback = false;
            boolean hasModel;
            if(currentModel != null) {
               hasModel = true;
            } else {
               hasModel = false;
            }
            boolean hasEnglishSelected;
            if(hasModel) {
               androidx.lifecycle.MutableLiveData englishSelected = currentModel.getEnglishSelected();
               if(englishSelected != null) {
                  hasEnglishSelected = true;
               } else {
                  hasEnglishSelected = fallback;
               }
               if(hasEnglishSelected) {
                  // Writes the switch state unchanged, into the same englishSelected that the first
                  // switch inverts.
                  englishSelected.setValue(checked);
                  return;
               }
            }

         }
      };
      // invalidateAll at the end of this constructor overwrites the -1 with 4 before any binding
      // pass reads it.
      this.dirtyFlags = -1L;
      // These are the three views that have no id entry in sViewIds; their tags are cleared once
      // mapBindings has filled the array.
      this.coordinator.setTag(null);
      this.checkBoxDarkMode.setTag(null);
      this.checkBoxMonochrome.setTag(null);
      this.setRootTag(root);
      // The ids choose the branch in onCheckedChanged: 2 posts the inverted change and 1 the
      // direct one.
      this.darkModeListener = new CheckedListener(this, 2);
      this.notificationListener = new CheckedListener(this, 1);
      this.invalidateAll();
   }

   /**
    * LiveData notifications arrive with fieldId 0. That id sets bit 1 and returns true, which
    * makes ViewDataBinding request a rebind; any other id marks nothing.
    */
   private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData englishSelected, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
   }

   public void invalidateAll() {
      synchronized(this) {
         // This overwrites the flags rather than ORing them. Because 4 lies inside the mask 7 in
         // executeBindings(), the switch states are still recomputed.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   /**
    * Routed by listenerId: id 1, on checkBoxMonochrome, passes the state to postLanguageChange,
    * and id 2, on checkBoxDarkMode, to postLanguageChangeInverted. Any other id, or a null model,
    * does nothing.
    */
   @Override
   public final void onCheckedChanged(int listenerId, CompoundButton button, boolean checked) {
      if(listenerId != 1) {
         if(listenerId == 2) {
            MoreViewModel currentModel = this.model;
            boolean hasModel;
            if(currentModel != null) {
               hasModel = true;
            } else {
               hasModel = false;
            }
            if(hasModel) {
               currentModel.postLanguageChangeInverted(checked);
            }
         }
      } else {
         MoreViewModel currentModel = this.model;
         boolean hasModel;
         if(currentModel != null) {
            hasModel = true;
         } else {
            hasModel = false;
         }
         if(hasModel) {
            currentModel.postLanguageChange(checked);
         }
      }

   }

   /**
    * Worked example: englishSelected holding TRUE gives secondChecked true and firstChecked false,
    * so checkBoxMonochrome is checked and checkBoxDarkMode unchecked. A null model, null LiveData
    * or null value unboxes to false and gives the opposite.
    */
   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      MoreViewModel currentModel = this.model;
      boolean firstChecked = false;
      long changed = 7L & dirty;
      boolean secondChecked;
      if(changed != 0L) {
         Boolean noValue = null;
         LiveData englishSelected;
         // With a null model the registration below receives null, which unregisters field 0, so
         // the previous model's LiveData stops triggering rebinds.
         if(currentModel != null) {
            englishSelected = currentModel.getEnglishSelected();
         } else {
            englishSelected = null;
         }
         // Index 0 matches the only localFieldId that onFieldChange() accepts.
         this.updateLiveDataRegistration(0, englishSelected);
         secondChecked = ViewDataBinding.safeUnbox(englishSelected != null ? (Boolean)englishSelected.getValue() : noValue);
         firstChecked = ViewDataBinding.safeUnbox(!secondChecked);
      } else {
         secondChecked = false;
      }

      if(changed != 0L) {
         // CompoundButtonBindingAdapter.setChecked only changes the switch when its state differs,
         // so a rebind does not re-fire the listeners for an unchanged switch.
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxDarkMode, firstChecked);
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxMonochrome, secondChecked);
      }

      // Listeners are attached only on the first full binding
      if((dirty & 4L) != 0L) {
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxDarkMode, this.darkModeListener, this.darkModeInverseListener);
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxMonochrome, this.notificationListener, this.notificationInverseListener);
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
    * Only BR.model is accepted and passed to setModel; any other id returns false.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (BR.model == variableId) {
         setModel((MoreViewModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   /**
    * Only local field 0, englishSelected, is handled. Any other id reports no change.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      }
      return this.onLiveDataChanged((androidx.lifecycle.MutableLiveData)object, fieldId);
   }

   /**
    * Sets bit 2 even when the same model is passed again, so every call re-reads englishSelected
    * and re-registers it on the next pass.
    */
   @Override
   public void setModel(MoreViewModel model) {
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.model);
      super.requestRebind();
   }
}
