/*
 * Captures a connection and a zza device status, so that CastDeviceConnection.applyDeviceStatus
 * runs on whichever thread later runs this task.
 */
package app.cast;

import com.google.android.gms.cast.internal.zza;

final class CastStateTask implements Runnable {
    final CastDeviceConnection owner;
    final zza status;

    CastStateTask(ConnectionListener listener, CastDeviceConnection owner, zza status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        CastDeviceConnection.applyDeviceStatus(this.owner, this.status);
    }
}
