/*
 * Binder interface for a remote session manager. Listeners and session providers are each added
 * and removed through matching pairs of methods, a pair of flags sets the session state, and two
 * accessors return wrapped objects. Each method can throw RemoteException.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISessionManager extends IInterface {
    public void addSessionListener(ViewLocation listener) throws RemoteException;
    public void registerSessionProvider(SessionProvider provider) throws RemoteException;
    public void setSessionState(boolean connected, boolean active) throws RemoteException;
    public wrapping.WrappedObject getWrappedContext() throws RemoteException;
    public wrapping.WrappedObject getWrappedSessionManager() throws RemoteException;
    public void unregisterSessionProvider(SessionProvider provider) throws RemoteException;
    public void removeSessionListener(ViewLocation listener) throws RemoteException;
}
