/*
 * Declares the search screen binding: final references to its toolbar, app bar, search view,
 * RecyclerView, empty-state text and four guidelines. It also holds a protected MoreViewModel,
 * which the subclass reads in its inverse listener and in executeBindings. The constructor takes
 * the views in its own parameter order, which differs from the field order, and the subclass's
 * casts must match it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.dhakacitybusroute.ui.custom.SearchEditableView;
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentSearchBinding extends ViewDataBinding {
   public final AppBarLayout appBar;
   public final Guideline bottomGuideline;
   public final CoordinatorLayout coordinatorLayout;
   public final TextView emptyText;
   public final Guideline endGuideline;
   public final RecyclerView recyclerView;
   public final SearchEditableView searchView;
   public final Guideline startGuideline;
   public final MaterialToolbar toolbar;
   public final Guideline topGuideline;
   /**
    * Written by the subclass's setViewModel. When it is null, the search listener writes nothing
    * and executeBindings gives the search view null text.
    */
   protected MoreViewModel viewModel;

   protected FragmentSearchBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Guideline startGuideline, SearchEditableView searchView, Guideline endGuideline, CoordinatorLayout coordinatorLayout, TextView emptyText, RecyclerView recyclerView, Guideline topGuideline, MaterialToolbar toolbar, Guideline bottomGuideline) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.startGuideline = startGuideline;
      this.searchView = searchView;
      this.endGuideline = endGuideline;
      this.coordinatorLayout = coordinatorLayout;
      this.emptyText = emptyText;
      this.recyclerView = recyclerView;
      this.topGuideline = topGuideline;
      this.toolbar = toolbar;
      this.bottomGuideline = bottomGuideline;
   }

   public abstract void setViewModel(MoreViewModel viewModel);
}
