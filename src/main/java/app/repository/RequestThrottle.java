/*
 * Holds a per-key map of fetch times so subclasses or callers in the package can skip network
 * requests repeated within 12 seconds. shouldFetch both answers and records the new time, and
 * clearTimestamp drops a key so the next check passes at once.
 */
package app.repository;

import android.content.Context;
import android.util.ArrayMap;

import java.util.Calendar;
import java.util.Map;

public class RequestThrottle {

	protected Context context;
	private Map<String, Long> timestamps;
	/**
	 * Guards the map in getTimestamp, putTimestamp and clearTimestamp; shouldFetch additionally
	 * synchronizes on the instance itself.
	 */
	private final Object lock = new Object();
	protected int state = 1;
	private Calendar lastTime;

	public RequestThrottle(Context ctx) {
		this.context = ctx;
		timestamps = new ArrayMap<>(0);
		lastTime = Calendar.getInstance();
	}

	private Long getTimestamp(String key) {
		synchronized (lock) {
			return timestamps.get(key);
		}
	}

	private void putTimestamp(String key, long timestamp) {
		synchronized (lock) {
			timestamps.put(key, timestamp);
		}
	}

	// Returns false while the key was last fetched less than 12 seconds ago; otherwise records now
	protected synchronized boolean shouldFetch(String key) {
		// Example: key stored at 100 s, call at 110 s gives 112 >= 110, so false; a call at 113 s
		// gives 112 < 113, so it records 113 s and returns true. Exactly 12 s later still returns
		// false because of >=.
		if (lastTime != null) {
			Calendar now = Calendar.getInstance();

			if (timestamps.containsKey(key)) {
				Calendar tempTime = Calendar.getInstance();
				tempTime.setTimeInMillis(getTimestamp(key));
				lastTime = tempTime;

				lastTime.add(Calendar.SECOND, 12);

				if (lastTime.compareTo(now) >= 0) {
					return false;
				}
			}
		}
		lastTime = Calendar.getInstance();
		putTimestamp(key, lastTime.getTimeInMillis());
		return true;
	}

	protected void clearTimestamp(String key) {
		synchronized (lock) {
			timestamps.remove(key);
		}
	}
}
