/*
 * Settles the owning SessionStore's result source: a success calls c with null, a non-zero status
 * passes an IOException to b, and status 0 from onResult leaves the source untouched.
 */
package app.cast;

import java.io.IOException;

final class SessionTimeoutListener implements RequestCallback {
    final SessionStore owner;

    SessionTimeoutListener(SessionStore owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(long requestId) {
        SessionStore.getResultSource(this.owner).c(null);
    }

    @Override
    public final void onResult(long requestId, int statusCode, Object extra) {
        if (statusCode != 0) {
            SessionStore.getResultSource(this.owner).b(new IOException("storing session is timeout"));
        }
    }
}
