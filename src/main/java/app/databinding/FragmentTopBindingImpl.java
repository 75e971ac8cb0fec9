/*
 * Keeps the fragment_top views in step with a MoreViewModel in both directions. The view model's
 * savingData, endStation, isLoading and startStation LiveData are observed under local ids 0 to 3.
 * Each change, each setViewModel and each invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the bits, re-reads only the sources those bits
 * cover, and pushes the two station texts and the progress bar visibility to the views. Text typed
 * into the two search views flows back through the two InverseBindingListener callbacks into
 * startStation and endStation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

public class FragmentTopBindingImpl extends FragmentTopBinding  {

    /**
     * Maps layout view ids to slots 4 to 15 of the array that mapBindings fills; slots 0 to 3 are
     * found from binding tags on the views instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.secondCardView, 4);
        sViewsWithIds.put(ViewIds.imageOne, 5);
        sViewsWithIds.put(ViewIds.imageTwo, 6);
        sViewsWithIds.put(ViewIds.imageThree, 7);
        sViewsWithIds.put(ViewIds.imageFour, 8);
        sViewsWithIds.put(ViewIds.labelText, 9);
        sViewsWithIds.put(ViewIds.secondRecyclerView, 10);
        sViewsWithIds.put(ViewIds.cardView, 11);
        sViewsWithIds.put(ViewIds.contentLayout, 12);
        sViewsWithIds.put(ViewIds.firstRecyclerView, 13);
        sViewsWithIds.put(ViewIds.pagerIndicator, 14);
        sViewsWithIds.put(ViewIds.titleText, 15);
    }
    // variables
    private androidx.databinding.InverseBindingListener mStartTextCallback = new androidx.databinding.InverseBindingListener() {
        // Copies originSearch text into getStartStation(). If the view model or that LiveData is
        // null the edit is dropped, so typing before setViewModel stores nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.getStartStation().getValue()
            java.lang.String callbackArg_0 = bindingadapters.SearchTextBindings.getText(FragmentTopBindingImpl.this.originSearch);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStartStation() != null
            boolean viewModelStartStationJavaLangObjectNull = false;
            // viewModel.getStartStation()
            androidx.lifecycle.MutableLiveData viewModelStartStation = null;
            // viewModel
            bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel viewModel = FragmentTopBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // read viewModel.getStartStation()
                viewModelStartStation = viewModel.getStartStation();

                viewModelStartStationJavaLangObjectNull = (viewModelStartStation) != (null);
                if (viewModelStartStationJavaLangObjectNull) {
                    // viewModel.getStartStation().setValue(text)
                    viewModelStartStation.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mEndTextCallback = new androidx.databinding.InverseBindingListener() {
        // Same as the callback above, but for destinationSearch and getEndStation().
        @Override
        public void onChange() {
            // Inverse of viewModel.getEndStation().getValue()
            java.lang.String callbackArg_0 = bindingadapters.SearchTextBindings.getText(FragmentTopBindingImpl.this.destinationSearch);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEndStation() != null
            boolean viewModelEndStationJavaLangObjectNull = false;
            // viewModel.getEndStation()
            androidx.lifecycle.MutableLiveData viewModelEndStation = null;
            // viewModel
            bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel viewModel = FragmentTopBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // read viewModel.getEndStation()
                viewModelEndStation = viewModel.getEndStation();

                viewModelEndStationJavaLangObjectNull = (viewModelEndStation) != (null);
                if (viewModelEndStationJavaLangObjectNull) {
                    // viewModel.getEndStation().setValue(text)
                    viewModelEndStation.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Builds the 16-slot view array first and then hands it to the private constructor, because a
     * constructor must pass all its super arguments in a single call.
     */
    public FragmentTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The position in this call, not the field name, decides which slot fills which field:
        // slot 11, from ViewIds.cardView, becomes searchCard, and slot 12, from
        // ViewIds.contentLayout, becomes footerLayout. The 4 is the number of LiveData
        // registration ids used below.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (bd.com.dhakacitybusroute.ui.custom.AutoCompleteSearch) bindings[1]
            , (bd.com.dhakacitybusroute.ui.custom.AutoCompleteSearch) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 3.
        this.contentLayout.setTag(null);
        this.originSearch.setTag(null);
        this.destinationSearch.setTag(null);
        this.progressBar.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with only the 0x20 bit. That bit covers every expression in executeBindings and
        // is the only bit that attaches the text watchers.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x20. The masks 0x3f, 0x35, 0x32 and 0x38 all include it, so the next
     * pass re-reads every source and re-attaches both watchers.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones start value that exists
     * before the constructor's invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored and reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging, so the rebind reads the new one. Bit 0x10 is in all three
     * read masks, so a new model, or null, re-reads and re-registers all four sources. With null,
     * each registration gets null, the views get null texts and the progress bar becomes GONE.
     */
    @Override
    public void setViewModel(bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        // Notifies callbacks registered on this binding that the viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 savingData, 1
        // endStation, 2 isLoading, 3 startStation. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeModelLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Marks loading dirty (bit 0x4). Field id 0 means the LiveData value itself changed; any other
     * id asks for no rebind.
     */
    private boolean onChangeModelCount(androidx.lifecycle.MutableLiveData ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks endStation dirty (bit 0x2), under the same field-id rule.
     */
    private boolean onChangeModelHint(androidx.lifecycle.MutableLiveData ModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks savingData dirty (bit 0x1), under the same field-id rule.
     */
    private boolean onChangeModelQuery(androidx.lifecycle.MutableLiveData ModelQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks startStation dirty (bit 0x8), under the same field-id rule.
     */
    private boolean onChangeModelLabel(androidx.lifecycle.MutableLiveData ModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stand for an absent model or source: null text and false flags.
        boolean modelSavingDataGetValueUnboxed = false;
        java.lang.String modelEndStationValue = null;
        androidx.lifecycle.LiveData modelSavingData = null;
        bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData modelStartStation = null;
        androidx.lifecycle.LiveData modelIsLoading = null;
        java.lang.String modelStartStationValue = null;
        java.lang.Boolean modelSavingDataGetValue = null;
        androidx.lifecycle.LiveData modelEndStation = null;
        boolean modelIsLoadingGetValueUnboxed = false;
        boolean modelSavingOrLoading = false;
        java.lang.Boolean modelIsLoadingGetValue = null;
        int progressBarVisibility = 0;


        // 0x3f covers the six input bits: 0x1 savingData, 0x2 endStation, 0x4 loading, 0x8
        // startStation, 0x10 model and 0x20 everything. If none of them is set, there is nothing
        // to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 = 0x20 | 0x10 | 0x4 | 0x1. savingData is re-read when it, loading, the view
            // model or everything changed, because visibility depends on both values.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSavingData()
                        modelSavingData = viewModel.getSavingData();
                    }
                    // Moves the observer under id 0 to the current savingData, or drops it when
                    // the model is null, so later values arrive through onFieldChange case 0.
                    updateLiveDataRegistration(0, modelSavingData);


                    if (modelSavingData != null) {
                        // read viewModel.getSavingData().getValue()
                        modelSavingDataGetValue = (java.lang.Boolean) modelSavingData.getValue();
                    }


                    // read safeUnbox(viewModel.getSavingData().getValue())
                    modelSavingDataGetValueUnboxed = safeUnbox(modelSavingDataGetValue);
                if((dirtyFlags & 0x35L) != 0) {
                    // A null savingData value unboxes to false. 0x80 records saving true and 0x40
                    // saving false; only 0x40 leads to reading loading below.
                    if(modelSavingDataGetValueUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // 0x32 = 0x20 | 0x10 | 0x2, so endStation is re-read when it, the model or everything
            // changed.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEndStation()
                        modelEndStation = viewModel.getEndStation();
                    }
                    // Observes endStation under id 1; changes reported there set bit 0x2 through
                    // onChangeModelHint.
                    updateLiveDataRegistration(1, modelEndStation);


                    if (modelEndStation != null) {
                        // read viewModel.getEndStation().getValue()
                        modelEndStationValue = (java.lang.String) modelEndStation.getValue();
                    }
            }
            // 0x38 = 0x20 | 0x10 | 0x8, so startStation is re-read when it, the model or
            // everything changed.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStartStation()
                        modelStartStation = viewModel.getStartStation();
                    }
                    // Observes startStation under id 3; changes reported there set bit 0x8 through
                    // onChangeModelLabel.
                    updateLiveDataRegistration(3, modelStartStation);


                    if (modelStartStation != null) {
                        // read viewModel.getStartStation().getValue()
                        modelStartStationValue = (java.lang.String) modelStartStation.getValue();
                    }
            }
        }
        // Loading is read and observed only while savingData is false or null, since a true
        // savingData already decides the result.
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading()
                    modelIsLoading = viewModel.isLoading();
                }
                // Id 2 is re-registered only on this path, so while savingData is true, any
                // earlier isLoading observer stays in place.
                updateLiveDataRegistration(2, modelIsLoading);


                if (modelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    modelIsLoadingGetValue = (java.lang.Boolean) modelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading().getValue())
                modelIsLoadingGetValueUnboxed = safeUnbox(modelIsLoadingGetValue);
        }

        // Visibility is recomputed whenever savingData was re-read. Loading stays false here
        // unless the 0x40 path read it, and that value only matters when saving is false.
        if ((dirtyFlags & 0x35L) != 0) {



                if((dirtyFlags & 0x35L) != 0) {
                    // Example: saving null with loading true gives VISIBLE. Saving true gives
                    // VISIBLE without reading loading. Both false gives GONE.
                    if(modelSavingDataGetValueUnboxed?(true):modelIsLoadingGetValueUnboxed) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read savingData ? true : isLoading
                modelSavingOrLoading = modelSavingDataGetValueUnboxed ? true : modelIsLoadingGetValueUnboxed;
                // read savingData ? true : isLoading ? View.VISIBLE : View.GONE
                progressBarVisibility = ((modelSavingOrLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x38L) != 0) {

                    // Pushes startStation into originSearch on any 0x38 hit; a null model or null
                    // value passes null.
                    bindingadapters.SearchTextBindings.setText(this.originSearch, modelStartStationValue);
                }
            // Watchers are attached only under 0x20, which comes from the constructor or
            // invalidateAll, and not under setViewModel. The callbacks read the viewModel field
            // when they fire, so they follow a later model without being re-attached.
            if ((dirtyFlags & 0x20L) != 0) {

                bindingadapters.SearchTextBindings.setTextWatcher(this.originSearch, (androidx.databinding.InverseBindingListener)mStartTextCallback);
                bindingadapters.SearchTextBindings.setTextWatcher(this.destinationSearch, (androidx.databinding.InverseBindingListener)mEndTextCallback);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                bindingadapters.SearchTextBindings.setText(this.destinationSearch, modelEndStationValue);
            }
            if ((dirtyFlags & 0x35L) != 0) {

                // Example: a new model with savingData false and isLoading true sets 0x10. The
                // 0x35 check then reads saving as false and adds 0x40, the loading read returns
                // true, and the bar is shown VISIBLE here.
                this.progressBar.setVisibility(progressBarVisibility);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
