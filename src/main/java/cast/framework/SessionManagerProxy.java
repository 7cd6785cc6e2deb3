/*
 * Client-side proxy that turns each ISessionManager call into a binder transaction with its own
 * numeric code. Each void method passes its argument and the parcel from C() to q0_2 and then
 * hands that parcel to g1 with the code. Each getter passes a code to r0, reads a strong binder
 * from the parcel it returns, converts it with WrappedObject.Stub.asInterface and recycles that
 * parcel.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionManagerProxy extends com.google.android.gms.internal.cast.a_2 implements ISessionManager {
    SessionManagerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final void addSessionListener(ViewLocation l) throws RemoteException {
        Parcel p = C();
        com.google.android.gms.internal.cast.q0_2.f(p, l);
        // Code 4 adds a listener and code 5 removes one. Each code must match the code the remote
        // side expects for that method, or the call reaches a different operation.
        g1(4, p);
    }

    @Override
    public final void registerSessionProvider(SessionProvider p2) throws RemoteException {
        Parcel p = C();
        com.google.android.gms.internal.cast.q0_2.f(p, p2);
        // Code 2 registers a provider and code 3 unregisters one, so the two must stay distinct.
        g1(2, p);
    }

    @Override
    public final void setSessionState(boolean start, boolean connecting) throws RemoteException {
        Parcel p = C();
        // The first flag is always sent as true.
        com.google.android.gms.internal.cast.q0_2.c(p, true);
        com.google.android.gms.internal.cast.q0_2.c(p, connecting);
        // The true flag is written first and the connecting flag second before code 6 is sent, so
        // the remote side reads them in that order.
        g1(6, p);
    }

    @Override
    public final wrapping.WrappedObject getWrappedContext() throws RemoteException {
        Parcel p2 = r0(1, C());
        wrapping.WrappedObject r = wrapping.WrappedObject.Stub.asInterface(p2.readStrongBinder());
        // The parcel is recycled only after the binder has been read, because a recycled parcel
        // must not be read again.
        p2.recycle();
        return r;
    }

    @Override
    public final wrapping.WrappedObject getWrappedSessionManager() throws RemoteException {
        Parcel p2 = r0(7, C());
        wrapping.WrappedObject r = wrapping.WrappedObject.Stub.asInterface(p2.readStrongBinder());
        p2.recycle();
        return r;
    }

    @Override
    public final void unregisterSessionProvider(SessionProvider p2) throws RemoteException {
        Parcel p = C();
        com.google.android.gms.internal.cast.q0_2.f(p, p2);
        g1(3, p);
    }

    @Override
    public final void removeSessionListener(ViewLocation l) throws RemoteException {
        Parcel p = C();
        com.google.android.gms.internal.cast.q0_2.f(p, l);
        g1(5, p);
    }
}
