/*
 * Holds an immutable start and end in milliseconds, with value equality on both fields and
 * deprecated float seconds getters.
 */
package media.playback;

import java.util.Arrays;

public final class TimeRange {
    private final long startMs;
    private final long endMs;

    public TimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    /**
     * Marks a range with no known bounds, so equals matches any range built as (-1, -1).
     */
    public static final TimeRange UNSET = new TimeRange(-1, -1);

    private float toStartSeconds() {
        // Float division, so 1500 ms gives 1.5 seconds.
        return startMs / 1e3f;
    }

    private float toEndSeconds() {
        return endMs / 1e3f;
    }

    @Deprecated
    public float getStartSeconds() {
        return toStartSeconds();
    }

    public long getStartMs() {
        return startMs;
    }

    @Deprecated
    public float getEndSeconds() {
        return toEndSeconds();
    }

    public long getEndMs() {
        return endMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TimeRange that = (TimeRange) o;
        return startMs == that.startMs && endMs == that.endMs;
    }

    @Override
    public int hashCode() {
        // Boxes both longs into an array so that equal ranges hash alike.
        return Arrays.hashCode(new Object[]{startMs, endMs});
    }
}
