/*
 * The cast listener calls these methods on the player screen: it reads the stream, metadata and
 * position when a session connects, and stores or clears the session.
 */
package casting;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;

/**
 * The player screen as the cast session listener sees it: what is playing, where, and the local
 * player to return to when casting ends.
 */
public interface CastPlayerHost {
    String getCurrentUrl();

    CastSession getCastSession();

    /**
     * Receives null when a session ends or fails.
     */
    void setCastSession(CastSession session);

    Context getContext();

    MediaMetadata getMediaMetadata();

    void showLocalPlayer();

    /**
     * Used as the cast play position, which MediaLoadOptions takes in milliseconds.
     */
    long getPlaybackPosition();
}
