/*
 * Splits a stream duration into 20 equal slots, flags each slot the playhead enters, and records
 * watched ranges. An OpenSegment starts at a position and is closed at a later time into a
 * WatchedSegment that is added to the WatchedSegments counter. initialize must run first to set
 * slot start times and open a range at 0. updatePosition moves the playhead, seek closes the open
 * range and opens a new one, and finish closes it at the total duration. The start and end queries
 * include the still-open range, closed at the last position.
 */
package app.stream.analytics;

import be.l_2;
import be.u_2;

import ce.d_2;

import app.functions.a_2;

import oe.j_2;

import rc.OpenSegment;
import rc.WatchedSegment;
import rc.WatchedSegments;

import ve.g_2;

public final class SegmentTimeline {
    /**
     * Slot holding the playhead; segmentStart and segmentEnd are its bounds, and a lookup happens
     * only when the position leaves them.
     */
    private int currentIndex;
    /**
     * Open range; dispatchSegment sets it to null after a successful close, until seek opens
     * another.
     */
    private OpenSegment source;
    private long segmentStart;
    private long segmentEnd;
    private long position;


    private final int segmentCount = 20;
    /**
     * A slot's entry is set to 1 once the playhead lands in it and is never raised above 1.
     */
    private int[] segmentCounts;
    private long segmentDuration;
    private long[] segmentTimes;
    private long totalDuration;
    private WatchedSegments counter;

    public SegmentTimeline() {
        segmentCounts = new int[segmentCount];
        segmentTimes = new long[segmentCount];
        counter = new WatchedSegments();
    }

    /**
     * If close returns null, the range is not added and the source stays open.
     */
    private final void dispatchSegment(long time) {
        OpenSegment source = this.source;
        if (source != null) {
            WatchedSegment segment = source.close(time);
            if (segment != null) {
                // The action is created and run, so the segment is added to the counter here.
                final class AddSegmentAction extends j_2 implements a_2 {
                    AddSegmentAction() {
                        super(0);
                    }

                    @Override
                    public Object b() {
                        addSegment();
                        return u_2.a;
                    }

                    public final void addSegment() {
                        SegmentTimeline.this.getCounter().add(segment);
                    }
                }
                // Only addSegment is called directly; b() is not used on this path.
                new AddSegmentAction().addSegment();
                setSource(null);
            }
        }
    }

    /**
     * Replaces the source without closing it, which is why seek dispatches the old range first.
     */
    private final void setStartTime(long startTime) {
        setSource(new OpenSegment(startTime));
    }







    /**
     * Counts slot starts whose end (start + segmentDuration) lies before time. With duration
     * 20000, slots are 1000 long: time 2500 gives index 2 (slot 2000–3000), and time 2000 gives
     * index 1, so a boundary belongs to the lower slot.
     */
    private final void findSegmentIndex(long time) {
        this.currentIndex = 0;
        for (long segmentTime : segmentTimes) {
            if (time > segmentTime + segmentDuration) {
                this.currentIndex++;
            }
        }
        // Positions past the last slot are clamped to slot 19, whose end is totalDuration so it
        // also covers the remainder left by integer division.
        if (this.currentIndex >= segmentTimes.length) {
            this.currentIndex = segmentTimes.length - 1;
        }
        segmentStart = segmentTimes[this.currentIndex];
        segmentEnd = this.currentIndex < segmentCount - 1 ? segmentTimes[this.currentIndex + 1] : totalDuration;
        segmentCounts[this.currentIndex] = 1;
    }

    /**
     * Drops all recorded ranges and starts a new one at position 0.
     */
    private final void reset() {
        counter.clear();
        setSource(new OpenSegment(0L));
    }

    /**
     * Bit 0 of mask means the argument was omitted, so inSeconds defaults to true; extra is
     * ignored.
     */
    public static long getStartTime$default(SegmentTimeline segmentTimeline, boolean inSeconds, int mask, Object extra) {
        return segmentTimeline.getStartTime((mask & 1) != 0 ? true : inSeconds);
    }

    public static long getEndTime$default(SegmentTimeline segmentTimeline, boolean inSeconds, int mask, Object extra) {
        return segmentTimeline.getEndTime((mask & 1) != 0 ? true : inSeconds);
    }


    public final WatchedSegments getCounter() {
        return counter;
    }

    /**
     * Closes at totalDuration rather than at the last reported position.
     */
    public final void finish() {
        dispatchSegment(totalDuration);
    }

    /**
     * time is where the old range ends and startTime where the new one begins.
     */
    public final void seek(long time, long startTime) {
        dispatchSegment(time);
        setStartTime(startTime);
    }


    /**
     * Each slot flag goes through IndexFormatter before the pieces are joined.
     */
    public final String describeCounts() {
        return g_2.u(d_2.s(segmentCounts, null, null, null, 0, null, IndexFormatter.INSTANCE, 31, null), " ", "", false, 4, null);
    }

    /**
     * Clears the slot flags and, for a positive duration, places slot starts at multiples of
     * duration/20. For example, 10050 gives slots 502 long starting at 0 through 9538, with the
     * last slot ending at 10050. A duration of 0 zeroes the slot times, and updatePosition then
     * ignores every position.
     */
    public final void initialize(long duration) {
        segmentCounts = new int[segmentCount];
        currentIndex = 0;
        long time = 0;
        segmentStart = 0L;
        segmentEnd = 0L;
        totalDuration = duration;

        if (duration > 0) {
            segmentDuration = duration / segmentCount;
            int index = 0;
            if (segmentCount > 0) {
                while (true) {
                    int next = index + 1;
                    segmentTimes[index] = time;
                    time += segmentDuration;
                    if (next >= segmentCount) {
                        break;
                    }
                    index = next;
                }
            }
        } else {
            segmentDuration = 0L;
            segmentTimes = new long[segmentCount];
        }
        reset();
    }

    public final void setSource(OpenSegment openSegment) {
        source = openSegment;
    }

    /**
     * Passes the open range, closed at the last position, or null if none is open, to the counter;
     * dividing by 1000 truncates, e.g. 2999 ms gives 2.
     */
    public final long getStartTime(boolean inSeconds) {
        WatchedSegments segments = counter;
        OpenSegment open = source;
        long result = segments.startTime(open == null ? null : open.close(position));
        if (inSeconds) {
            result /= 1000;
        } else if (inSeconds) {
            throw new l_2();
        }
        return result;
    }

    /**
     * Same as getStartTime but asks the counter for the end time.
     */
    public final long getEndTime(boolean inSeconds) {
        WatchedSegments segments = counter;
        OpenSegment open = source;
        long result = segments.endTime(open == null ? null : open.close(position));
        if (inSeconds) {
            result /= 1000;
        } else if (inSeconds) {
            throw new l_2();
        }
        return result;
    }

    /**
     * The position is stored even inside the current slot. Because both bounds are 0 after
     * initialize, the first nonzero position always triggers a slot lookup.
     */
    public final void updatePosition(long newPosition) {
        if (totalDuration == 0) {
            return;
        }
        position = newPosition;
        if (newPosition < segmentStart || newPosition > segmentEnd) {
            findSegmentIndex(newPosition);
        }
    }
}
