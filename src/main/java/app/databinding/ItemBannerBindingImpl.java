/*
 * Shows a PromotionData's title and body in the banner's two text views. setPromotion or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then reads both strings
 * and writes them through TextViewBindingAdapter. Changes made inside a PromotionData are not
 * observed, so they appear only after setPromotion is called again or after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import bd.com.dhakacitybusroute.ui.data.PromotionData;

import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

public class ItemBannerBindingImpl extends ItemBannerBinding {

    /**
     * Only the two images are found by id, in slots 3 and 4; slots 0 to 2 come from binding tags,
     * which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageSecond, 3);
        sViewsWithIds.put(ViewIds.imageFirst, 4);
    }

    public ItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 means everything and 0x1 means the promotion changed; the 0x3 mask in
     * executeBindings accepts either.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the value before flagging, so the rebind reads the new one. Null is allowed and gives
     * both views null text.
     */
    @Override
    public void setPromotion(PromotionData Promotion) {
        this.promotion = Promotion;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promotion);
        super.requestRebind();
    }

    /**
     * Returns true only for BR.promotion; other ids are reported as not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.promotion == variableId) {
            setPromotion((PromotionData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promotionTitle = null;
        java.lang.String promotionBody = null;
        PromotionData promotion = this.promotion;

        // Example: a promotion with title "Sale" and a null body sets the title and passes null
        // for the subtitle; a null promotion passes null for both.
        if ((dirtyFlags & 0x3L) != 0) {


            if (promotion != null) {
                // read promotion.title
                promotionTitle = promotion.getTitle();
                // read promotion.body
                promotionBody = promotion.getBody();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, promotionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, promotionBody);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
