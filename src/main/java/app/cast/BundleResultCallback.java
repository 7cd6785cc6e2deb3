/*
 * Passes every Bundle received over Binder, unchanged, to the c method of the s4.l_2 it was built
 * with.
 */
package app.cast;

import android.os.Bundle;

final class BundleResultCallback extends BundleCallbackStub {
    final s4.l_2 callback;

    BundleResultCallback(CastRemoteClient client, s4.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        this.callback.c(bundle);
    }
}
