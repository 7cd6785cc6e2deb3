package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbnw;

/**
 * An object containing configuration information for a mediated native ad.
 */
public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    /**
     * Native-specific options kept beside the shared configuration. They are stored without a null
     * check.
     */
    private final zzbnw nativeOptions;

    public MediationNativeAdConfiguration(
            Context context,
            String bidResponse,
            Bundle configuration,
            Bundle mediationExtras,
            boolean testRequest,
            Location location,
            int taggedForChildDirectedTreatment,
            int tagForUnderAgeOfConsent,
            String maxAdContentRating,
            String watermark,
            zzbnw nativeOptions) {
        // Every argument except the native options goes to MediationAdConfiguration in this order.
        // The order must match that constructor's parameter list.
        super(context, bidResponse, configuration, mediationExtras, testRequest, location,
                taggedForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, watermark);
        this.nativeOptions = nativeOptions;
    }
}
