package app.base

import androidx.appcompat.widget.Toolbar

/**
 * Implemented by the activity that hosts a BaseFragment; the fragment hands it its toolbar.
 */
interface ToolbarHost {
    fun attachToolbar(toolbar: Toolbar)
}
