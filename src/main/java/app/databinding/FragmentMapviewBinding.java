/*
 * Declares the map screen binding: final references to a root ConstraintLayout, a fragment
 * container and five guidelines, plus a protected MoreViewModel slot read through getViewModel.
 * inflate uses DataBindingUtil's default component, and inflateWithComponent lets the caller
 * supply one. Both inflate without a parent, so the caller attaches the root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

public abstract class FragmentMapviewBinding extends ViewDataBinding {
   public final Guideline endGuideline;
   public final Guideline startGuideline;
   public final FragmentContainerView fragmentContainer;
   public final ConstraintLayout rootLayout;
   public final Guideline topGuideline;
   public final Guideline bottomGuideline;
   public final Guideline middleGuideline;
   /**
    * Stored by the subclass's setViewModel; null until that is called.
    */
   protected MoreViewModel viewModel;

   protected FragmentMapviewBinding(Object bindingComponent, View root, int localFieldCount, Guideline endGuideline, Guideline startGuideline, FragmentContainerView fragmentContainer, ConstraintLayout rootLayout, Guideline topGuideline, Guideline bottomGuideline, Guideline middleGuideline) {
      super(bindingComponent, root, localFieldCount);
      this.endGuideline = endGuideline;
      this.startGuideline = startGuideline;
      this.fragmentContainer = fragmentContainer;
      this.rootLayout = rootLayout;
      this.topGuideline = topGuideline;
      this.bottomGuideline = bottomGuideline;
      this.middleGuideline = middleGuideline;
   }

   public static FragmentMapviewBinding inflate(LayoutInflater inflater) {
      // Passes the default binding component. Use inflateWithComponent() to supply another.
      return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast throws ClassCastException if the layout resolves to a binding of another type.
    */
   public static FragmentMapviewBinding inflateWithComponent(LayoutInflater inflater, Object component) {
      return (FragmentMapviewBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_mapview, null, false, component);
   }

   /**
    * The implementation only stores the value and requests no rebind.
    */
   public abstract void setViewModel(MoreViewModel viewModel);

   public MoreViewModel getViewModel() {
      return viewModel;
   }
}
