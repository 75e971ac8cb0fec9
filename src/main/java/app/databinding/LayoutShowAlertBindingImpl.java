/*
 * Builds the alert binding from an inflated CoordinatorLayout root. A static table maps eight view
 * ids to slots 1 to 8, and mapBindings fills a nine-slot array. The private constructor hands the
 * slots to the base fields, then clears the root's tag and invalidates. The dirty word is read and
 * written under the instance lock, and executeBindings only resets it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import app.inject.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public class LayoutShowAlertBindingImpl extends LayoutShowAlertBinding {

    private static final SparseIntArray viewIdToIndex;
    private final CoordinatorLayout coordinator;
    private long mDirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        // These slot numbers decide which base field each view lands in; the private constructor
        // shows the pairing.
        viewIdToIndex.put(ViewIds.headerLayout, 1);
        viewIdToIndex.put(ViewIds.linearLayout, 2);
        viewIdToIndex.put(ViewIds.imageView, 3);
        viewIdToIndex.put(ViewIds.subtitleText, 4);
        viewIdToIndex.put(ViewIds.messageText, 5);
        viewIdToIndex.put(ViewIds.labelText, 6);
        viewIdToIndex.put(ViewIds.firstButton, 7);
        viewIdToIndex.put(ViewIds.secondButton, 8);
    }

    public LayoutShowAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LayoutShowAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots pair up as follows: imageView at 3 goes to iconView, firstButton at 7 and
        // secondButton at 8 to the two buttons, and linearLayout at 2 to buttonRow. labelText at 6
        // goes to titleText, headerLayout at 1 to containerLayout, messageText at 5 to
        // subtitleText, and the view under the subtitleText id, at slot 4, to countText.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatButton) bindings[7], (AppCompatButton) bindings[8], (LinearLayout) bindings[2], (TextView) bindings[6], (ConstraintLayout) bindings[1], (MaterialTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
