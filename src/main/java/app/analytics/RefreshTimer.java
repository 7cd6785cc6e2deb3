/*
 * Runs one process-wide refresh loop. start asks a HomeFeedLoader for its live status. When the
 * loader calls back, the handler thread picks a countdown length from the loader's match state and
 * starts a CountDownTimer. When that timer finishes, it posts a DataRefreshEvent on the default
 * EventBus and then calls stop and start, which queries the loader again and begins the next
 * round. Only the timerActive flag is guarded by lock. The timer and intervalMs are read and
 * written without it.
 */
package app.analytics;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import app.content.HomeFeedLoader;
import org.greenrobot.eventbus.EventBus;
import app.events.DataRefreshEvent;

public class RefreshTimer {

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object.
     */
    private static volatile RefreshTimer instance;
    private CountDownTimer timer;
    Long defaultIntervalMs = 30000L;
    /**
     * Holds the length of the next countdown. It keeps the last chosen value until updateInterval
     * or the error path in onFinish replaces it.
     */
    Long intervalMs = defaultIntervalMs;
    private final Object lock = new Object();

    /**
     * Guarded by lock. It becomes true only once a tick has run, so a second start before then
     * queries the loader again.
     */
    private boolean timerActive = false;

    private boolean isActive() {
        synchronized (lock) {
            return timerActive;
        }
    }

    private void setActive(boolean active) {
        synchronized (lock) {
            this.timerActive = active;
        }
    }

    private Context context;
    private Handler handler;

    public RefreshTimer(Context context) {
        this.context = context;
        // A Handler made with no arguments binds to the Looper of the constructing thread. The
        // interval choice and startCountdown therefore run on that thread.
        this.handler = new Handler();
    }

    /**
     * Only the context from the first call is kept. Contexts passed on later calls are ignored.
     */
    public static RefreshTimer getInstance(Context context) {
        if (instance == null) {
            synchronized (RefreshTimer.class) {
                if (instance == null) {
                    instance = new RefreshTimer(context);
                }
            }
        }
        return instance;
    }



    /**
     * Returns without doing anything once a tick has marked the timer active. A restart needs stop
     * to run first.
     */
    public void start() {
        if (!isActive()) {
            updateInterval();
        }
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setActive(false);
        }
    }

    /**
     * Builds a new loader on each call. State 3 gives 300000 ms, states 1 and 2 give 60000 ms,
     * state 0 gives 15000 ms, and any other value gives 30000 ms.
     */
    void updateInterval() {
        HomeFeedLoader loader = new HomeFeedLoader(context);

        loader.checkLiveStatus(new HomeFeedLoader.ReadyCallback() {
            @Override
            public void onReady() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh interval depends on the loader's current state
                        if (loader.getMatchStateValue() == 3) {
                            intervalMs = 300000L;
                        } else if (loader.getMatchStateValue() == 1 || loader.getMatchStateValue() == 2) {
                                intervalMs = 60000L;
                        } else if (loader.getMatchStateValue() == 0) {
                            intervalMs = 15000L;
                        } else {
                            intervalMs = 30000L;
                        }

                        startCountdown();
                    }
                });
            }
        });
    }

    /**
     * Replaces any running countdown, so at most one timer from this instance is ever pending. The
     * countdown lasts intervalMs and ticks every 3000 ms, and each tick sets the active flag.
     */
    public void startCountdown() {


        // Cancel the previous timer if running
        if (timer != null) {
            timer.cancel();
        }



        timer = new CountDownTimer(intervalMs, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setActive(true);
            }

            @Override
            public void onFinish() {
                try {
                    EventBus.getDefault().post(new DataRefreshEvent());

                } catch (Exception e) {
                    // Falls back to the 30000 ms default when posting the event throws. The loop
                    // still goes on to restart below.
                    intervalMs = 30000L;
                }

                // stop clears the active flag first. Without it, start would return without
                // rescheduling.
                stop();
                start();
            }
        }.start();
    }

}
