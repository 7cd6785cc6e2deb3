/*
 * Wraps an optional RequestCallback for a SessionStore. Successes pass straight through, while any
 * result first clears the store's pending entry and is then forwarded.
 */
package app.cast;

final class ChainedResultListener implements RequestCallback {
    final SessionStore owner;
    final RequestCallback delegate;

    ChainedResultListener(SessionStore owner, RequestCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(long requestId) {
        RequestCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onSuccess(requestId);
        }
    }

    @Override
    public final void onResult(long requestId, int errorCode, Object extra) {
        // The entry is cleared before forwarding, and even when there is no delegate, so the store
        // never keeps a finished request as pending.
        SessionStore.setPending(this.owner, null);
        RequestCallback delegate = this.delegate;
        if (delegate != null) {
            delegate.onResult(requestId, errorCode, extra);
        }
    }
}
