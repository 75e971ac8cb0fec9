/*
 * Callback handed the NativeCustomFormatAd once that ad has loaded.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public interface OnCustomFormatAdLoadedListener {
    void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
}
