/*
 * Declares the item_banner views and the PromotionData variable whose text the subclass fills in
 * through setPromotion. Both static helpers end in ViewDataBinding.inflateInternal;
 * inflateWithParent only adds the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.data.PromotionData;

import app.inject.LayoutIds;

public abstract class ItemBannerBinding extends ViewDataBinding {
    // data variables
    protected PromotionData promotion;

    /**
     * Each view is set once by the constructor and never reassigned.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * Fields are assigned from parameters in the same order; _localFieldCount is how many
     * observable sources the subclass may register.
     */
    protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imageFirst
            , androidx.appcompat.widget.AppCompatImageView imageSecond
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    // variable setters
    public abstract void setPromotion(PromotionData promotion);

    /**
     * Inflates item_banner. With attachToRoot false, the parent only supplies layout params. The
     * cast requires the layout to yield this binding type.
     */
    public static ItemBannerBinding inflateWithParentAndTarget(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemBannerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.item_banner, root, attachToRoot, bindingComponent);
    }

    /**
     * Passes the default binding component.
     */
    public static ItemBannerBinding inflateWithParent(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndTarget(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
