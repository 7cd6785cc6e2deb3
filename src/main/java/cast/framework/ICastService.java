/*
 * Binder interface for the Android Service lifecycle calls: create, destroy, start command and
 * bind. Each call declares RemoteException, so callers must handle a failed cross-process call.
 */
package cast.framework;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ICastService extends IInterface {
    public void onCreate() throws RemoteException;
    public void onDestroy() throws RemoteException;
    public int onStartCommand(Intent intent, int flags, int startId) throws RemoteException;
    public IBinder onBind(Intent intent) throws RemoteException;
}
