package ui.overlay;

import ads.AdView;

/**
 * Overlay state contract.
 */
public interface OverlayController {

    /**
     * Returns the {@link AdView} host of the overlay.
     */
    AdView getHost();

    /**
     * Marks the overlay as active or inactive.
     */
    void setActive(boolean active);

    /** Reports whether the overlay is currently active. */
    boolean isActive();
}
