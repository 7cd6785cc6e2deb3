// Stand-in for Google Play services Cast (WebImage): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri url;

    public WebImage(Uri url) {
        this.url = url;
    }
}
