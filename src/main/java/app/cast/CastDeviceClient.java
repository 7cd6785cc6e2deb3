/*
 * Connects to the cast service through GmsClient. K supplies the ICastService descriptor and L a
 * service action string, and createServiceInterface wraps the returned binder in a
 * CastServiceProxy, which sends the subscribe, unsubscribe and request namespace calls.
 */
package app.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.GmsClient;

public final class CastDeviceClient extends GmsClient {
    public CastDeviceClient(Context context, Looper looper, s3.b_2 clientSettings, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 161, clientSettings, connectedListener, connectionFailedListener);
    }

    @Override
    protected final String K() {
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    protected final String L() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final int m() {
        return 12451000;
    }

    @Override
    public final boolean Y() {
        return true;
    }

    @Override
    public final Feature[] A() {
        return i3.f_2.n;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields no interface at all, rather than a proxy that wraps null.
        if (binder == null) {
            return null;
        }
        // Uses the same descriptor string that K returns. If the binder already hosts a
        // CastServiceProxy in this process, that object is reused instead of wrapping the binder
        // again.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        if (queryLocalInterface instanceof CastServiceProxy) {
            return (CastServiceProxy) queryLocalInterface;
        }
        return new CastServiceProxy(binder);
    }
}
