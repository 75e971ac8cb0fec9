package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import bd.com.dhakacitybusroute.BR;
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;
import app.inject.ViewIds;
import app.listener.CheckedListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binds the dark-mode switch to the view model's darkModeEnabled both ways, and posts each checked
 * change through postDarkModeChange, which the dark-mode screen observes. Dirty bits: 1 means
 * darkModeEnabled changed, 2 means the view model was replaced, 4 means attach the listeners.
 */
public class FragmentSettingDarkModeBinding extends ViewDataBinding implements CheckedListener.CheckedChangeHandler {

    /**
     * Slots 0 and 1 (the coordinator and the switch) are found by tag; 2 to 4 by id.
     */
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.appBarLayout, 2);
        viewIdToIndex.put(ViewIds.toolbar, 3);
        viewIdToIndex.put(bd.com.dhakacitybusroute.R.id.infoContainer, 4);
    }

    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final SwitchMaterial darkModeSwitch;
    public final ConstraintLayout infoContainer;
    public final MaterialToolbar toolbar;
    /**
     * Null until setViewModel is called.
     */
    @Nullable
    protected MoreViewModel viewModel;

    /**
     * Reverse path of the switch: it copies isChecked into the view model's darkModeEnabled.
     * Nothing is written if the view model or the live data is null.
     */
    private androidx.databinding.InverseBindingListener darkModeSwitchChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean darkModeState = FragmentSettingDarkModeBinding.this.darkModeSwitch.isChecked();
            MoreViewModel viewModel = FragmentSettingDarkModeBinding.this.viewModel;
            boolean isNotNullField = viewModel != null;
            if (isNotNullField) {
                MutableLiveData<Boolean> darkModeEnabled = viewModel.getDarkModeEnabled();
                boolean isNotNullLiveData = darkModeEnabled != null;
                if (isNotNullLiveData) {
                    darkModeEnabled.setValue(darkModeState);
                }
            }

        }
    };
    /**
     * Assigned in the constructor before invalidateAll, so it exists when the first
     * executeBindings hands it to the switch.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private long mDirtyFlags;

    public FragmentSettingDarkModeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private FragmentSettingDarkModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single live-data registration at index 0.
        super(bindingComponent, root, 1);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.darkModeSwitch = (SwitchMaterial) bindings[1];
        this.infoContainer = (ConstraintLayout) bindings[4];
        this.toolbar = (MaterialToolbar) bindings[3];
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        this.darkModeSwitch.setTag(null);
        setRootTag(root);
        this.onCheckedChangeListener = new CheckedListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static FragmentSettingDarkModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingDarkModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentSettingDarkModeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_setting_dark_mode, null, false, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MoreViewModel moreViewModel) {
        this.viewModel = moreViewModel;
        synchronized (this) {
            // Bit 1 makes the next rebind call getDarkModeEnabled on the new view model and move
            // the field 0 registration to it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public MoreViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only field 0, the darkModeEnabled live data, is tracked.
     */
    private boolean onChangeLiveData(MutableLiveData mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        return onChangeLiveData((MutableLiveData) object, fieldId);
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        MoreViewModel moreViewModel = this.viewModel;
        boolean isNotNullField = moreViewModel != null;
        if (isNotNullField) {
            // Posts the checked state before the reverse path stores it in darkModeEnabled, so
            // the screen can still tell a change from the current value. The change is dropped
            // while the view model is null.
            moreViewModel.postDarkModeChange(callbackArg_1);
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MoreViewModel moreViewModel = this.viewModel;
        boolean unboxed = false;
        // bit 0: live data changed, bit 1: view model set, bit 2: listeners not yet attached
        long changed = 7L & dirty;
        if (changed != 0) {
            MutableLiveData<Boolean> liveData = moreViewModel != null ? moreViewModel.getDarkModeEnabled() : null;

            // Passing null removes the registration, so a null view model stops observation of the
            // old live data.
            updateLiveDataRegistration(0, liveData);
            Boolean value = liveData != null ? liveData.getValue() : null;
            // safeUnbox maps a null Boolean to false, so a missing view model, missing live data
            // or unset value shows as false.
            unboxed = safeUnbox(value);
        }
        if (changed != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.darkModeSwitch, unboxed);
        }

        // Only after invalidateAll sets bit 2. Rebinds from bits 0 or 1 alone do not attach the
        // listeners again.
        if ((dirty & 4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.darkModeSwitch, this.onCheckedChangeListener, this.darkModeSwitchChangedListener);
        }
    }
}
