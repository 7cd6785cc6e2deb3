package mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import core.AdError;
import formats.LoadAdError;

/**
 * Event listener that raises event callbacks during the native ad lifecycle.
 */
@Deprecated
public interface MediationNativeListener {
    /**
     * Fires when a native ad has loaded successfully.
     *
     * @param mediationNativeAdapter instance of the native adapter raising the callback.
     * @param nativeAdMapper Contains native ad assets mapped to the native ad object.
     */
    void onAdLoaded(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter,
            @RecentlyNonNull NativeAdMapper nativeAdMapper);

    /**
     * Fires when a native ad has failed to load.
     *
     * @param mediationNativeAdapter instance of the native adapter raising the callback.
     * @param loadAdError a {@link LoadAdError} object that describes why the ad failed to load.
     */
    void onAdFailedToLoad(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter,
            @RecentlyNonNull LoadAdError loadAdError);

    /**
     * Fires when the native ad is about to leave the application.
     */
    void onAdLeftApplication(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter);

    /**
     * Fires when the native ad has opened an overlay.
     */
    void onAdOpened(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter);

    /**
     * Fires when the overlay opened by the native ad has closed.
     */
    void onAdClosed(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter);

    /**
     * Fires when a native ad has failed to load, with a message.
     *
     * @param mediationNativeAdapter instance of the native adapter raising the callback.
     * @param error The error.
     * @param reason Reason for failing to load the native ad.
     */
    void onAdFailedToLoadWithMessage(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter,
                                     @RecentlyNonNull LoadAdError error,
                                     @RecentlyNonNull String reason);

    /**
     * Fires when the native ad is clicked, and carries only the adapter. Failures arrive through
     * three separate callbacks: onAdFailedToLoad with a LoadAdError, onAdFailedToLoadWithMessage
     * with an extra reason string, and onAdFailedToShow with an AdError rather than a LoadAdError.
     * Implementers must handle each one, since none delegates to another here.
     */
    void onAdClicked(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter);

    /**
     * Fires when the native ad failed to show.
     *
     * @param mediationNativeAdapter instance of the native adapter raising the callback.
     * @param error a {@link AdError} object that describes why the ad failed to show.
     */
    void onAdFailedToShow(@RecentlyNonNull MediationNativeAdapter mediationNativeAdapter, @RecentlyNonNull AdError error);
}
