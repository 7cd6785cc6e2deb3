// Stand-in for the Google Mobile Ads SDK's BaseAdView (com.google.android.gms.ads.BaseAdView), the
// banner view. It fetches nothing: it keeps the ad unit and sizes it is given and, once loadAd is
// called, shows a labelled grey box naming them.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdRequest request;
    private boolean destroyed;
    private final TextView label;

    protected BaseAdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    protected void setSizes(AdSize... sizes) {
        this.adSizes = sizes;
    }

    public AdSize getAdSize() {
        return adSizes.length > 0 ? adSizes[0] : null;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        label.setText("Ad " + adUnitId + " " + getAdSize());
    }

    /** Whether loadAd was called (read by tests). */
    public boolean isLoaded() {
        return request != null;
    }

    /**
     * Empty here, while the SDK's pause and resume pause and resume the banner's ad processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    /**
     * Only records the call, while the SDK destroys the ad view.
     */
    public void destroy() {
        destroyed = true;
    }
}
