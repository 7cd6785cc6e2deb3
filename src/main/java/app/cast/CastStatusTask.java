/*
 * Captures a connection and a zzab status, so that CastDeviceConnection.applyStatus runs on
 * whichever thread later executes this Runnable.
 */
package app.cast;

import com.google.android.gms.cast.internal.zzab;

final class CastStatusTask implements Runnable {
    final CastDeviceConnection owner;
    final zzab status;

    CastStatusTask(ConnectionListener listener, CastDeviceConnection owner, zzab status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        CastDeviceConnection.applyStatus(this.owner, this.status);
    }
}
