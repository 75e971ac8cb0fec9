/*
 * Exposes the toolbar layout's app bar and toolbar as public final fields, set once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; LayoutToolbarBindingImpl and
     * LayoutToolbarWithArrowBinding both pass 0.
     */
    protected LayoutToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

}
