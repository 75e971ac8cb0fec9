package app.ads;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * Notified of an ad action together with the URL involved.
 */
public interface AdActionListener {
    void onAdActionWithUrl(NativeCustomFormatAd ad, String url);
}
