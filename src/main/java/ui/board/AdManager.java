/*
 * Moves a row's banner view into the row's frame and starts its ad request only while its
 * controller is inactive; loadAd and bindHost only call bind, so all three entry points behave the
 * same.
 */
package ui.board;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import ui.overlay.OverlayController;

/**
 * Puts a list row's banner into the row: the row (a BoardHost) hands over its controller, whose
 * host is the banner view, and its frame. The banner is requested once, when its controller is not
 * yet active. The lists reach the one instance as INSTANCE or instance, and call bind, loadAd or
 * bindHost.
 */
public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();
    public static final AdManager instance = INSTANCE;

    private AdManager() {
    }

    public void loadAd(BoardHost host) {
        bind(host);
    }

    public void bindHost(BoardHost host) {
        bind(host);
    }

    public void bind(BoardHost host) {
        OverlayController controller = host.getController();
        BaseAdView adView = controller.getHost();
        FrameLayout frame = host.getFrameContainer();
        // A recycled row may still hold another banner, and a banner may still sit in another row.
        frame.removeAllViews();
        // Android refuses to add a view that still has a parent, so the banner is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frame.addView(adView);
        // The active flag is what stops a rebound row from requesting another ad; it is set only
        // after the request is made.
        if (!controller.isActive()) {
            adView.loadAd(new AdManagerAdRequest.Builder().build());
            controller.setActive(true);
        }
    }
}
