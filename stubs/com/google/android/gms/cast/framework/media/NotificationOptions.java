// Stand-in for Google Play services Cast (NotificationOptions): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast.framework.media;

import java.util.List;

public class NotificationOptions {
    private List<String> actions;
    private int[] compatActionIndices;
    private String targetActivityClassName;

    public static final class Builder {
        private final NotificationOptions options = new NotificationOptions();

        /**
         * Takes any lists unchecked, unlike the Cast SDK, which throws IllegalArgumentException on
         * more than five actions or a compact index out of range.
         */
        public Builder setActions(List<String> actions, int[] compatActionIndices) {
            options.actions = actions;
            options.compatActionIndices = compatActionIndices;
            return this;
        }

        public Builder setTargetActivityClassName(String className) {
            options.targetActivityClassName = className;
            return this;
        }

        public NotificationOptions build() {
            return options;
        }
    }
}
