// Stand-in for the Audience Network ads SDK (an ad service is not rebuilt here): it starts, and its
// banner view shows nothing.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context?) {}
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun destroy() {}
}
