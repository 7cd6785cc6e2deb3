// Stand-in for Google Play services Cast (MediaMetadata): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast;

import android.os.Bundle;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class MediaMetadata {
    public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";
    private final int mediaType;
    private final Bundle values = new Bundle();
    private final List<WebImage> images = new ArrayList<>();

    public MediaMetadata(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Any key is stored here, unlike the Cast SDK, which throws IllegalArgumentException when a
     * well-known key is not of string type.
     */
    public void putString(String key, String value) {
        values.putString(key, value);
    }

    public String getString(String key) {
        return values.getString(key);
    }

    public void addImage(WebImage image) {
        images.add(image);
    }

    public boolean hasImages() {
        return !images.isEmpty();
    }

    public List<WebImage> getImages() {
        return images;
    }
}
