/*
 * Installs an outline provider that builds a rounded rectangle from the view's current size, and
 * turns on clipping to it.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds a view's corners by clipping it to a rounded outline.
 */
public final class ViewCorners {

    private ViewCorners() {
    }

    /** radiusDp is in dp. */
    public static void apply(View view, float radiusDp) {
        // Converted to pixels once here, so 8 dp at density 3.0 gives 24 px.
        final float radius = radiusDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Width and height are read each time the outline is requested, so the rounding
                // follows later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
