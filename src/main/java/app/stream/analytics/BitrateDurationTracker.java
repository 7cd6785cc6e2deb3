/*
 * Adds up wall-clock milliseconds spent under each long key in a sparse array. Each call to
 * setCurrentKey books the time since the last switch to the key that was active, then makes the
 * new key current; the first call only starts the clock. reset clears the totals but leaves the
 * clock and current key running.
 */
package app.stream.analytics;

import android.util.LongSparseArray;

import app.stream.analytics.AverageBitrateCounter;

import za.Logger;

public final class BitrateDurationTracker {
    /**
     * The log tag is named after AverageBitrateCounter rather than this class.
     */
    private final Logger tag = Logger.get(AverageBitrateCounter.class.getSimpleName());
    /**
     * Starts at -1 but is never booked before the first setCurrentKey, since enabled is false
     * until then.
     */
    private long currentKey = -1;
    private long lastTimestamp;
    private final LongSparseArray<Long> durations = new LongSparseArray<>();
    private boolean enabled;


    /**
     * Example: key 5 is set at t=1000 and a switch comes at t=3500, so 2500 is added to key 5's
     * total and the clock moves to 3500. Time under key 0 is never recorded.
     */
    private final void accumulateTime() {
        if (currentKey == 0L) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = currentTimeMillis - lastTimestamp;
        Long stored = durations.get(currentKey);
        if (stored == null) {
            durations.put(currentKey, elapsed);
        } else {
            Long durationValue = stored + elapsed;
            durations.put(currentKey, durationValue);
        }
        lastTimestamp = currentTimeMillis;
    }

    public final void reset() {
        durations.clear();
    }

    /**
     * Time so far is booked to the old key before the switch; the first key set starts the clock.
     */
    public final void setCurrentKey(long key) {
        if (enabled) {
            accumulateTime();
        } else {
            enabled = true;
            lastTimestamp = System.currentTimeMillis();
        }
        currentKey = key;
    }
}
