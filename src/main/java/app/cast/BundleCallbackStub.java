/*
 * Receives incoming Binder transactions under the IBundleCallback descriptor and turns transaction
 * code 1 into an onBundle call. Handling of the Bundle is left to subclasses.
 */
package app.cast;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.q0_2;
import com.google.android.gms.internal.cast.x_2;

public abstract class BundleCallbackStub extends x_2 implements BundleCallback {
    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    protected final boolean C(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code is reported as not handled.
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) q0_2.a(data, Bundle.CREATOR);
        q0_2.b(data);
        onBundle(bundle);
        return true;
    }
}
