// Stand-in for Google Play services Cast (RemoteMediaClient): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;

/** Keeps the media it was asked to load on the receiver. */
public class RemoteMediaClient {
    private MediaInfo mediaInfo;
    private MediaLoadOptions loadOptions;

    /**
     * Only records the request, unlike the Cast SDK, which sends it to the receiver and returns a
     * PendingResult.
     */
    public void load(MediaInfo mediaInfo, MediaLoadOptions loadOptions) {
        this.mediaInfo = mediaInfo;
        this.loadOptions = loadOptions;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }
}
