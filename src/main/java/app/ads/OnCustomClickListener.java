package app.ads;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * Notified of a click on a custom-format ad, together with the name of the asset clicked.
 */
public interface OnCustomClickListener {
    void onCustomClick(NativeCustomFormatAd ad, String assetName);
}
