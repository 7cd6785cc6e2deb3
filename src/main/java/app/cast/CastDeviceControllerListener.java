/*
 * Callback surface that the remote device controller calls into. CastDeviceControllerListenerStub
 * decodes each incoming transaction into exactly one of these methods, and
 * CastDeviceControllerProxy.setListener sends a listener to the controller. The declaration order
 * here does not follow the transaction codes; the stub's switch holds that mapping.
 */
package app.cast;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public interface CastDeviceControllerListener extends IInterface {
    void onApplicationConnected(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched) throws RemoteException;

    void onStandbyChanged(int status) throws RemoteException;

    void onMessageReceived(String namespace, String message) throws RemoteException;

    void onVolumeChanged(String name, double volume, boolean muted) throws RemoteException;

    void onStatusChanged(zzab status) throws RemoteException;

    void onApplicationStopped(int statusCode) throws RemoteException;

    void onRequestCompleted(String logTag, long callCode) throws RemoteException;

    void onInactive(int errorCode) throws RemoteException;

    void onDeviceStatusChanged(zza deviceInfo) throws RemoteException;

    void onBinaryMessageReceived(String namespace, byte[] message) throws RemoteException;

    void onReconnected(int reason) throws RemoteException;

    /**
     * The third argument is a plain int, read after the call id under transaction code 10.
     */
    void onRequestResponse(String tag, long callId, int i) throws RemoteException;

    void onConnectionError(int errorReason) throws RemoteException;

    void onApplicationDisconnected(int errorCode) throws RemoteException;

    void onDeviceRequestFailed(int errorCode) throws RemoteException;
}
