// Stand-in for Google Play services Cast (SessionManager): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found: a run's own
// startSession stands in for a user picking one.
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;

    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        // The type argument is ignored, so every listener gets CastSession events; the Cast SDK
        // delivers only sessions of the given class.
        listeners.add((SessionManagerListener<CastSession>) (Object) listener);
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
        listeners.remove(listener);
    }

    /** The session started last, or null before any. */
    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Starts a session, as a user picking a device would, and tells the listeners. */
    public void startSession() {
        CastSession session = new CastSession();
        currentSession = session;
        String sessionId = UUID.randomUUID().toString();
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(listeners)) {
            listener.onSessionStarting(session);
            listener.onSessionStarted(session, sessionId);
        }
    }
}
