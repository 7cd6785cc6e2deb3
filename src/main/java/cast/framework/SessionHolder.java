/*
 * Keeps one CastSession reference, which is fixed when the holder is constructed.
 */
package cast.framework;

public class SessionHolder {
    private final CastSession session;

    public SessionHolder(CastSession s) {
        session = s;
    }
}
