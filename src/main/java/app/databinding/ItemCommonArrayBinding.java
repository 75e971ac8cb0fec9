/*
 * Exposes the common list row's divider, icon and name views as public final fields. A subclass
 * constructor that has already found them assigns them once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemCommonArrayBinding extends ViewDataBinding {

    public final View dividerLine;

    public final AppCompatImageView ivItemIcon;
    public final MaterialTextView tvItemName;

    /**
     * bindingFieldCount goes straight to ViewDataBinding; ItemCommonArrayBindingImpl passes 0.
     */
    protected ItemCommonArrayBinding(Object bindingComponent, View view, int bindingFieldCount,
                                      View dividerLine, AppCompatImageView ivItemIcon, MaterialTextView tvItemName) {
        super(bindingComponent, view, bindingFieldCount);
        this.dividerLine = dividerLine;
        this.ivItemIcon = ivItemIcon;
        this.tvItemName = tvItemName;
    }
}
