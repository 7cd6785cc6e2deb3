/*
 * Binder interface for a remote cast session. It mixes one-way integer setters with queries that
 * return an integer, a boolean or a wrapped object. Every method declares RemoteException, so
 * callers must handle a failed cross-process call.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISession extends IInterface {
    public void setDeviceVolume(int volume) throws RemoteException;
    public void setSessionPriority(int priority) throws RemoteException;
    public int getSessionVersion() throws RemoteException;
    public int getSessionType() throws RemoteException;
    public wrapping.WrappedObject getWrappedObject() throws RemoteException;
    public void setIdleState(int state) throws RemoteException;
    public boolean isConnected() throws RemoteException;
    public boolean isResuming() throws RemoteException;
    public boolean isDisconnected() throws RemoteException;
}
