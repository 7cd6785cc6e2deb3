// Stand-in for the Google Mobile Ads SDK's AdManagerAdRequest
// (com.google.android.gms.ads.admanager.AdManagerAdRequest): an empty request and its builder.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    /**
     * This builder has only build and gives an empty request, while the SDK's builder also takes
     * targeting and other settings.
     */
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
