/*
 * Sends namespace requests to ICastService. Every method writes the BundleCallback first and the
 * namespace array second, then issues its own transaction code: 7 for subscribe, 6 for unsubscribe
 * and 5 for request. The callback is a BundleCallback, whose stub turns code 1 into onBundle.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.q0_2;

public final class CastServiceProxy extends a_2 {
    CastServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastService");
    }

    public final void subscribeNamespaces(BundleCallback callback, String[] namespaces) throws RemoteException {
        Parcel C = C();
        q0_2.f(C, callback);
        C.writeStringArray(namespaces);
        c3(7, C);
    }

    public final void unsubscribeNamespaces(BundleCallback callback, String[] namespaces) throws RemoteException {
        Parcel C = C();
        q0_2.f(C, callback);
        C.writeStringArray(namespaces);
        c3(6, C);
    }

    public final void requestNamespaces(BundleCallback callback, String[] namespaces) throws RemoteException {
        Parcel C = C();
        q0_2.f(C, callback);
        C.writeStringArray(namespaces);
        c3(5, C);
    }
}
