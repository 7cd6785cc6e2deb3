package mediation;

import androidx.annotation.RecentlyNonNull;

import core.AdError;

/**
 * Callback for receiving the result of an ad request.
 *
 * @param <MediationAdT>         Instance of the ad wrapper to be used by this implementation.
 * @param <MediationAdCallbackT> Instance of the callback to be passed to the ad wrapper.
 */
public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {

    /**
     * Called when the ad fails to fetch.
     *
     * @param adError An {@link AdError} object that describes why the ad failed to fetch.
     */
    void onFailure(@RecentlyNonNull AdError adError);
}
