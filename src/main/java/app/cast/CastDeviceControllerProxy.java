/*
 * Client-side sender for the ICastDeviceController interface. Each method writes its arguments, in
 * declaration order, into the Parcel obtained at its start and passes that Parcel to c3 with a
 * fixed transaction code, so the remote side must read them in the same order. Parcelable
 * arguments such as LaunchOptions and zzbu, and the listener, are written through q0_2 helpers
 * rather than directly.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzbu;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.q0_2;

public final class CastDeviceControllerProxy extends a_2 {
    CastDeviceControllerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    public final void stopApplication(String sessionId) throws RemoteException {
        Parcel C = C();
        C.writeString(sessionId);
        // Sends under code 11. stopSession sends the same single-string layout under code 12, so
        // only the code tells the two apart.
        c3(11, C);
    }

    public final void launchApplication(String applicationId, LaunchOptions launchOptions) throws RemoteException {
        Parcel C = C();
        C.writeString(applicationId);
        q0_2.d(C, launchOptions);
        c3(13, C);
    }

    public final void sendMessage(String sourceId, String destinationId, long requestId) throws RemoteException {
        Parcel C = C();
        C.writeString(sourceId);
        C.writeString(destinationId);
        C.writeLong(requestId);
        c3(9, C);
    }

    /**
     * Writes the two flags around the double: mute, then muteState, then isMute, under code 8.
     */
    public final void setVolume(boolean mute, double muteState, boolean isMute) throws RemoteException {
        Parcel C = C();
        q0_2.c(C, mute);
        C.writeDouble(muteState);
        q0_2.c(C, isMute);
        c3(8, C);
    }

    public final void stopSession(String sessionId) throws RemoteException {
        Parcel C = C();
        C.writeString(sessionId);
        c3(12, C);
    }

    public final void requestDeviceStatus() throws RemoteException {
        c3(1, C());
    }

    public final void requestSessionStatus() throws RemoteException {
        c3(17, C());
    }

    public final void setListener(CastDeviceControllerListener listener) throws RemoteException {
        Parcel C = C();
        // Code 18 carries the listener object. CastDeviceControllerListenerStub is the type that
        // decodes transactions sent to such a listener.
        q0_2.f(C, listener);
        c3(18, C);
    }

    public final void requestNamespace(String namespace) throws RemoteException {
        Parcel C = C();
        C.writeString(namespace);
        c3(5, C);
    }

    public final void sendLaunchRequest(String receiverId, String namespace, zzbu metadata) throws RemoteException {
        Parcel C = C();
        C.writeString(receiverId);
        C.writeString(namespace);
        q0_2.d(C, metadata);
        c3(14, C);
    }

    public final void disconnectDevice() throws RemoteException {
        c3(19, C());
    }
}
