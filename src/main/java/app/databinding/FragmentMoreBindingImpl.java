/*
 * Turns taps on the twelve More-screen buttons into MoreAction values posted to the current
 * MoreViewModel. The constructor maps the layout into a 17-slot array, clears the tags on the
 * scroll view and the buttons, and builds one ClickListener per button keyed by an integer id. It
 * then calls invalidateAll, so the first executeBindings pass sees bit 2 and attaches every
 * listener. Later passes that setViewModel triggers carry only bit 1 and leave the listeners
 * alone. After construction, dirtyFlags is read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;
import app.listener.ClickListener;
import app.model.MoreAction;

import com.google.android.material.textview.MaterialTextView;

/**
 * Forwards each button click to the view model as a MoreAction. Dirty bits: 1 means the model was
 * replaced, 2 means attach the click listeners.
 */
public class FragmentMoreBindingImpl extends FragmentMoreBinding implements ClickListener.ClickHandler {
   /**
    * Static and shared by every instance. It is filled once by the static block and only read
    * afterwards by mapBindings.
    */
   private static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Each listener is final and created once per binding, so every pass with bit 2 reattaches the
    * same objects.
    */
   private final android.view.View.OnClickListener contactSupportListener;
   private final android.view.View.OnClickListener darkModeListener;
   /**
    * Nonzero means a pass is pending. The constructor sets it to -1, and invalidateAll then
    * narrows it to 2.
    */
   private long dirtyFlags;
   private final android.view.View.OnClickListener feedbackListener;
   private final android.view.View.OnClickListener joinFacebookListener;
   private final android.view.View.OnClickListener languageListener;
   private final android.view.View.OnClickListener mailUsListener;
   private final android.view.View.OnClickListener notificationListener;
   private final android.view.View.OnClickListener ourAppListener;
   private final android.view.View.OnClickListener privacyPolicyListener;
   private final android.view.View.OnClickListener reviewListener;
   private final android.view.View.OnClickListener shareListener;
   private final android.view.View.OnClickListener softwareDevelopmentListener;

   static {
      // Only the four labels are listed here. Slots 0 to 12 (the scroll view and the buttons) are
      // absent, and their tags are cleared below.
      sViewIds.put(ViewIds.titleLabel, 13);
      sViewIds.put(ViewIds.headerLabel, 14);
      sViewIds.put(ViewIds.subtitleLabel, 15);
      sViewIds.put(ViewIds.footerLabel, 16);
   }

