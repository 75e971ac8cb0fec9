package app.ads;

import com.google.android.gms.internal.ads.r10;

/**
 * Notified when an ad has been received and is ready for use.
 */
public interface AdEventListener {
    void onAdReceived(r10 ad);
}
