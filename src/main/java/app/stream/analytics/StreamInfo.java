/*
 * Holds descriptive stream values behind getters, defaulting to an empty title, DISABLED mode, an
 * empty segment list, a null codec and zero dimensions.
 */
package app.stream.analytics;

import java.util.ArrayList;

import sc.StreamMode;

public final class StreamInfo {
    private String codec;
    private int height;
    private ArrayList<Segment> segments = new ArrayList<>();
    private String title = "";
    private StreamMode mode = StreamMode.DISABLED;
    private int width;

    public final String getTitle() {
        return title;
    }

    public final StreamMode getMode() {
        return mode;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final String getCodec() {
        return codec;
    }

    /**
     * Returns the live list itself, so changes a caller makes are seen by this object.
     */
    public final ArrayList<Segment> getSegments() {
        return segments;
    }
}
