/*
 * Extends MediationAdConfiguration, forwarding ten arguments to the parent constructor and keeping
 * nativeOptions as a final field set once at construction.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbnw;

/**
 * An object containing configuration information for a mediated native ad.
 */
public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    private final zzbnw nativeOptions;

    public MediationNativeAdConfiguration(
            Context context,
            String bidResponse,
            Bundle configuration,
            Bundle mediationExtras,
            boolean taggedForChildDirectedTreatment,
            Location location,
            int tagForUnderAgeOfConsent,
            int maxAdContentRating,
            String impressionData,
            String watermark,
            zzbnw nativeOptions) {
        // Unlike the interstitial configuration, taggedForChildDirectedTreatment here is a
        // boolean, maxAdContentRating is an int and watermark is also forwarded. The parent must
        // accept this exact argument order and these types.
        super(context, bidResponse, configuration, mediationExtras, taggedForChildDirectedTreatment, location,
                tagForUnderAgeOfConsent, maxAdContentRating, impressionData, watermark);
        this.nativeOptions = nativeOptions;
    }
}