   /**
    * mapBindings walks the root's view tree and fills the array: the four labels are found by id
    * through sViewIds, and the other slots are found by their tags. The private constructor then
    * reads the slots.
    */
   public FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 17 covers slots 0 to 16.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewIds));
   }

   private FragmentMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each button's slot equals its click listener id below. For example, languageButton is slot
      // 1 and uses id 1.
      super(bindingComponent, root, 0, (AppCompatButton)bindings[4], (AppCompatButton)bindings[6], (AppCompatButton)bindings[5], (AppCompatButton)bindings[10], (AppCompatButton)bindings[12], (AppCompatButton)bindings[8], (AppCompatButton)bindings[9], (AppCompatButton)bindings[11], (AppCompatButton)bindings[7], (AppCompatButton)bindings[1], (NestedScrollView)bindings[0], (AppCompatButton)bindings[3], (AppCompatButton)bindings[2], (MaterialTextView)bindings[14], (MaterialTextView)bindings[13], (MaterialTextView)bindings[15], (MaterialTextView)bindings[16]);
      this.dirtyFlags = -1L;
      // These thirteen views are slots 0 to 12. The runtime found them by their tags, so each tag
      // is cleared once mapping is done.
      this.contactSupportButton.setTag(null);
      this.joinFacebookButton.setTag(null);
      this.mailUsButton.setTag(null);
      this.ourAppButton.setTag(null);
      this.privacyPolicyButton.setTag(null);
      this.reviewButton.setTag(null);
      this.shareButton.setTag(null);
      this.softwareDevelopmentButton.setTag(null);
      this.feedbackButton.setTag(null);
      this.languageButton.setTag(null);
      this.scrollView.setTag(null);
      this.darkModeButton.setTag(null);
      this.notificationButton.setTag(null);
      // Registers this binding on the root view, so the runtime can later find the binding from
      // that view.
      this.setRootTag(root);
      // These ids must match the cases in onClick(). Each listener must exist before the first
      // pass with bit 2 attaches it.
      this.softwareDevelopmentListener = new ClickListener(this, 11);
      this.shareListener = new ClickListener(this, 9);
      this.joinFacebookListener = new ClickListener(this, 6);
      this.contactSupportListener = new ClickListener(this, 4);
      this.notificationListener = new ClickListener(this, 2);
      this.privacyPolicyListener = new ClickListener(this, 12);
      this.ourAppListener = new ClickListener(this, 10);
      this.reviewListener = new ClickListener(this, 8);
      this.feedbackListener = new ClickListener(this, 7);
      this.mailUsListener = new ClickListener(this, 5);
      this.darkModeListener = new ClickListener(this, 3);
      this.languageListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   public void invalidateAll() {
      synchronized(this) {
         // Replaces the initial -1 with 2, the listener bit.
         this.dirtyFlags = 2L;
      }

      // Schedules a pass, which consumes bit 2 and attaches the listeners.
      this.requestRebind();
   }

   @Override
   public final void onClick(int listenerId, View view) {
      // Constant true, copied into hasModel whenever the model is non-null.
      boolean present = true;
      MoreViewModel model;
      boolean hasModel;
      // Ids 1 to 12 each select one MoreAction. Any other id matches no case, and nothing is
      // posted. Each case rereads viewModel and skips posting while it is null, so a tap before
      // setViewModel is dropped.
      switch(listenerId) {
      case 1:
         // The model is read at click time, so a later setViewModel() takes effect without
         // reattaching any listener.
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.LANGUAGE_CHANGE);
         }
         break;
      // Id 2 is notificationButton, slot 2.
      case 2:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.NOTIFICATION_SETTING);
         }
         break;
      case 3:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.DARK_MODE);
         }
         break;
      // Id 4 is contactSupportButton, slot 4, and it posts the contact-support action.
      case 4:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.CONTUCT_SUPPORT);
         }
         break;
      case 5:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.MAIL_US);
         }
         break;
      case 6:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.JOIN_FACEBOOK);
         }
         break;
      case 7:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.FEEDBACK);
         }
         break;
      case 8:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.REVIEW);
         }
         break;
      case 9:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.SHARE);
         }
         break;
      // Id 10 is ourAppButton, slot 10.
      case 10:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.OUR_APP);
         }
         break;
      case 11:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.SOSTWARE_DEVELOPMENT);
         }
         break;
      // Id 12 is the last case, so control leaves the switch without a break.
      case 12:
         model = this.viewModel;
         if(model != null) {
            hasModel = present;
         } else {
            hasModel = false;
         }

         if(hasModel) {
            model.postMoreAction(MoreAction.PRIVACY_POLICY);
         }
      }

   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         // Take a snapshot and clear it under the lock, so bits set during this pass survive for
         // the next one.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Only bit 2 attaches listeners. After setViewModel() alone dirty is 1, and 1 & 2 = 0, so
      // nothing is reattached.
      if((dirty & 2L) != 0L) {
         // All twelve buttons get their listeners here. The four labels and the scroll view get
         // none.
         this.contactSupportButton.setOnClickListener(this.contactSupportListener);
         this.joinFacebookButton.setOnClickListener(this.joinFacebookListener);
         this.mailUsButton.setOnClickListener(this.mailUsListener);
         this.ourAppButton.setOnClickListener(this.ourAppListener);
         this.privacyPolicyButton.setOnClickListener(this.privacyPolicyListener);
         this.reviewButton.setOnClickListener(this.reviewListener);
         this.shareButton.setOnClickListener(this.shareListener);
         this.softwareDevelopmentButton.setOnClickListener(this.softwareDevelopmentListener);
         this.feedbackButton.setOnClickListener(this.feedbackListener);
         this.languageButton.setOnClickListener(this.languageListener);
         this.darkModeButton.setOnClickListener(this.darkModeListener);
         this.notificationButton.setOnClickListener(this.notificationListener);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Reports true while any bit is set. After setViewModel alone it reports true, even though
      // the next pass changes no view.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for any id other than BR.viewModel, which tells the caller the variable was
      // not taken. A value of another type makes the cast throw ClassCastException, while null
      // passes the cast and clears the model.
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
      // The base was given 0 observable fields, so no field ever reports a change that this
      // binding must act on.
      return false;
   }

   @Override
   public void setViewModel(MoreViewModel viewModel) {
      // Assigned outside the lock. onClick reads this field without the lock, so a tap after this
      // line already posts to the new model.
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 1 marks the binding dirty but changes no view, because executeBindings() acts only
         // on bit 2.
         this.dirtyFlags |= 1L;
      }

      // Notifies property-change listeners on this binding that the viewModel variable changed.
      // requestRebind then schedules a pass that consumes bit 1 and touches no view.
      this.notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
   }
}
