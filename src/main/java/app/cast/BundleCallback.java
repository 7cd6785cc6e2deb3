/*
 * Binder callback interface that carries a single Bundle from the remote cast service.
 */
package app.cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {
    void onBundle(Bundle bundle) throws RemoteException;
}
