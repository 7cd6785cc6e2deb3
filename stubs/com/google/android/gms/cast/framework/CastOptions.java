// Stand-in for Google Play services Cast (CastOptions): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Only holds what the builder is given and nothing reads it back, unlike the Cast SDK, which
 * exposes these through getters such as getReceiverApplicationId.
 */
public class CastOptions {
    private String receiverApplicationId;
    private LaunchOptions launchOptions;
    private CastMediaOptions castMediaOptions;

    public static final class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String id) {
            options.receiverApplicationId = id;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            options.launchOptions = launchOptions;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            options.castMediaOptions = castMediaOptions;
            return this;
        }

        public CastOptions build() {
            return options;
        }
    }
}
