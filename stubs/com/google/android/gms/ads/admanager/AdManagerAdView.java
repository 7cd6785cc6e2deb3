// Stand-in for the Google Mobile Ads SDK's AdManagerAdView
// (com.google.android.gms.ads.admanager.AdManagerAdView): the Ad Manager banner, shown as a
// labelled box by BaseAdView.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        setSizes(adSizes);
    }

    public void loadAd(AdManagerAdRequest request) {
        super.loadAd(request);
    }
}
