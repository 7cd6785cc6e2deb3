/*
 * Base class for local ISession implementations, with a factory that turns a binder into an
 * ISession.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

public abstract class SessionStub extends com.google.android.gms.internal.cast.x_2 implements ISession {
    protected SessionStub() {
        super(null);
    }

    public static ISession asInterface(IBinder b) {
        if (b == null) return null;
        IInterface i = b.queryLocalInterface("com.google.android.gms.cast.framework.ISession");
        // A binder whose local interface is an ISession in the same process is returned directly.
        // Any other binder is wrapped in a SessionProxy, so its calls go through transactions.
        if (i instanceof ISession) return (ISession) i;
        return new SessionProxy(b);
    }
}
