/*
 * Declares typed, final references to the home layout's views: an app bar, a coordinator, a
 * toolbar and a WebView. A subclass constructor hands each one in. The layout has no binding
 * variables, so callers only read these views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for the fragment_home layout. It has no variables, only named views.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    /**
     * bindingFieldCount tells ViewDataBinding how many observed local fields exist; the Impl
     * passes 0.
     */
    protected FragmentHomeBinding(Object bindingComponent, View view, int bindingFieldCount,
                                     AppBarLayout appBar, CoordinatorLayout coordinator, MaterialToolbar toolbar, WebView webView) {
        super(bindingComponent, view, bindingFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
