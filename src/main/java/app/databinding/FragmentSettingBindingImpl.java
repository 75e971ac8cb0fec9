/*
 * Keeps the settings switch and the view model's notificationEnabled live data in step both ways.
 * setViewModel, a live-data change or invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, re-registers the live
 * data in slot 0 and sets the switch's checked state. A user toggle reaches two listeners,
 * attached only after invalidateAll. The CheckedListener routes to onCheckedChanged, which posts
 * the change to the view model, and switchChangedListener writes the new state back into
 * notificationEnabled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.listener.CheckedListener;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements CheckedListener.CheckedChangeHandler {

    /**
     * Slots 0 and 1, the coordinator and the switch, are not listed here; they are the tagged
     * views whose tags the constructor clears. The constructor's casts rely on these slot numbers.
     */
    private static final SparseIntArray viewIdToIndex;
    /**
     * Reverse path: copies isChecked into notificationEnabled. It writes nothing while the view
     * model, or the live data it returns, is null.
     */
    private androidx.databinding.InverseBindingListener switchChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean alertState = FragmentSettingBindingImpl.this.switchView.isChecked();
            MoreViewModel viewModel = FragmentSettingBindingImpl.this.viewModel;
            boolean isNotNullField = viewModel != null;
            if (isNotNullField) {
                MutableLiveData<Boolean> notificationEnabled = viewModel.getNotificationEnabled();
                boolean isNotNullLiveData = notificationEnabled != null;
                if (isNotNullLiveData) {
                    notificationEnabled.setValue(alertState);
                }
            }

        }
    };
    /**
     * Assigned in the constructor before invalidateAll, so it exists when the first executeBindings
     * hands it to the switch.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Every read and write happens inside synchronized(this), so a change callback and a rebind
     * never see half-updated bits.
     */
    private long mDirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.appBarLayout, 2);
        viewIdToIndex.put(ViewIds.toolbar, 3);
        viewIdToIndex.put(ViewIds.bottomLayout, 4);
        viewIdToIndex.put(ViewIds.bottomGuideline, 5);
        viewIdToIndex.put(ViewIds.guideline, 6);
        viewIdToIndex.put(ViewIds.endGuideline, 7);
        viewIdToIndex.put(ViewIds.startGuideline, 8);
        viewIdToIndex.put(ViewIds.middleGuideline, 9);
        viewIdToIndex.put(ViewIds.radioGroup, 10);
        viewIdToIndex.put(ViewIds.contentLayout, 11);
        viewIdToIndex.put(ViewIds.titleText, 12);
    }

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots cover indices 0 to 12, the highest index in viewIdToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdToIndex));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only fieldId 0, the whole-value change of the registered live data, sets bit 0. Returning
     * true asks the base class to schedule a rebind.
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
    public void setViewModel(MoreViewModel moreViewModel) {
        this.viewModel = moreViewModel;
        synchronized (this) {
            // Bit 1 makes the next rebind call getNotificationEnabled on the new view model and move the
            // field 0 registration to it.
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers of this binding that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bits 0 and 1, but bit 2 alone still passes the 7 mask in
            // executeBindings, so the live data is re-read anyway.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewModel, telling the caller this layout has no
        // such variable.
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
        // Only local slot 0, the notificationEnabled registration, can exist because the
        // constructor passes localFieldCount 1.
        if (localFieldId != 0)
            return false;
        return onChangeLiveData((MutableLiveData) object, fieldId);
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        MoreViewModel moreViewModel = this.viewModel;
        boolean isNotNullField = moreViewModel != null;
        if (isNotNullField) {
            moreViewModel.postNotificationChange(callbackArg_1);
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read outside the lock; a setViewModel that lands after this read sets its own bit and
        // gets its own pass.
        MoreViewModel moreViewModel = this.viewModel;
        boolean unboxed = false;
        // bit 0: live data changed, bit 1: view model set, bit 2: listeners not yet attached
        long changed = 7L & dirty;
        if (changed != 0) {
            // Example: after setViewModel, dirty is 2 so changed is 2. The live data is fetched
            // and registered, a null value unboxes to false, and the switch is unchecked.
            MutableLiveData<Boolean> liveData = moreViewModel != null ? moreViewModel.getNotificationEnabled() : null;

            // Registering a different live data, or null, drops the observer on the old one, so a
            // replaced view model no longer sets bit 0.
            updateLiveDataRegistration(0, liveData);
            Boolean value = liveData != null ? liveData.getValue() : null;
            unboxed = safeUnbox(value);
        }
        if (changed != 0) {
            // The adapter only calls setChecked when the state differs, so re-applying the current
            // value does not fire the listeners again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, unboxed);
        }

        // Only after invalidateAll sets bit 2. Rebinds from bits 0 or 1 alone do not attach the
        // listeners again.
        if ((dirty & 4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, this.onCheckedChangeListener, this.switchChangedListener);
        }
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with viewIdToIndex and with the base constructor's parameter order.
        // localFieldCount 1 allows the single live-data slot.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (Guideline) bindings[6], (MaterialTextView) bindings[12], (ConstraintLayout) bindings[11], (Guideline) bindings[8], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[4], (RadioGroup) bindings[10], (Guideline) bindings[9], (Guideline) bindings[7], (SwitchMaterial) bindings[1], (MaterialToolbar) bindings[3], (Guideline) bindings[5]);
        this.mDirtyFlags = -1L;
        // Removes the binding tags from the two views that mapBindings found by tag.
        this.coordinatorLayout.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // Must be created before invalidateAll, so the listener is non-null by the time bit 2 is
        // handled.
        this.onCheckedChangeListener = new CheckedListener(this, 1);
        invalidateAll();
    }

}
