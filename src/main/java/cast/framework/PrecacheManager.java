/*
 * Holds the cast options, the cast session and the remote client given to its constructor,
 * together with its own logger tagged PrecacheManager. All four fields are final and are set once.
 */
package cast.framework;

import com.google.android.gms.cast.framework.CastOptions;

import app.cast.CastRemoteClient;
import app.cast.TaggedLogger;

public class PrecacheManager {
    private final TaggedLogger logger;
    private final CastOptions options;
    private final CastSession session;
    private final CastRemoteClient precacheSink;

    public PrecacheManager(CastOptions options, CastSession session, CastRemoteClient sink) {
        this.logger = new TaggedLogger("PrecacheManager");
        this.options = options;
        this.session = session;
        this.precacheSink = sink;
    }
}
