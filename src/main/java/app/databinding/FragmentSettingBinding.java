/*
 * Declares typed handles for the settings layout's views, plus the static entry points that
 * inflate that layout. Both inflate paths end in inflateInternal with the settings layout id, no
 * parent and no attach, so the caller must add the returned root itself. Each view field is filled
 * once by the protected constructor from views a subclass passes in. setViewModel is abstract so
 * the subclass decides how a new model marks work and triggers a rebind. getViewModel returns the
 * protected field that the subclass writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final Guideline bottomGuideline;
    public final ConstraintLayout bottomLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final Guideline endGuideline;
    public final Guideline guideline;
    public final Guideline middleGuideline;
    public final RadioGroup radioGroup;
    public final SwitchMaterial switchView;
    public final Guideline startGuideline;
    /**
     * Protected so the implementing subclass can assign it in setViewModel; it stays null until
     * that is called.
     */
    protected MoreViewModel viewModel;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView titleText;
    public final MaterialToolbar toolbarView;

    /**
     * The parameter order differs from the field order, and subclasses pass views by position, so
     * any change to this list must be matched in every subclass's super call. localFieldCount is
     * the number of observable slots the subclass may register.
     */
    protected FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, Guideline guideline, MaterialTextView titleText, ConstraintLayout contentLayout, Guideline startGuideline, CoordinatorLayout coordinatorLayout, ConstraintLayout bottomLayout, RadioGroup radioGroup, Guideline middleGuideline, Guideline endGuideline, SwitchMaterial switchView, MaterialToolbar toolbarView, Guideline bottomGuideline) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.guideline = guideline;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.startGuideline = startGuideline;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomLayout = bottomLayout;
        this.radioGroup = radioGroup;
        this.middleGuideline = middleGuideline;
        this.endGuideline = endGuideline;
        this.switchView = switchView;
        this.toolbarView = toolbarView;
        this.bottomGuideline = bottomGuideline;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater) {
        // Passes the default component, null unless the app has set one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation below stores the model, sets a dirty bit and requests a rebind, so the
     * switch is refreshed from the new model's live data.
     */
    public abstract void setViewModel(MoreViewModel moreViewModel);

    public MoreViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The cast assumes the binding created for this layout id extends this class. The
     * bindingComponent goes straight through and may be null.
     */
    public static FragmentSettingBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_setting, null, false, bindingComponent);
    }
}
