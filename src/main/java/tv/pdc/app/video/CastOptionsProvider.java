/*
 * Supplies the Cast framework's configuration. It sets up a media notification with three actions
 * that opens VideoPlayerCustomActivity, an expanded controller handled by
 * ExpandedControlsActivity, and a receiver app that is relaunched if it is already running. It
 * also adds an image picker for media artwork.
 */
package tv.pdc.app.video;

import android.content.Context;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.pdc.app.activities.VideoPlayerCustomActivity;

public final class CastOptionsProvider implements OptionsProvider {
    /**
     * Chooses artwork from the media's image list according to the hint type.
     */
    private static final class MediaImageProvider extends ImagePicker {
        public MediaImageProvider() {
        }

        /**
         * Returns null when there are no images. It returns the first image when there is only one
         * or the hint type is 0, and the second image otherwise. For example, two images with hint
         * type 1 give images.get(1), while one image with any hint gives images.get(0).
         */
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {
            Intrinsics.checkNotNullParameter(imageHints, "hints");
            int imageType = imageHints.getType();
            // Returning null means no image. This happens when there is no metadata or its hasImages()
            // check fails.
            if (mediaMetadata == null || !mediaMetadata.hasImages()) {
                return null;
            }
            List images = mediaMetadata.getImages();
            Intrinsics.checkNotNullExpressionValue(images, "mediaMetadata.images");
            return (images.size() == 1 || imageType == 0) ? (WebImage) images.get(0) : (WebImage) images.get(1);
        }
    }

    /**
     * Returning null registers no session providers beyond the Cast one.
     */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The int array lists indices into the actions list for the compact notification view.
        // Indices 1 and 2 pick toggle playback and stop casting, so skip next appears only in the
        // expanded notification.
        NotificationOptions notificationOptions = new NotificationOptions.Builder().setActions(CollectionsKt.listOf("com.google.android.gms.cast.framework.action.SKIP_NEXT", "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING"), new int[]{1, 2}).setTargetActivityClassName(VideoPlayerCustomActivity.Companion.getClassName()).build();
        Intrinsics.checkNotNullExpressionValue(notificationOptions, "Builder()\n            .s…ame)\n            .build()");
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder().setNotificationOptions(notificationOptions).setImagePicker(new MediaImageProvider()).setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName()).build();
        Intrinsics.checkNotNullExpressionValue(mediaOptions, "Builder()\n            .s…ame)\n            .build()");
        // The receiver app is relaunched when a session starts, even if it is already running.
        LaunchOptions launchOptions = new LaunchOptions.Builder().setRelaunchIfRunning(true).build();
        Intrinsics.checkNotNullExpressionValue(launchOptions, "Builder()\n            .s…rue)\n            .build()");
        CastOptions castOptions = new CastOptions.Builder().setLaunchOptions(launchOptions).setReceiverApplicationId("CC1AD845").setCastMediaOptions(mediaOptions).build();
        Intrinsics.checkNotNullExpressionValue(castOptions, "Builder()\n            .s…ons)\n            .build()");
        return castOptions;
    }
}
