/*
 * Forwards start and stop to the RefreshTimer got for the given context; release stops it exactly
 * as stop does, so either call ends the countdown.
 */
package userdetails;

import android.content.Context;

import app.analytics.RefreshTimer;

/**
 * Keeps the app's refresh timer running while a live screen is shown, so its DataRefreshEvent
 * reloads that screen: started on resume, stopped on pause and on release.
 */
public class EventTracker {

    private final RefreshTimer timer;

    public EventTracker(Context context) {
        this.timer = RefreshTimer.getInstance(context);
    }

    public void start() {
        timer.start();
    }

    public void stop() {
        timer.stop();
    }

    public void release() {
        timer.stop();
    }
}
