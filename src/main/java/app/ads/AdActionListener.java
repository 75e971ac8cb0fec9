package app.ads;

import com.google.android.gms.internal.ads.r10;

/**
 * Notified of an ad action together with the URL involved.
 */
public interface AdActionListener {
    void onAdActionWithUrl(r10 ad, String url);
}
