package mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import core.AdError;

/**
 * Event listener with callbacks that fire when events occur with the associated banner view.
 */
@Deprecated
public interface MediationBannerListener {
    /**
     * Fires when a banner has loaded successfully.
     *
     * @param mediationBannerAdapter instance of the banner adapter raising the callback.
     */
    void onAdLoaded(@RecentlyNonNull MediationBannerAdapter mediationBannerAdapter);

    /**
     * Fires when a banner has failed to load.
     *
     * @param mediationBannerAdapter instance of the banner adapter raising the callback.
     * @param adError an {@link AdError} object that describes why the ad failed to load.
     */
    void onAdFailedToLoad(@RecentlyNonNull MediationBannerAdapter mediationBannerAdapter,
            @RecentlyNonNull AdError adError);

    /**
     * Fires when the banner ad has opened an overlay.
     */
    void onAdOpened(@RecentlyNonNull MediationBannerAdapter mediationBannerAdapter);

    /**
     * Fires when the overlay opened by the banner ad has closed.
     */
    void onAdClosed(@RecentlyNonNull MediationBannerAdapter mediationBannerAdapter);

    /**
     * Fires when the banner ad is about to leave the application.
     */
    void onAdLeftApplication(@RecentlyNonNull MediationBannerAdapter mediationBannerAdapter);

    /**
     * Fires when the banner ad raises an app event.
     *
     * @param mediationBannerAdapter instance of the banner adapter raising the callback.
     * @param name The name attribute associated with the app event.
     * @param data The value or data attribute associated with the app event.
     */
    void onAppEvent(@RecentlyNonNull MediationBannerAdapter mediationBannerAdapter, @RecentlyNonNull String name,
            @RecentlyNonNull String data);
}
