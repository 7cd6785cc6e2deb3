// Stand-in for Google Play services Cast (CastContext): play-services-cast-framework 18.1.0 lacks the
// CastContext.getSharedInstance(Context, Executor) the app calls and needs Google Play services at run time,
// which Robolectric has not. Only the members the app calls; no cast device is ever found. Its options come
// from the OptionsProvider the manifest names, as the framework's do.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CastContext {
    private static final String OPTIONS_PROVIDER = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext instance;
    private final Context context;
    private final CastOptions options;
    private final SessionManager sessionManager = new SessionManager();
    /**
     * Kept but never called in this stub; the Cast SDK calls these listeners on each cast state
     * change.
     */
    private final List<CastStateListener> castStateListeners = new ArrayList<>();

    private CastContext(Context context) throws ReflectiveOperationException, PackageManager.NameNotFoundException {
        this.context = context;
        String provider = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString(OPTIONS_PROVIDER);
        options = ((OptionsProvider) Class.forName(provider).getDeclaredConstructor().newInstance()).getCastOptions(context);
    }

    /** One per application: built on the first call from the options provider the manifest names. */
    public static synchronized Task<CastContext> getSharedInstance(Context context, Executor executor) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            try {
                instance = new CastContext(context.getApplicationContext());
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("No cast options provider in the manifest", e);
            }
        }
        // The executor is ignored and the task is already complete, unlike the Cast SDK, which
        // builds the context on the executor and completes the task later.
        return new Task<>(instance);
    }

    /** The same instance, built on the calling thread. */
    public static CastContext getSharedInstance(Context context) {
        return getSharedInstance(context, null).getResult();
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }
}
