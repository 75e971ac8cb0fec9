/*
 * Declares the views and the model slot of the More screen binding, and inflates the fragment_more
 * layout through the data binding runtime. A caller inflates with either static method, gets back
 * the runtime's binding cast to this type, and then hands it a MoreViewModel through setViewModel.
 * getViewModel returns whatever was last stored in the protected field. The view fields are final
 * and set once in the constructor, so a binding's views never change after it is built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for the "More" screen: twelve action buttons, four labels and the scroll view, plus the
 * model that the concrete binding forwards clicks to.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
   public final AppCompatButton contactSupportButton;
   public final AppCompatButton darkModeButton;
   public final AppCompatButton feedbackButton;
   public final MaterialTextView footerLabel;
   public final MaterialTextView headerLabel;
   public final AppCompatButton joinFacebookButton;
   public final AppCompatButton languageButton;
   public final AppCompatButton mailUsButton;
   public final AppCompatButton notificationButton;
   public final AppCompatButton ourAppButton;
   public final AppCompatButton privacyPolicyButton;
   public final AppCompatButton reviewButton;
   public final NestedScrollView scrollView;
   public final AppCompatButton shareButton;
   public final AppCompatButton softwareDevelopmentButton;
   public final MaterialTextView subtitleLabel;
   public final MaterialTextView titleLabel;
   /**
    * Protected so the subclass can write it in setViewModel and read it when a button is clicked.
    * It stays null until a model is set.
    */
   protected MoreViewModel viewModel;

   /**
    * The parameter order differs from the field order. Subclasses must pass views in this order;
    * for example, mailUsButton is third.
    */
   protected FragmentMoreBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton contactSupportButton, AppCompatButton joinFacebookButton, AppCompatButton mailUsButton, AppCompatButton ourAppButton, AppCompatButton privacyPolicyButton, AppCompatButton reviewButton, AppCompatButton shareButton, AppCompatButton softwareDevelopmentButton, AppCompatButton feedbackButton, AppCompatButton languageButton, NestedScrollView scrollView, AppCompatButton darkModeButton, AppCompatButton notificationButton, MaterialTextView headerLabel, MaterialTextView titleLabel, MaterialTextView subtitleLabel, MaterialTextView footerLabel) {
      // localFieldCount goes to the runtime as the number of observable fields. The concrete
      // binding passes 0, because it observes nothing.
      super(bindingComponent, root, localFieldCount);
      this.contactSupportButton = contactSupportButton;
      this.joinFacebookButton = joinFacebookButton;
      this.mailUsButton = mailUsButton;
      this.ourAppButton = ourAppButton;
      this.privacyPolicyButton = privacyPolicyButton;
      this.reviewButton = reviewButton;
      this.shareButton = shareButton;
      this.softwareDevelopmentButton = softwareDevelopmentButton;
      this.feedbackButton = feedbackButton;
      this.languageButton = languageButton;
      this.scrollView = scrollView;
      this.darkModeButton = darkModeButton;
      this.notificationButton = notificationButton;
      this.headerLabel = headerLabel;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.footerLabel = footerLabel;
   }

   public static FragmentMoreBinding inflate(LayoutInflater inflater) {
      // Passes the default binding component. With no parent and attach set to false, placing
      // the root view is left to the caller.
      return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast assumes the runtime builds a FragmentMoreBinding for fragment_more, and it throws
    * ClassCastException otherwise. component may be null when no default component has been set.
    */
   public static FragmentMoreBinding inflateWithComponent(LayoutInflater inflater, Object component) {
      return (FragmentMoreBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_more, null, false, component);
   }

   /**
    * Abstract, so the concrete binding decides how storing a model marks the binding dirty and
    * notifies observers.
    */
   public abstract void setViewModel(MoreViewModel viewModel);

   /**
    * Returns the stored field with no check or rebind, so the result may be null.
    */
   public MoreViewModel getViewModel() {
      return viewModel;
   }
}
