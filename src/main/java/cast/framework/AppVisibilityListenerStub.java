/*
 * Receives binder transactions for an app-visibility listener and sends each transaction code to
 * the matching abstract callback, filling the reply parcel as it goes. Subclasses supply the
 * callbacks. The constructor passes the interface descriptor to the base class.
 */
package cast.framework;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppVisibilityListenerStub extends com.google.android.gms.internal.cast.x_2 implements AppVisibilityListener {
    // Dispatches incoming binder transactions by their code.
    @Override
    protected final boolean C(int methodId, Parcel in, Parcel out, int flags) throws RemoteException {
        if (methodId != 1) {
            if (methodId != 2) {
                if (methodId != 3) {
                    if (methodId != 4) {
                        // Codes other than 1 to 4 return false, so the transaction counts as
                        // unhandled and nothing is written to the reply.
                        return false;
                    } else {
                        out.writeNoException();
                        // Code 4 replies with a fixed integer and calls no callback.
                        out.writeInt(12451000);
                        return true;
                    }
                } else {
                    onEnteredBackground();
                }
            } else {
                onEnteredForeground();
            }
            // Codes 2 and 3 share this reply, which holds only the no-exception marker.
            out.writeNoException();
        } else {
            wrapping.WrappedObject res = getWrappedVisibilityListener();
            out.writeNoException();
            // Code 1 writes the no-exception marker first and then passes the reply and the
            // wrapped listener to q0_2.f. This order must match the order in which the caller
            // reads the reply.
            com.google.android.gms.internal.cast.q0_2.f(out, res);
        }
        return true;
    }

    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }
}
