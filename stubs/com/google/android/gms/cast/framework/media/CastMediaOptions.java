// Stand-in for Google Play services Cast (CastMediaOptions): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast.framework.media;

/**
 * Only holds what the builder is given, so no media notification, image picker or expanded
 * controller is ever used, as the Cast framework would use them.
 */
public class CastMediaOptions {
    private NotificationOptions notificationOptions;
    private ImagePicker imagePicker;
    private String expandedControllerActivityClassName;

    public static final class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setImagePicker(ImagePicker imagePicker) {
            options.imagePicker = imagePicker;
            return this;
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
