/*
 * Immutable set of native ad request options, filled in through the nested Builder. Builder
 * setters each store one value and return the same Builder, so calls chain and a repeated call
 * keeps the last value. build passes the Builder to the package-private constructor, which copies
 * every field through the Builder's static accessors, so later setter calls do not change an
 * already built object; the VideoOptions reference itself is shared, not copied.
 */
package app.ads;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final boolean returnUrls;
    private final int adChoicesPlacement;
    private final int mediaAspectRatio;
    private final boolean requestMultipleImages;
    private final int imageOrientation;
    private final VideoOptions videoOptions;
    private final boolean customMuteRequested;

    /**
     * Reached only through build.
     */
    NativeAdOptions(Builder builder) {
        this.returnUrls = Builder.returnUrlsOf(builder);
        this.adChoicesPlacement = Builder.adChoicesPlacementOf(builder);
        this.mediaAspectRatio = Builder.mediaAspectRatioOf(builder);
        this.requestMultipleImages = Builder.requestMultipleImagesOf(builder);
        this.imageOrientation = Builder.imageOrientationOf(builder);
        this.videoOptions = Builder.videoOptionsOf(builder);
        this.customMuteRequested = Builder.customMuteRequestedOf(builder);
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
     * Starts from defaults: no URLs returned, ad choices placement -1, media aspect ratio 0, image
     * orientation 1, no multiple images, no custom mute, and null video options until
     * setVideoOptions is called.
     */
    public static final class Builder {
        private boolean returnUrls = false;
        private int adChoicesPlacement = -1;
        private int mediaAspectRatio = 0;
        private VideoOptions videoOptions;
        private boolean requestMultipleImages = false;
        private int imageOrientation = 1;
        private boolean customMuteRequested = false;

        /**
         * Package-level static accessors let the outer constructor read the private Builder
         * fields; they must cover every field the constructor copies.
         */
        static int imageOrientationOf(Builder builder) {
            return builder.imageOrientation;
        }

        static int adChoicesPlacementOf(Builder builder) {
            return builder.adChoicesPlacement;
        }

        static int mediaAspectRatioOf(Builder builder) {
            return builder.mediaAspectRatio;
        }

        static VideoOptions videoOptionsOf(Builder builder) {
            return builder.videoOptions;
        }

        static boolean requestMultipleImagesOf(Builder builder) {
            return builder.requestMultipleImages;
        }

        static boolean returnUrlsOf(Builder builder) {
            return builder.returnUrls;
        }

        static boolean customMuteRequestedOf(Builder builder) {
            return builder.customMuteRequested;
        }

        /**
         * Each call makes a fresh snapshot, so one Builder can produce several objects with
         * different settings if setters run between builds.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }

        public Builder setImageOrientation(int orientation) {
            imageOrientation = orientation;
            return this;
        }

        public Builder setAdChoicesPlacement(int placement) {
            adChoicesPlacement = placement;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public Builder setCustomMuteRequested(boolean customMuteRequested) {
            this.customMuteRequested = customMuteRequested;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setReturnUrls(boolean returnUrls) {
            this.returnUrls = returnUrls;
            return this;
        }

        /**
         * Stores the reference as given, including null, and getVideoOptions later returns that
         * same object.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }
    }
}
