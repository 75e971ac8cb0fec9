// Stand-in for the bubble bottom-navigation views (not served by any registry here): a row of
// toggles; a tap activates one and reports its position to the listener.
package com.gauravk.bubblenavigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

fun interface BubbleNavigationChangeListener {
    fun onNavigationChanged(view: View, position: Int)
}

/**
 * Here the toggle is a plain text view whose activation only sets its selected state, while the
 * library's toggle is a layout that animates its icon and title.
 */
class BubbleToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var isActive: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
}

class BubbleNavigationLinearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var listener: BubbleNavigationChangeListener? = null

    private val toggles: List<BubbleToggleView>
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<BubbleToggleView>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        toggles.forEachIndexed { position, toggle ->
            toggle.setOnClickListener {
                setCurrentActiveItem(position)
                listener?.onNavigationChanged(toggle, position)
            }
        }
        setCurrentActiveItem(0)
    }

    fun setNavigationChangeListener(listener: BubbleNavigationChangeListener) {
        this.listener = listener
    }

    fun setCurrentActiveItem(position: Int) {
        toggles.forEachIndexed { index, toggle -> toggle.isActive = index == position }
    }
}
