/*
 * Configuration for an interstitial ad that extends MediationAdConfiguration. Everything except
 * adRequest goes to the parent, and adRequest is kept here.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import core.AdSize;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    /**
     * Holds an AdSize despite its name, and it is set only by the constructor.
     */
    private final AdSize adRequest;

    public MediationInterstitialAdConfiguration(
            @RecentlyNonNull Context context,
            @RecentlyNonNull String bidResponse,
            @RecentlyNonNull Bundle configuration,
            @RecentlyNonNull Bundle mediationExtras,
            boolean testRequest,
            Location location,
            int taggedForChildDirectedTreatment,
            int tagForUnderAgeOfConsent,
            @RecentlyNonNull String maxAdContentRating,
            AdSize adRequest,
            @RecentlyNonNull String impressionData

    ) {
        // Passes every argument except adRequest to the parent, unchanged and in declared order.
        // The parent therefore needs a constructor that takes these types in this order, starting
        // with Context.
        super(context, bidResponse, configuration, mediationExtras, testRequest, location,
                taggedForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, impressionData);
        this.adRequest = adRequest;
    }
}
