/*
 * Wraps a string key as an immutable identifier for playback callbacks.
 */
package media.playback;

public class CacheKey {
    private final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
