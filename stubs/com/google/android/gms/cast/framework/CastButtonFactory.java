// Stand-in for Google Play services Cast (CastButtonFactory): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    /** Leaves the button with its empty route selector: there is no device to list. */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
    }

    /**
     * Only looks the item up, unlike the Cast SDK, which also gives the item's
     * MediaRouteActionProvider the cast route selector.
     */
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        return menu.findItem(menuResourceId);
    }
}
