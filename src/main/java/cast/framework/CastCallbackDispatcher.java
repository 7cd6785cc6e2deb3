/*
 * Takes each cast callback event and forwards it to every callback registered on the owning
 * CastSessionClient. Each method walks a HashSet copy of the owner's callback set, so a callback
 * that registers or unregisters during dispatch does not change the loop in progress. The status
 * event b is the only one that changes the owner's state before it forwards.
 */
package cast.framework;

import com.google.android.gms.cast.ApplicationMetadata;

import java.util.HashSet;

final class CastCallbackDispatcher extends com.google.android.gms.cast.a_2.d_2 {
    CastCallbackDispatcher(CastSessionClient client, CastSessionCallbacks cb) {
        this.owner = client;
    }

    @Override
    public final void a(int i) {
        // Because the loop walks a HashSet copy, the order in which callbacks fire is unspecified.
        // A callback must not rely on running before or after another one.
        for (com.google.android.gms.cast.a_2.d_2 cb : new HashSet<com.google.android.gms.cast.a_2.d_2>(CastSessionClient.getCallbacks(owner))) {
            cb.a(i);
        }
    }

    @Override
    public final void b(int status) {
        // The owner stores and handles the new status and notifies its listeners before any
        // registered callback runs. Callbacks therefore already see the updated status.
        CastSessionClient.setStatusCode(owner, status);
        owner.handleStatus(status);
        CastSessionClient.notifyListeners(owner);
        for (com.google.android.gms.cast.a_2.d_2 cb : new HashSet<com.google.android.gms.cast.a_2.d_2>(CastSessionClient.getCallbacks(owner))) {
            cb.b(status);
        }
    }

    @Override
    public final void c(ApplicationMetadata metadata) {
        for (com.google.android.gms.cast.a_2.d_2 cb : new HashSet<com.google.android.gms.cast.a_2.d_2>(CastSessionClient.getCallbacks(owner))) {
            cb.c(metadata);
        }
    }

    @Override
    public final void d() {
        for (com.google.android.gms.cast.a_2.d_2 cb : new HashSet<com.google.android.gms.cast.a_2.d_2>(CastSessionClient.getCallbacks(owner))) {
            cb.d();
        }
    }

    @Override
    public final void f(int i) {
        for (com.google.android.gms.cast.a_2.d_2 cb : new HashSet<com.google.android.gms.cast.a_2.d_2>(CastSessionClient.getCallbacks(owner))) {
            cb.f(i);
        }
    }

    @Override
    public final void g() {
        for (com.google.android.gms.cast.a_2.d_2 cb : new HashSet<com.google.android.gms.cast.a_2.d_2>(CastSessionClient.getCallbacks(owner))) {
            cb.g();
        }
    }

    /**
     * The client whose callback set every method reads. It is set once in the constructor.
     */
    final CastSessionClient owner;
}
