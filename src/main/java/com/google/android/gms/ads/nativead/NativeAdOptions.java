package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Immutable options object, built only through Builder; each value is copied once from the builder at
 * construction.
 */
public final class NativeAdOptions {
    private final boolean returnUrlsForImageAssets;
    private final int mediaAspectRatio;
    private final VideoOptions videoOptions;
    private final boolean requestMultipleImages;
    private final int adChoicesPlacement;
    private final boolean requestCustomMuteThisAd;
    private final boolean tapsAllowed;
    private final int swipeGestureDirection;
    private final int i;

    /**
     * Mutable builder; unset values keep these initial values, so adChoicesPlacement and i start at 1 and the rest
     * at false, 0 or null.
     */
    public static final class Builder {
        private boolean returnUrlsForImageAssets = false;
        private int mediaAspectRatio = 0;
        private boolean requestMultipleImages = false;
        private VideoOptions videoOptions;
        private int adChoicesPlacement = 1;
        private boolean requestCustomMuteThisAd = false;
        private boolean tapsAllowed = false;
        private int swipeGestureDirection = 0;
        private int i = 1;

        /**
         * Static accessors let the outer constructor read the builder's private fields.
         */
        static int adChoicesPlacement(Builder builder) {
            return builder.adChoicesPlacement;
        }

        static int swipeGestureDirection(Builder builder) {
            return builder.swipeGestureDirection;
        }

        static int mediaAspectRatio(Builder builder) {
            return builder.mediaAspectRatio;
        }

        static VideoOptions videoOptions(Builder builder) {
            return builder.videoOptions;
        }

        static boolean tapsAllowed(Builder builder) {
            return builder.tapsAllowed;
        }

        static boolean requestMultipleImages(Builder builder) {
            return builder.requestMultipleImages;
        }

        static boolean returnUrlsForImageAssets(Builder builder) {
            return builder.returnUrlsForImageAssets;
        }

        static boolean requestCustomMuteThisAd(Builder builder) {
            return builder.requestCustomMuteThisAd;
        }

        static int r(Builder builder) {
            return builder.i;
        }

        /**
         * Sets two fields in one call, and a call to it always overwrites both.
         */
        public Builder enableCustomClickGestureDirection(int swipeGestureDirection, boolean tapsAllowed) {
            this.tapsAllowed = tapsAllowed;
            this.swipeGestureDirection = swipeGestureDirection;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public final Builder q(int i) {
            this.i = i;
            return this;
        }

        /**
         * Copies the current values, so later builder changes do not affect an object already
         * built.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions(this, null);
        }
    }

    NativeAdOptions(Builder builder, c_2 marker) {
        this.returnUrlsForImageAssets = Builder.returnUrlsForImageAssets(builder);
        this.mediaAspectRatio = Builder.mediaAspectRatio(builder);
        this.requestMultipleImages = Builder.requestMultipleImages(builder);
        this.adChoicesPlacement = Builder.adChoicesPlacement(builder);
        this.videoOptions = Builder.videoOptions(builder);
        this.requestCustomMuteThisAd = Builder.requestCustomMuteThisAd(builder);
        this.tapsAllowed = Builder.tapsAllowed(builder);
        this.swipeGestureDirection = Builder.swipeGestureDirection(builder);
        this.i = Builder.r(builder);
    }

    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    public VideoOptions getVideoOptions() {
        return this.videoOptions;
    }

    public boolean shouldRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    public boolean shouldReturnUrlsForImageAssets() {
        return this.returnUrlsForImageAssets;
    }

    public final int f() {
        return this.swipeGestureDirection;
    }

    public final boolean g() {
        return this.tapsAllowed;
    }

    public final boolean h() {
        return this.requestCustomMuteThisAd;
    }

    public final int i() {
        return this.i;
    }
}
