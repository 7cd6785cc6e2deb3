/*
 * Loads a sport event timeline by ID, first from the database and then from the network, and
 * reports through a listener. getTimeline reads the stored row on an IO thread and passes it on
 * unless its hash code is 1. It then hands that hash to fetchTimeline, which saves and forwards
 * the network result only when its hash differs. Throttling is per timeline ID, one request per 10
 * seconds, and the ID's entry is removed when offline or after a request error so the next call
 * retries. A missing row forces a request through the value 1.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.Analytics;

import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import app.network2.ApiClient;

import app.support.NetworkUtils;

import java.util.Calendar;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.obraria.SportEventTimeline;

public class TimelineRepository {
    private final String timelineKey = "content";

    /**
     * Used as the last result when no row is stored; the value 1 makes fetchTimeline send the
     * request even if shouldFetch refuses.
     */
    private int retryCount = 1;
    private Context context;
    private PdcDatabase database;
    /**
     * Keyed by timeline ID, so different events are throttled independently.
     */
    private Map<String, Long> fetchTimes;
    private Calendar lastFetchTime;
    private static volatile TimelineRepository instance;

    private int attempts = 1;

    public TimelineRepository(Context context){
        this.context = context;
        this.database = PdcDatabase.getInstance(context);
        this.lastFetchTime = Calendar.getInstance();
        this.fetchTimes = new androidx.collection.ArrayMap<>(0);
    }

    /**
     * Double-checked locking on the volatile field; the context from the first call is kept and
     * later ones are ignored.
     */
    public static TimelineRepository getInstance(Context context){
        if (instance == null) {
            synchronized (TimelineRepository.class) {
                if (instance == null) {
                    instance = new TimelineRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * shouldFetch runs first, so even a forced request stamps the ID. A throttled call sends
     * nothing and leaves the listener without a further call.
     */
    @SuppressLint("CheckResult")
    private void fetchTimeline(String id, int revision, TimelineListener listener) {
        if (NetworkUtils.isConnected(context)) {
            if (shouldFetch(id) || revision == 1) {
                new ApiClient().createApiService().getSportEventTimeline(id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(data -> onTimelineLoaded(revision, id, listener, data),
                                error -> onTimelineError(listener, id, error));
            }
        } else {
            fetchTimes.remove(id);
            listener.onError("not_connected");
        }
    }

    /**
     * Example: a stored hash of 42 and a new feed hash of 42 mean nothing is saved or delivered.
     * With revision 1, any feed whose hash is not 1 gets the requested ID, is saved and is
     * delivered.
     */
    private void onTimelineLoaded(int revision, String id, TimelineListener listener, SportEventTimeline data) throws Exception {
        int hashCode = data.hashCode();
        Analytics.logSuccessEvent("Middleware Request", "Timeline", "true");
        if (revision != hashCode) {
            data.setId(id);
            saveTimeline(data);
            listener.onSuccess(data);
        }
    }

    /**
     * The listener gets the fixed code "feedError", and removing the ID lets the next call go out
     * at once.
     */
    private void onTimelineError(TimelineListener listener, String id, Throwable error) throws Exception {
        Analytics.logSuccessEvent("Middleware Request", "Timeline", "false");
        listener.onError("feedError");
        fetchTimes.remove(id);
    }

    /**
     * Allows one request per key every 10 seconds.
     * @param type Cache key of the request
     * @return True if no request for this key was made in the last 10 seconds
     */
    private synchronized boolean shouldFetch(String type) {
        // Worked example: an ID stamped at 50000 ms gives a limit of 60000. A call at 58000
        // returns false, while a call at 61000 returns true and restamps the ID.
        if (lastFetchTime != null) {
            Calendar current = Calendar.getInstance();

            if (fetchTimes.containsKey(type)) {
                lastFetchTime = Calendar.getInstance();
                lastFetchTime.setTimeInMillis(fetchTimes.get(type));

                lastFetchTime.add(Calendar.SECOND, 10);

                if (lastFetchTime.compareTo(current) >= 0)
                    return false;
            }
        }

        lastFetchTime = Calendar.getInstance();
        fetchTimes.put(type, lastFetchTime.getTimeInMillis());

        return true;
    }

    /**
     * The insert runs on a new thread, so listener.onSuccess in onTimelineLoaded can run before
     * the row is written.
     */
    private void saveTimeline(SportEventTimeline data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                database.getSportEventTimelineDao().insert(data);
            }
        }).start();
    }

    public void getTimeline(String id, TimelineListener listener) {
        database.getSportEventTimelineDao().getTimeline(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new MaybeObserver<SportEventTimeline>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(SportEventTimeline data) {
                        int revision = data.hashCode();

                        // A stored row whose hash is 1 is not delivered and forces the network
                        // request, as if nothing were stored.
                        if (revision != 1)
                            listener.onSuccess(data);

                        fetchTimeline(id, revision, listener);
                    }

                    @Override
                    public void onComplete() {
                        // No stored row: retryCount (1) forces a network request.
                        fetchTimeline(id, retryCount, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A database error reports the exception message, and no network request
                        // follows.
                        listener.onError(e.getMessage());
                    }
                });
    }

    public interface TimelineListener {
        void onSuccess(SportEventTimeline data);
        void onError(String data);
    }
}
