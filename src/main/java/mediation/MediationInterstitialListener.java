package mediation;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import core.AdError;

/**
 * Event listener that raises event callbacks during the interstitial ad lifecycle.
 */
@Deprecated
public interface MediationInterstitialListener {
    /**
     * Fires when an interstitial has loaded successfully.
     *
     * @param mediationInterstitialAdapter instance of the interstitial adapter raising the callback.
     */
    void onAdLoaded(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Fires when an interstitial fails.
     *
     * @param mediationInterstitialAdapter instance of the interstitial adapter raising the callback.
     * @param adError an {@link AdError} object that describes why the ad failed.
     */
    void onAdFailedToShow(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter,
            @RecentlyNonNull AdError adError);

    /**
     * Fires when the interstitial ad has opened an overlay.
     */
    void onAdOpened(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Fires when the interstitial ad has closed.
     */
    void onAdClosed(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter);

    /**
     * Fires when the interstitial ad failed to load, with an error code.
     */
    @Deprecated
    void onAdFailedToLoadWithCode(@RecentlyNonNull MediationInterstitialAdapter mediationInterstitialAdapter, int code);
}
