/*
 * Holds the eight views of a web screen layout as public final fields that callers reach directly.
 * The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view argument. FragmentWebviewBindingImpl supplies the views
 * after mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base that holds the web screen's views; a subclass supplies them from its bindings array.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

    public final com.getbase.floatingactionbutton.FloatingActionButton fabOne;
    public final com.getbase.floatingactionbutton.FloatingActionButton fabTwo;
    public final com.getbase.floatingactionbutton.FloatingActionButton fabThree;
    public final com.getbase.floatingactionbutton.FloatingActionButton fabFour;
    public final com.getbase.floatingactionbutton.FloatingActionsMenu actionsMenu;
    public final android.widget.ProgressBar progressBar;
    /**
     * FragmentWebviewBindingImpl fills swipeRefresh from slot 1 and webView from slot 2 of its
     * bindings array.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.webkit.WebView webView;

    /**
     * Each field is final and set once here. This parameter order is the contract that a
     * subclass's cast list must follow.
     */
    protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.getbase.floatingactionbutton.FloatingActionButton fabOne
            , com.getbase.floatingactionbutton.FloatingActionButton fabTwo
            , com.getbase.floatingactionbutton.FloatingActionButton fabThree
            , com.getbase.floatingactionbutton.FloatingActionButton fabFour
            , com.getbase.floatingactionbutton.FloatingActionsMenu actionsMenu
            , android.widget.ProgressBar progressBar
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
            , android.webkit.WebView webView
    ) {
        // Java requires this call first. FragmentWebviewBindingImpl passes 0 as the local field
        // count, so no observable field is tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are set only after super returns, so they are still null while the
        // ViewDataBinding constructor runs.
        this.fabOne = fabOne;
        this.fabTwo = fabTwo;
        this.fabThree = fabThree;
        this.fabFour = fabFour;
        this.actionsMenu = actionsMenu;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }
}
