/*
 * Decodes Binder transactions sent to the ICastDeviceControllerListener descriptor into calls on
 * the CastDeviceControllerListener methods, and leaves their handling to subclasses. Each
 * transaction code selects one method, and that method's arguments are read from the Parcel in a
 * fixed order. That order must match the order in which the sender wrote them, because a Parcel
 * carries no field names and one mismatch shifts every later read. Each case calls q0_2.b on the
 * data before it dispatches.
 */
package app.cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.internal.cast.q0_2;
import com.google.android.gms.internal.cast.x_2;

public abstract class CastDeviceControllerListenerStub extends x_2 implements CastDeviceControllerListener {
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override
    protected final boolean C(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes map to methods as follows: 1 reconnected, 2 application connected, 3 connection
        // error, 4 volume, 5 text message, 6 binary message, 7 device request failed, 8
        // application disconnected, 9 inactive, 10 request response, 11 request completed, 12
        // device status, 13 status, 14 application stopped, 15 standby.
        switch (code) {
            case 1: {
                int value = data.readInt();
                q0_2.b(data);
                onReconnected(value);
                return true;
            }
            case 2: {
                // Reads the ApplicationMetadata through its CREATOR first, then the status and
                // session id strings, then the launched flag, matching the parameter order of
                // onApplicationConnected.
                ApplicationMetadata metadata = (ApplicationMetadata) q0_2.a(data, ApplicationMetadata.CREATOR);
                String applicationStatus = data.readString();
                String sessionId = data.readString();
                boolean wasLaunched = q0_2.g(data);
                q0_2.b(data);
                onApplicationConnected(metadata, applicationStatus, sessionId, wasLaunched);
                return true;
            }
            case 3: {
                int value = data.readInt();
                q0_2.b(data);
                onConnectionError(value);
                return true;
            }
            case 4: {
                String name = data.readString();
                // The volume is read as a double, between the name and the muted flag.
                double volume = data.readDouble();
                boolean muted = q0_2.g(data);
                q0_2.b(data);
                onVolumeChanged(name, volume, muted);
                return true;
            }
            case 5: {
                String namespace = data.readString();
                String message = data.readString();
                q0_2.b(data);
                onMessageReceived(namespace, message);
                return true;
            }
            case 6: {
                String namespace = data.readString();
                // Unlike code 5, the payload is read as a whole byte array rather than as a
                // string.
                byte[] message = data.createByteArray();
                q0_2.b(data);
                onBinaryMessageReceived(namespace, message);
                return true;
            }
            case 7: {
                int value = data.readInt();
                q0_2.b(data);
                onDeviceRequestFailed(value);
                return true;
            }
            case 8: {
                int value = data.readInt();
                q0_2.b(data);
                onApplicationDisconnected(value);
                return true;
            }
            case 9: {
                int value = data.readInt();
                q0_2.b(data);
                onInactive(value);
                return true;
            }
            case 10: {
                String tag = data.readString();
                // Reads the tag, a long call id and an int, in that order.
                long callId = data.readLong();
                int value = data.readInt();
                q0_2.b(data);
                onRequestResponse(tag, callId, value);
                return true;
            }
            case 11: {
                String tag = data.readString();
                long callCode = data.readLong();
                q0_2.b(data);
                onRequestCompleted(tag, callCode);
                return true;
            }
            case 12: {
                zza deviceInfo = (zza) q0_2.a(data, zza.CREATOR);
                q0_2.b(data);
                onDeviceStatusChanged(deviceInfo);
                return true;
            }
            case 13: {
                zzab status = (zzab) q0_2.a(data, zzab.CREATOR);
                q0_2.b(data);
                onStatusChanged(status);
                return true;
            }
            case 14: {
                int value = data.readInt();
                q0_2.b(data);
                onApplicationStopped(value);
                return true;
            }
            case 15: {
                int value = data.readInt();
                q0_2.b(data);
                onStandbyChanged(value);
                return true;
            }
            default:
                // Unknown codes return false, so the transaction is reported as not handled rather
                // than silently accepted.
                return false;
        }
    }
}
