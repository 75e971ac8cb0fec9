/*
 * Binds, by view id, a layout holding a swipe-refresh web view, a progress bar and a floating
 * action menu, with no variables or data expressions. The constructor maps nine slots, passes
 * slots 1 to 8 to the base class and keeps slot 0 as the root. The single dirty bit set by
 * invalidateAll is cleared by the first executeBindings, and nothing else sets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.inject.ViewIds;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    /**
     * Maps view ids to slots 1 to 8; slot 0, the root, is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.swipeRefresh, 1);
        sViewsWithIds.put(ViewIds.webView, 2);
        sViewsWithIds.put(ViewIds.progressBar, 3);
        sViewsWithIds.put(ViewIds.fabMenu, 4);
        sViewsWithIds.put(ViewIds.trafficSources, 5);
        sViewsWithIds.put(ViewIds.stoppage, 6);
        sViewsWithIds.put(ViewIds.mapView, 7);
        sViewsWithIds.put(ViewIds.info, 8);
    }
    // views
    private final android.widget.RelativeLayout rootView;

    public FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[5]
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[8]
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[7]
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[6]
                , (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[4]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.webkit.WebView) bindings[2]
        );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
     * Accepts any id and stores nothing; this binding declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable sources are registered (the local field count is 0), so no change ever asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending bit. With no expressions to evaluate, hasPendingBindings turns false
     * after this first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
