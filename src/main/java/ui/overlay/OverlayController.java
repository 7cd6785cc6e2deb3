package ui.overlay;

import com.google.android.gms.ads.BaseAdView;

/**
 * Overlay state contract.
 */
public interface OverlayController {

    /**
     * Returns the {@link BaseAdView} host of the overlay.
     */
    BaseAdView getHost();

    /**
     * Marks the overlay as active or inactive.
     */
    void setActive(boolean active);

    /** Reports whether the overlay is currently active. */
    boolean isActive();
}
