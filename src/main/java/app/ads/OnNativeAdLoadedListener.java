package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Notified once a native ad has loaded.
 */
public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
}
