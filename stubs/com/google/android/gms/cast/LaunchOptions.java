// Stand-in for Google Play services Cast (LaunchOptions): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast;

public class LaunchOptions {
    private boolean relaunchIfRunning;

    public static final class Builder {
        private final LaunchOptions options = new LaunchOptions();

        /**
         * The flag is only stored; the SDK also offers getRelaunchIfRunning, which is absent here.
         */
        public Builder setRelaunchIfRunning(boolean relaunchIfRunning) {
            options.relaunchIfRunning = relaunchIfRunning;
            return this;
        }

        public LaunchOptions build() {
            return options;
        }
    }
}
