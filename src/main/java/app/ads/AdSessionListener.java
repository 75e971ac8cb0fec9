package app.ads;

/**
 * Notified once a loaded native ad has finished.
 */
public interface AdSessionListener {
    void onAdFinished(LoadedNativeAd ad);
}
