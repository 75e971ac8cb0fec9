/*
 * Declares the language screen binding: final view references, a protected MoreViewModel slot and
 * static inflate helpers. Subclasses pass the views in through the constructor and implement
 * setModel, which in FragmentLanguageChangeBindingImpl stores the model and schedules a rebind.
 * getModel returns that field, so it is null until setModel runs. The one-argument inflate fetches
 * DataBindingUtil's default component and delegates to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Base binding for the language layout. It holds sixteen named views, including four guidelines
 * and two switches, plus a nullable MoreViewModel.
 */
public abstract class FragmentLanguageChangeBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setModel. When it is null, executeBindings unboxes a missing
     * value to false, leaving checkBoxMonochrome unchecked and checkBoxDarkMode checked.
     */
    @Nullable
    protected MoreViewModel model;

    public final AppBarLayout appBar;
    public final  Guideline guideline;
    public final MaterialTextView backup;
    public final ConstraintLayout backupLayout;
    public final Guideline startGuideline;
    public final CoordinatorLayout coordinator;
    public final MaterialTextView tvAppName;
    public final ConstraintLayout tvAppNameBackgroundHolder;
    public final ConstraintLayout tabContainer;
    public final RadioGroup tabContainerButtons;
    public final  Guideline topGuideline;
    public final Guideline bottomGuideline;
    /**
     * checkBoxMonochrome and checkBoxDarkMode are the two switches the subclass binds two-way to
     * the model's englishSelected: the former shows its value, the latter its inverse.
     */
    public final SwitchMaterial checkBoxMonochrome;
    public final SwitchMaterial checkBoxDarkMode;
    public final MaterialToolbar toolbar;
    public final  Guideline tvAppNameGuideline;

    /**
     * The subclass's casts from the mapBindings array must follow this parameter order;
     * bindingFieldCount is the number of observed local fields, 1 in the subclass.
     */
    protected FragmentLanguageChangeBinding(Object bindingComponent, View view, int bindingFieldCount,
                                      AppBarLayout appBar, Guideline guideline, MaterialTextView backup, ConstraintLayout backupLayout,
                                      Guideline startGuideline, CoordinatorLayout coordinator, MaterialTextView tvAppName,
                                      ConstraintLayout tvAppNameBackgroundHolder, ConstraintLayout tabContainer, RadioGroup tabContainerButtons,
                                      Guideline topGuideline, Guideline bottomGuideline, SwitchMaterial checkBoxMonochrome,
                                      SwitchMaterial checkBoxDarkMode, MaterialToolbar toolbar, Guideline tvAppNameGuideline) {
        super(bindingComponent, view, bindingFieldCount);
        this.appBar = appBar;
        this.guideline = guideline;
        this.backup = backup;
        this.backupLayout = backupLayout;
        this.startGuideline = startGuideline;
        this.coordinator = coordinator;
        this.tvAppName = tvAppName;
        this.tvAppNameBackgroundHolder = tvAppNameBackgroundHolder;
        this.tabContainer = tabContainer;
        this.tabContainerButtons = tabContainerButtons;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.checkBoxMonochrome = checkBoxMonochrome;
        this.checkBoxDarkMode = checkBoxDarkMode;
        this.toolbar = toolbar;
        this.tvAppNameGuideline = tvAppNameGuideline;
    }

    /**
     * The implementation stores the model, ORs in dirty bit 2, notifies BR.model observers and
     * requests a rebind.
     */
    public abstract void setModel(@Nullable MoreViewModel model);

    @Nullable
    public MoreViewModel getModel() {
        return model;
    }

    @NonNull
    public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentLanguageChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and attachToRoot false, so the caller must add the
        // root view itself. The cast assumes the layout yields a FragmentLanguageChangeBinding and
        // throws ClassCastException otherwise.
        return (FragmentLanguageChangeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_language_change, null, false, component);
    }
}
