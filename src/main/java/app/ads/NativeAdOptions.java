package app.ads;

import com.google.android.gms.ads.VideoOptions;

/**
 * Snapshot of the options, copied from the builder at build time. Later builder changes do not
 * affect it.
 */
public final class NativeAdOptions {
    private final boolean returnUrls;
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final boolean requestMultipleImages;
    private final int imageOrientation;
    private final VideoOptions videoOptions;
    private final boolean customMuteRequested;

    /**
     * Reached only through build, which passes null for the marker.
     */
    NativeAdOptions(NativeAdOptionsBuilder builder, Object marker) {
        this.returnUrls = NativeAdOptionsBuilder.returnUrlsOf(builder);
        this.adChoicesPlacement = NativeAdOptionsBuilder.adChoicesPlacementOf(builder);
        this.mediaAspectRatio = NativeAdOptionsBuilder.mediaAspectRatioOf(builder);
        this.requestMultipleImages = NativeAdOptionsBuilder.requestMultipleImagesOf(builder);
        this.imageOrientation = NativeAdOptionsBuilder.imageOrientationOf(builder);
        this.videoOptions = NativeAdOptionsBuilder.videoOptionsOf(builder);
        this.customMuteRequested = NativeAdOptionsBuilder.customMuteRequestedOf(builder);
    }

    public int getImageOrientation() {
        return imageOrientation;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return videoOptions;
    }

    public boolean getRequestMultipleImages() {
        return requestMultipleImages;
    }

    public boolean getReturnUrls() {
        return returnUrls;
    }

    public final boolean getCustomMuteRequested() {
        return customMuteRequested;
    }

    /**
     * Unset fields keep these defaults: no URLs, placement -1, ratio 0, orientation 1, no multiple
     * images, no custom mute, and null video options.
     */
    public static final class NativeAdOptionsBuilder {
        private boolean returnUrls = false;
        private int adChoicesPlacement = -1;
        private int mediaAspectRatio = 0;
        private VideoOptions videoOptions;
        private boolean requestMultipleImages = false;
        private int imageOrientation = 1;
        private boolean customMuteRequested = false;

        /**
         * These static readers let NativeAdOptions copy builder fields without public getters.
         */
        static int imageOrientationOf(NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.imageOrientation;
        }

        static int adChoicesPlacementOf(NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.adChoicesPlacement;
        }

        static int mediaAspectRatioOf(NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.mediaAspectRatio;
        }

        static VideoOptions videoOptionsOf(NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.videoOptions;
        }

        static boolean requestMultipleImagesOf(NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.requestMultipleImages;
        }

        static boolean returnUrlsOf(NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.returnUrls;
        }

        static boolean customMuteRequestedOf(NativeAdOptionsBuilder nativeAdOptionsBuilder) {
            return nativeAdOptionsBuilder.customMuteRequested;
        }

        /**
         * Each call makes a new object from the current settings, so the builder can be reused.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions(this, null);
        }

        /**
         * Values are stored unchecked, so any int passes through to the built options.
         */
        public NativeAdOptionsBuilder setImageOrientation(int orientation) {
            imageOrientation = orientation;
            return this;
        }

        public NativeAdOptionsBuilder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptionsBuilder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public NativeAdOptionsBuilder setCustomMuteRequested(boolean customMuteRequested) {
            this.customMuteRequested = customMuteRequested;
            return this;
        }

        public NativeAdOptionsBuilder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public NativeAdOptionsBuilder setReturnUrls(boolean returnUrls) {
            this.returnUrls = returnUrls;
            return this;
        }

        /**
         * Passing null clears any video options set earlier.
         */
        public NativeAdOptionsBuilder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }
    }
}
