/*
 * Holds an index and a URL with getters only; within this class they keep their defaults of 0 and
 * null.
 */
package app.stream.analytics;

public final class Segment {

    private int index;
    private String url;

    public final int getIndex() {
        return index;
    }

    public final String getUrl() {
        return url;
    }
}
