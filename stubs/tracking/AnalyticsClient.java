// Stand-in for the analytics SDK client (not served). It keeps what it is told, the start settings
// and every logged event, so that a run or a test can read them back through events() / lastEvent().
package tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsClient {

    /** One logged event: its name, its params and the flag it was logged with. */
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
            return name + " " + params + (flagged ? " (flagged)" : "");
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static String accountId;

    private AnalyticsClient() {
    }

    public static final class Builder {
        boolean secure;
        boolean tracking;
        long sessionTimeoutMs;
        int logLevel;

        public Builder setSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public Builder setTracking(boolean tracking) {
            this.tracking = tracking;
            return this;
        }

        public Builder setSessionTimeoutMs(long sessionTimeoutMs) {
            this.sessionTimeoutMs = sessionTimeoutMs;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public void start(Context context, String key) {
            synchronized (EVENTS) {
                accountId = key;
            }
        }
    }

    public static void logEvent(String name, Map<String, String> params) {
        logEvent(name, params, false);
    }

    public static void logEvent(String name, Map<String, String> params, boolean flagged) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(name, params, flagged));
        }
    }

    /** The account id the client was started with, null before start. */
    public static String startedWith() {
        synchronized (EVENTS) {
            return accountId;
        }
    }

    /** A copy of the events logged so far, oldest first. */
    public static List<Event> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** The names of the events logged so far, oldest first. */
    public static List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (Event event : events()) {
            names.add(event.name);
        }
        return names;
    }

    public static void clear() {
        synchronized (EVENTS) {
            EVENTS.clear();
            accountId = null;
        }
    }
}
