// Stand-in for the analytics client SDK, which is not served here. Only the members the app
// calls; it sends nothing and keeps each logged event (name, params, flag) so that a run can
// read them back.
package tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsClient {

    /** One logged event. */
    public static final class Event {
        public final String name;
        public final Map<String, String> params;
        public final boolean flagged;

        Event(String name, Map<String, String> params, boolean flagged) {
            this.name = name;
            this.params = params == null ? Collections.<String, String>emptyMap() : new HashMap<>(params);
            this.flagged = flagged;
        }

        @Override
        public String toString() {
            return name + (params.isEmpty() ? "" : " " + params) + (flagged ? " (flagged)" : "");
        }
    }

    private static final List<Event> events = new ArrayList<>();
    private static String apiKey;

    public static final class Builder {
        public Builder setSecure(boolean secure) { return this; }
        public Builder setTracking(boolean tracking) { return this; }
        public Builder setSessionTimeoutMs(long timeoutMs) { return this; }
        public Builder setLogLevel(int level) { return this; }

        public void start(Context context, String key) {
            synchronized (events) {
                apiKey = key;
            }
        }
    }

    public static void logEvent(String name, Map<String, String> params) {
        logEvent(name, params, false);
    }

    public static void logEvent(String name, Map<String, String> params, boolean flagged) {
        synchronized (events) {
            events.add(new Event(name, params, flagged));
        }
    }

    // ---- read back by a run or a test (the stand-in's own members) ----

    public static List<Event> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static boolean isStarted() {
        synchronized (events) {
            return apiKey != null;
        }
    }

    public static void reset() {
        synchronized (events) {
            events.clear();
            apiKey = null;
        }
    }
}
