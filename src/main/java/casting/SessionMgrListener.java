/*
 * The Cast framework calls these session callbacks. Started and resumed sessions go through
 * onConnected, while a failed start, a failed resume or an ended session goes through
 * onDisconnected. The starting, ending, resuming and suspended callbacks do nothing, so a
 * suspended session leaves the host in its casting state until the session resumes or ends.
 */
package casting;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Moves playback to a cast device when a session starts or resumes (the host's current stream at
 * its current position), and back to the local player when the session ends.
 */
public class SessionMgrListener implements SessionManagerListener<CastSession> {
    private final CastPlayerHost host;

    public SessionMgrListener(CastPlayerHost host) {
        this.host = host;
    }

    private void onConnected(CastSession session) {
        // Stored first, so the host holds the session even if the load below throws.
        host.setCastSession(session);
        // Whatever the current URL is, it is sent as an HLS playlist with a buffered, non-live
        // stream type.
        MediaInfo mediaInfo = new MediaInfo.Builder(host.getCurrentUrl())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(host.getMediaMetadata())
                .build();
        // Autoplay starts the receiver at the local position, so playback continues rather than
        // restarting.
        MediaLoadOptions options = new MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(host.getPlaybackPosition())
                .build();
        session.getRemoteMediaClient().load(mediaInfo, options);
    }

    private void onDisconnected() {
        // The session is cleared before the local player is shown again.
        host.setCastSession(null);
        host.showLocalPlayer();
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        onConnected(session);
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
        onDisconnected();
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        onDisconnected();
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        onConnected(session);
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
        onDisconnected();
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
