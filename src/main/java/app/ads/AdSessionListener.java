package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Notified once a loaded native ad has finished.
 */
public interface AdSessionListener {
    void onAdFinished(NativeAd ad);
}
