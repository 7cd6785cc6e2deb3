// Stand-in for Google Play services Cast (MediaLoadOptions): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast;

public class MediaLoadOptions {
    /**
     * Autoplay starts false here until set, unlike the Cast SDK, whose builder defaults it to
     * true.
     */
    private boolean autoplay;
    private long playPosition;

    public static class Builder {
        private final MediaLoadOptions options = new MediaLoadOptions();

        public Builder setAutoplay(boolean autoplay) {
            options.autoplay = autoplay;
            return this;
        }

        public Builder setPlayPosition(long playPosition) {
            options.playPosition = playPosition;
            return this;
        }

        public MediaLoadOptions build() {
            return options;
        }
    }
}
