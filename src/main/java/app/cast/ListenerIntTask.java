/*
 * Defers a call with one int argument: when run, it fetches the connection's listener and calls
 * its b method with the stored position.
 */
package app.cast;

final class ListenerIntTask implements Runnable {
    final CastDeviceConnection owner;
    final int position;

    ListenerIntTask(ConnectionListener listener, CastDeviceConnection owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        CastDeviceConnection.getListener(this.owner).b(this.position);
    }
}
