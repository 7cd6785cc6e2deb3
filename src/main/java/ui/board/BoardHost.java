package ui.board;

import android.view.View;
import android.widget.FrameLayout;

import ui.overlay.OverlayController;

/**
 * Host that exposes an overlay controller, a frame container and a board view.
 */
public interface BoardHost {

    /** Returns the overlay controller attached to this host. */
    OverlayController getController();

    /** Returns the host's {@link FrameLayout} container. */
    FrameLayout getFrameContainer();

    /** Returns the host's board {@link View}. */
    View getBoardView();
}
