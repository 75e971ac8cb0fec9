package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import bd.com.dhakacitybusroute.BR;
import bd.com.dhakacitybusroute.ui.custom.SearchEditableView;
import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;

import com.google.android.material.card.MaterialCardView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binds the bus info layout to a MoreViewModel. It observes three LiveData slots: 0 for
 * getBusSearchQuery(), 1 and 2 both for isLoading(). This matches the count of 3 passed to the
 * superclass.
 */
public class FragmentBusInfoBindingImpl extends FragmentBusInfoBinding {

    /**
     * Maps a view id to its index in the bindings array. Indices 0 to 2 (root layout, search view,
     * progress bar) are not listed and are found by tag; 3 to 9 are found by id.
     */
    @Nullable
    private static final SparseIntArray childIndexById = new SparseIntArray();

    static {
        childIndexById.put(ViewIds.cardView, 3);
        childIndexById.put(ViewIds.resultList, 4);
        childIndexById.put(ViewIds.cardContainer, 5);
        childIndexById.put(ViewIds.contentLayout, 6);
        childIndexById.put(ViewIds.recyclerView, 7);
        childIndexById.put(ViewIds.pagerIndicator, 8);
        childIndexById.put(ViewIds.textView, 9);
    }

    // Writes the search view's text back into model.busSearchQuery
    private InverseBindingListener searchViewTextListener = new InverseBindingListener() {
        // Runs when the search view's text changes. If there is no model, or getBusSearchQuery()
        // returns null, the text is dropped.
        @Override
        public void onChange() {
            java.lang.String modelBusSearchQuery = BindingAdapters.getSearchText(searchView);
            // model
            MoreViewModel modelJavaLangObjectNull = model;
            // model != null
            boolean modelJavaLangObjectNullModel = (modelJavaLangObjectNull) != (null);
            if (modelJavaLangObjectNullModel) {
                MutableLiveData busSearchQuery = modelJavaLangObjectNull.getBusSearchQuery();
                if (busSearchQuery != null) {
                    // setValue must run on the main thread. The new value also fires slot 0, which
                    // sets bit 0x1 and schedules another rebind.
                    busSearchQuery.setValue(modelBusSearchQuery);
                }
            }
        }
    };

    /**
     * Input bits are 0x1 user location, 0x2 and 0x4 loading, 0x8 model replaced and 0x10
     * full rebind. 0x20/0x40 and 0x80/0x100 record branch results inside executeBindings. The
     * constructor's invalidateAll replaces the starting -1.
     */
    private long dirtyFlags = -1L;

    public FragmentBusInfoBindingImpl(DataBindingComponent component, View root) {
        // 10 is the size of the bindings array, indices 0 to 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, childIndexById));
    }

    private FragmentBusInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 3
                , (MaterialCardView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (SearchEditableView) bindings[1]
                , (ScrollingPagerIndicator) bindings[8]
                , (MaterialCardView) bindings[3]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[2]
                , (ConstraintLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[4]
        );
        // These three views were located by tag, so their tags are cleared once mapped.
        this.rootLayout.setTag(null);
        this.searchView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before 0x8 is set, so the rebind reads the new one. With a null model
     * the text becomes null and the progress bar GONE.
     */
    @Override
    public void setModel(@Nullable MoreViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites instead of ORing. 0x10 is inside every input mask (0x1f, 0x19,
            // 0x1e), so one pass recomputes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots given to updateLiveDataRegistration. Slot 2 holds the LiveData
        // from isLoading(), like slot 1. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTextLiveData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeLoadingLiveData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeProgressLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextLiveData(MutableLiveData TextLiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLoadingLiveData(MutableLiveData LoadingLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeProgressLiveData(MutableLiveData ProgressLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoreViewModel modelObj = model;
        boolean progressVisible = true;
        java.lang.String textLiveDataGet;
        boolean loadingLiveDataGetBoolean;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means user location (0x1), model (0x8) or full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData textLiveData;
                if (modelObj != null) {
                    // read model.getBusSearchQuery()
                    textLiveData = modelObj.getBusSearchQuery();
                } else {
                    textLiveData = null;
                }
                // Slot 0 is re-registered on each such pass, against null when there is no model.
                updateLiveDataRegistration(0, textLiveData);

                if (textLiveData != null) {
                    // read textLiveData.getValue()
                    textLiveDataGet = (java.lang.String) textLiveData.getValue();
                } else {
                    textLiveDataGet = null;
                }
            } else {
                textLiveDataGet = null;
            }
            // 0x1e means loading (slot 1 or 2), model or full rebind, so a change seen by slot 2
            // alone also re-reads slot 1.
            long loadingDirtyFlags = dirtyFlags & 0x1eL;
            if (loadingDirtyFlags != 0) {
                LiveData loadingLiveData;
                if (modelObj != null) {
                    // read model.isLoading()
                    loadingLiveData = modelObj.isLoading();
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(1, loadingLiveData);

                // read safeUnbox(model.isLoading().getValue())
                loadingLiveDataGetBoolean = ViewDataBinding.safeUnbox(
                        loadingLiveData != null ? (java.lang.Boolean) loadingLiveData.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    // safeUnbox turns a null Boolean into false, so no model or no value counts as
                    // not loading. Only the 0x20 result lets slot 2 be read below.
                    if (loadingLiveDataGetBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                loadingLiveDataGetBoolean = false;
            }
        } else {
            textLiveDataGet = null;
            loadingLiveDataGetBoolean = false;
        }

        // the second flag is only read while loading is false
        boolean loadingLiveData2GetBoolean;
        // Slot 2 is read, and re-registered, only when loading was false in this pass. Otherwise
        // it is taken as false.
        if ((dirtyFlags & 0x20L) != 0) {
            LiveData loadingLiveData2;
            if (modelObj != null) {
                // read model.isLoading()
                loadingLiveData2 = modelObj.isLoading();
            } else {
                loadingLiveData2 = null;
            }
            updateLiveDataRegistration(2, loadingLiveData2);

            // read safeUnbox(model.isLoading().getValue())
            loadingLiveData2GetBoolean = ViewDataBinding.safeUnbox(
                    loadingLiveData2 != null ? (java.lang.Boolean) loadingLiveData2.getValue() : null);
        } else {
            loadingLiveData2GetBoolean = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x1eL;
        int progressBarVisibility;
        // Visible while loading. Example: loading false gives 8 (GONE); loading true gives 0.
        if (visibilityDirtyFlags != 0) {
            if (!loadingLiveDataGetBoolean) {
                progressVisible = loadingLiveData2GetBoolean;
            }
            if (visibilityDirtyFlags != 0) {
                dirtyFlags |= progressVisible ? 0x100L : 0x80L;
            }
            if (!progressVisible) {
                // View.GONE
                progressBarVisibility = 8;
            } else {
                progressBarVisibility = 0;
            }
        } else {
            progressBarVisibility = 0;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setSearchText(this.searchView, textLiveDataGet);
        }
        // The listener is attached only on a full rebind, meaning the first pass after
        // construction or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setSearchListener(this.searchView, searchViewTextListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
}
