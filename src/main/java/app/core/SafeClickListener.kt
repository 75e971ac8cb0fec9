/*
 * Wraps a click handler so that clicks arriving within debounceMillis of the last accepted click
 * are dropped, measured on the elapsedRealtime clock.
 */
package app.core

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var debounceMillis: Int = AppConfig.delayMillis,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
