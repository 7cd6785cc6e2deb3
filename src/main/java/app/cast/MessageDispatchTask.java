/*
 * Delivers one text message to the callback registered for its namespace on the owning connection,
 * or logs the message and drops it when no callback is registered.
 */
package app.cast;

import com.google.android.gms.cast.Cast;

final class MessageDispatchTask implements Runnable {
    final CastDeviceConnection owner;
    final String namespace;
    final String message;

    MessageDispatchTask(ConnectionListener listener, CastDeviceConnection owner, String namespace, String message) {
        this.owner = owner;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        Cast.MessageReceivedCallback callback;
        // The callback map's lock is held only for the lookup, so the callback itself runs
        // unlocked and does not block other users of the map while it works.
        synchronized (CastDeviceConnection.getMessageCallbacks(this.owner)) {
            callback = (Cast.MessageReceivedCallback) CastDeviceConnection.getMessageCallbacks(this.owner).get(this.namespace);
        }
        if (callback != null) {
            callback.onMessageReceived(CastDeviceConnection.getDevice(this.owner), this.namespace, this.message);
            return;
        }
        CastDeviceConnection.getLogger().debug("Discarded message for unknown namespace '%s'", this.namespace);
    }
}
