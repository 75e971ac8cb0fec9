// Stand-in for the Google Mobile Ads SDK's interstitial (see ../Ads.kt): a load answers "no ad".
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.answer
import com.google.android.gms.ads.noFill

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        // Every load fails with a no-fill error posted to the main looper, unlike the SDK, which
        // requests an ad over the network.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            answer { callback.onAdFailedToLoad(noFill()) }
    }
}
