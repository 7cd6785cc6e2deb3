/*
 * loadBanner creates the ad view, makes it the container's only child and starts a request. The
 * other methods forward lifecycle calls to that view and do nothing before loadBanner has run.
 */
package app.userdetails;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * The news article's banner: loadBanner puts an Ad Manager banner for the given ad unit into the
 * container and requests it; pause, resume and destroy follow the fragment's lifecycle. Whether a
 * banner shows at all is app.content.AdManager.isAdBannerEnabled, asked by the caller.
 */
public class BannerAdManager {

    private AdManagerAdView adView;

    /**
     * The context is not used; loadBanner takes its own.
     */
    public BannerAdManager(Context context) {
    }

    public void loadBanner(Context context, LinearLayout container, String adUnitId) {
        adView = new AdManagerAdView(context);
        // Ad Manager may fill either size: an anchored adaptive banner 320 dp wide for the current
        // orientation, or the standard banner.
        adView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320), AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        // Views already in the container are removed first, so the banner is its only child.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
