/*
 * Wraps a DiscoveryProvider so that its wrapped self can be fetched without a checked exception. A
 * RemoteException is logged at debug level and null is returned instead, so callers must handle
 * null.
 */
package cast.framework;

import android.os.RemoteException;

import app.cast.TaggedLogger;

public final class DiscoveryManager {
    DiscoveryManager(DiscoveryProvider p) {
        provider = p;
    }

    public final wrapping.WrappedObject getWrappedThis() {
        try {
            return provider.getWrappedThis();
        } catch (RemoteException e) {
            DiscoveryManager.logger.debugThrowable(e, "Unable to call %s on %s.", new Object[] { "getWrappedThis", DiscoveryProvider.class.getSimpleName() });
            return null;
        }
    }

    private final DiscoveryProvider provider;
    private static final TaggedLogger logger = new TaggedLogger("DiscoveryManager");
}
