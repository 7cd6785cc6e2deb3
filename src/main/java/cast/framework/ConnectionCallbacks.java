/*
 * Forwards connection events from a local client to the remote connection callbacks held by the
 * owning CastSessionClient. Each handler does nothing when no remote client is set. A
 * RemoteException from the cross-process call is logged at debug level instead of being thrown.
 * onConnected also tells the remote service, when one exists, before it tells the remote client.
 */
package cast.framework;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

import castclient.ClientConnectionCallbacks;

final class ConnectionCallbacks extends ClientConnectionCallbacks {
    ConnectionCallbacks(CastSessionClient client, CastConnectionListener listener) {
        this.owner = client;
    }

    @Override
    public final void onConnected() {
        CastSessionClient client = owner;
        if (CastSessionClient.getRemoteClient(client) != null) {
            try {
                // The remote service is optional. When it is present it hears of the connection
                // first, and a RemoteException from it skips the call to the remote client,
                // because both calls share one try block.
                if (CastSessionClient.getRemoteService(client) != null) {
                    CastSessionClient.getRemoteService(client).onSessionConnected();
                }
                CastSessionClient.getRemoteClient(owner).onConnected(null);
            } catch (RemoteException e) {
                CastSessionClient.getLogger().debugThrowable(e, "Unable to call %s on %s.", "onConnected", RemoteConnectionCallbacks.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionFailed(int i) {
        CastSessionClient client = owner;
        if (CastSessionClient.getRemoteClient(client) != null) {
            try {
                // The integer code is wrapped in a ConnectionResult before it goes to the remote
                // client.
                CastSessionClient.getRemoteClient(client).onConnectionFailed(new ConnectionResult(i));
            } catch (RemoteException e) {
                CastSessionClient.getLogger().debugThrowable(e, "Unable to call %s on %s.", "onConnectionFailed", RemoteConnectionCallbacks.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        CastSessionClient client = owner;
        if (CastSessionClient.getRemoteClient(client) != null) {
            try {
                CastSessionClient.getRemoteClient(client).onConnectionSuspended(i);
            } catch (RemoteException e) {
                CastSessionClient.getLogger().debugThrowable(e, "Unable to call %s on %s.", "onConnectionSuspended", RemoteConnectionCallbacks.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onDisconnected(int i) {
        CastSessionClient client = owner;
        if (CastSessionClient.getRemoteClient(client) != null) {
            try {
                // A disconnect reaches the remote client as a connection failure with the same
                // code. It differs from onConnectionFailed only in the method name written to the
                // log.
                CastSessionClient.getRemoteClient(client).onConnectionFailed(new ConnectionResult(i));
            } catch (RemoteException e) {
                CastSessionClient.getLogger().debugThrowable(e, "Unable to call %s on %s.", "onDisconnected", RemoteConnectionCallbacks.class.getSimpleName());
            }
        }
    }

    /**
     * The client that holds the remote client, the remote service and the logger these handlers
     * use. It is set once in the constructor.
     */
    final CastSessionClient owner;
}
