/*
 * Binds the search view's text two-way to MoreViewModel's busSearchQuery LiveData. Model to view:
 * setViewModel or a LiveData change sets a dirty bit and requests a rebind, and executeBindings
 * re-registers the LiveData as local field 0 and pushes its value in through
 * BindingAdapters.setSearchText. View to model: nameListener, attached by setSearchListener on an
 * invalidateAll pass, reads the view's text and stores it in busSearchQuery. Outside the
 * constructor, mDirtyFlags is only touched inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import bd.com.dhakacitybusroute.ui.custom.SearchEditableView;
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.adapters.BindingAdapters;
import bd.com.dhakacitybusroute.BR;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Slots for mapBindings; slots 0 and 1 have no id entry and become the coordinator and the
     * search view.
     */
    private static final SparseIntArray viewIdToIndex;
    /**
     * Reads the text through BindingAdapters.getSearchText and stores it with setValue, skipping
     * the write when the view model or its busSearchQuery is null. setValue must be called on the
     * main thread.
     */
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String searchText = BindingAdapters.getSearchText(searchView);
            MoreViewModel viewModel = FragmentSearchBindingImpl.this.viewModel;
            boolean isNotNullField = viewModel != null;
            if (isNotNullField) {
                MutableLiveData<String> busSearchQuery = viewModel.getBusSearchQuery();
                boolean isNotNullLiveDataField = busSearchQuery != null;
                if (isNotNullLiveDataField) {
                    busSearchQuery.setValue(searchText);
                }
            }

        }
    };
    /**
     * Starts at -1 in the constructor, and invalidateAll there sets it to 4.
     */
    private long mDirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.appBarLayout, 2);
        viewIdToIndex.put(ViewIds.toolbar, 3);
        viewIdToIndex.put(ViewIds.bottomGuideline, 4);
        viewIdToIndex.put(ViewIds.guideline, 5);
        viewIdToIndex.put(ViewIds.endGuideline, 6);
        viewIdToIndex.put(ViewIds.startGuideline, 7);
        viewIdToIndex.put(ViewIds.recyclerView, 8);
        viewIdToIndex.put(ViewIds.statusText, 9);
    }

    public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdToIndex));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * LiveData notifications come in with fieldId 0, which sets bit 1 and returns true, so
     * ViewDataBinding schedules a rebind; any other fieldId is ignored.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoreViewModel moreViewModel) {
        this.viewModel = moreViewModel;
        synchronized (this) {
            // Bit 1 makes the next rebind call getBusSearchQuery on the new view model and move the
            // field 0 registration to it.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Replaces any pending bits with 4 rather than adding to them. Because 4 lies inside mask 7,
     * the text is still refreshed along with re-attaching the listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only local field 0 exists, since the constructor passes 1 as the field count, so any other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        return onChangeLiveData((MutableLiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        String userLocationValue;
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MoreViewModel moreViewModel = this.viewModel;
        userLocationValue = null;
        // bit 0: live data changed, bit 1: view model set, bit 2: listeners not yet attached
        long changed = 7L & dirty;
        // Example: after setViewModel alone, dirty is 2 and changed is 2, so the query is re-read
        // and the text set, but the listener is not re-attached.
        if (changed != 0) {
            MutableLiveData<String> liveData = moreViewModel != null ? moreViewModel.getBusSearchQuery() : null;

            // Passing null unregisters field 0, so the previous view model's LiveData stops
            // triggering rebinds once the model is cleared or replaced.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                userLocationValue = liveData.getValue();
            }

        }
        if (changed != 0) {
            // userLocationValue stays null when there is no view model, no live data or no value,
            // and the view is then given null.
            BindingAdapters.setSearchText(this.searchView, userLocationValue);
        }
        // Only runs after invalidateAll. Rebinds caused only by bits 0 or 1 leave the attached
        // listener as it is.
        if ((dirty & 4L) != 0) {
            BindingAdapters.setSearchListener(this.searchView, this.nameListener);
        }
    }

    /**
     * The casts follow the base constructor's parameter order; the 1 is the single observed field,
     * busSearchQuery.
     */
    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (Guideline) bindings[5], (SearchEditableView) bindings[1], (Guideline) bindings[7], (CoordinatorLayout) bindings[0], (TextView) bindings[9], (RecyclerView) bindings[8], (Guideline) bindings[6], (MaterialToolbar) bindings[3], (Guideline) bindings[4]);
        this.mDirtyFlags = -1L;
        // Clears the tags on the two views that mapBindings found without id entries;
        // invalidateAll then schedules the first pass.
        this.searchView.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
