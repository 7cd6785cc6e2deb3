package mediation;

import androidx.annotation.RecentlyNonNull;

import media.MediaContent;
import formats.AdSize;

import java.util.Map;

/**
 * This interface provides information for native ad requests.
 */
@Deprecated
public interface NativeAdRequestInfo extends MediationAdRequestInfo {
    /**
     * Returns whether or not the user requested to receive app install ads.
     */
    boolean isAppInstallRequested();

    /**
     * Returns formats.AdSize, not the core.AdSize used by the interstitial configuration.
     */
    @Deprecated
    @RecentlyNonNull
    AdSize getAdSize();

    /**
     * Returns whether video is requested.
     */
    boolean isVideoRequested();

    /**
     * Returns the feature flags that the user requested to be enabled or disabled.
     */
    @RecentlyNonNull
    Map<String, Boolean> getFeatureFlags();


    /**
     * Carries no non-null annotation, so callers must allow null.
     */
    MediaContent getMediaContent();
}
