// Stand-in for Google Play services Cast (CastContext): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CastContext {
    public static final int NO_DEVICES_AVAILABLE = 1;
    private static CastContext instance;
    private final SessionManager sessionManager = new SessionManager();
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    public static synchronized Task<CastContext> getSharedInstance(Context context, Executor executor) {
        if (instance == null) {
            instance = new CastContext();
        }
        return new Task<>(instance);
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return NO_DEVICES_AVAILABLE;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    public List<CastStateListener> getCastStateListeners() {
        return castStateListeners;
    }
}
