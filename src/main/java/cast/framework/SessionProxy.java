/*
 * Client-side proxy that maps each ISession method to a fixed binder transaction code. Setters
 * write one int into the parcel from C() and hand it to g1. Queries pass a code to r0 and then
 * read an int, a strong binder, or a value through q0_2.g from the returned parcel before
 * recycling it.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionProxy extends com.google.android.gms.internal.cast.a_2 implements ISession {
    SessionProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.framework.ISession");
    }

    @Override
    public final void setDeviceVolume(int volume) throws RemoteException {
        Parcel p = C();
        // The value is written unchanged. This side checks no range, so any bounds are left to the
        // receiver.
        p.writeInt(volume);
        g1(13, p);
    }

    @Override
    public final void setSessionPriority(int priority) throws RemoteException {
        Parcel p = C();
        p.writeInt(priority);
        g1(15, p);
    }

    @Override
    public final int getSessionVersion() throws RemoteException {
        // Version uses code 18 and type uses code 17. Both replies are a single int, so swapping
        // the codes would return the other value without any error.
        Parcel p = r0(18, C());
        int v = p.readInt();
        p.recycle();
        return v;
    }

    @Override
    public final int getSessionType() throws RemoteException {
        Parcel p = r0(17, C());
        int v = p.readInt();
        p.recycle();
        return v;
    }

    @Override
    public final wrapping.WrappedObject getWrappedObject() throws RemoteException {
        Parcel p = r0(1, C());
        // The reply's strong binder is converted through WrappedObject.Stub.asInterface, so the
        // caller gets a WrappedObject rather than a raw IBinder.
        wrapping.WrappedObject res = wrapping.WrappedObject.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return res;
    }

    @Override
    public final void setIdleState(int state) throws RemoteException {
        Parcel p = C();
        p.writeInt(state);
        g1(12, p);
    }

    @Override
    public final boolean isConnected() throws RemoteException {
        Parcel p = r0(5, C());
        // The three state checks differ only in their code: 5 for connected, 9 for resuming and 6
        // for disconnected.
        boolean r = com.google.android.gms.internal.cast.q0_2.g(p);
        p.recycle();
        return r;
    }

    @Override
    public final boolean isResuming() throws RemoteException {
        Parcel p = r0(9, C());
        boolean r = com.google.android.gms.internal.cast.q0_2.g(p);
        p.recycle();
        return r;
    }

    @Override
    public final boolean isDisconnected() throws RemoteException {
        Parcel p = r0(6, C());
        boolean r = com.google.android.gms.internal.cast.q0_2.g(p);
        p.recycle();
        return r;
    }
}
