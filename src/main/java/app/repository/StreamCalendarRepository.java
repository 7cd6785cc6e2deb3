/*
 * Supplies the stream calendar and per-item live URL feeds as RxJava streams. getCalendarFeeds
 * concatenates the cached calendar from the database with a network request into a ReplaySubject,
 * so subscribers see the stored feed first and then the fresh one, which is also written to the
 * database. Network requests are throttled per content key to one per 20 seconds. An offline call
 * and the request's completion callback clear that key, so the next call fetches at once. The
 * shared instance lives in a static field reached through Companion.get or getInstance(Context).
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import api.AccountApiClient;

import app.support.NetworkUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.MediaDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;

import io.reactivex.subjects.ReplaySubject;

public final class StreamCalendarRepository {

    /**
     * Read and written only through getInstance() and setInstance(). It is volatile so that the
     * check in Companion.get sees a fully built object.
     */
    private static volatile StreamCalendarRepository instance;

    public static final Companion Companion = new Companion();

    private final Context context;
    private final PdcDatabase pdcDatabase;

    // last times of fetch for each feed
    private final Map<String, Long> lastFetchTimes;

    // check if we should attempt to reconnect (if some time has passed)
    private Calendar lastFetchTime;

    private final String contentKey = "content";

    /**
     * Public, so an instance can also be built directly and installed with setInstance.
     */
    public StreamCalendarRepository(final Context context) {
        this.context = context;
        this.pdcDatabase = PdcDatabase.getInstance(this.context);
        this.lastFetchTimes = new androidx.collection.ArrayMap<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

    /**
     * Returns null until Companion.get or setInstance has stored an instance.
     */
    public final static StreamCalendarRepository getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance without locking. Companion.get creates an instance only while
     * this field is still null.
     */
    public final static void setInstance(final StreamCalendarRepository streamCalendarRepository) {
        instance = streamCalendarRepository;
    }

    // Returns false while the last fetch for this key is less than 20 seconds old
    private synchronized boolean shouldFetch(final String CONTENT_KEY) {
        // Example: a key stored at 40,000 ms and checked at 55,000 ms gives 60,000, which is not
        // before now, so the call is refused. At 60,001 ms it is allowed, and the new time
        // replaces the old one.
        if (lastFetchTime != null) {
            final Calendar calendarNow = Calendar.getInstance();
            if (lastFetchTimes.containsKey(CONTENT_KEY)) {
                final Calendar calendarFetch = Calendar.getInstance();
                calendarFetch.setTimeInMillis(lastFetchTimes.get(CONTENT_KEY));
                lastFetchTime = calendarFetch;
                lastFetchTime.add(Calendar.SECOND, 20);
                if (lastFetchTime.compareTo(calendarNow) >= 0) {
                    return false;
                }
            }
        }
        final Calendar calendar = Calendar.getInstance();
        lastFetchTime = calendar;
        lastFetchTimes.put(CONTENT_KEY, lastFetchTime.getTimeInMillis());
        return true;
    }

    /**
     * Synchronized like shouldFetch, so the two never change the map at the same time. Removing
     * the key makes the next shouldFetch for it return true.
     */
    private synchronized void clearFetchTime(final String CONTENT_KEY) {
        lastFetchTimes.remove(CONTENT_KEY);
    }

    @SuppressLint("CheckResult")
    private Observable<StreamCalendarFeed> createCalendarObservable() {
        // Throttle key for calendar requests, kept separate from the live URL keys built in
        // getLiveUrlFeed.
        final String CONTENT_ID = "streamCalendarFeed";
        Observable<StreamCalendarFeed> observable = Observable.create(
                observableEmitter -> {
                    // This runs inside Observable.create, so connectivity and the throttle are
                    // checked only when something subscribes, and each subscription makes its own
                    // check.
                    if (NetworkUtils.isConnected(context)) {
                        if (shouldFetch(CONTENT_ID)) {
                            new AccountApiClient().createService().getStreamCalendar()
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                                    .subscribe(
                                            calendarFeed -> {
                                                // saveFeedAsync calls Thread.run, which executes the
                                                // insert on the current thread, so the row is
                                                // written before onNext.
                                                saveFeedAsync(calendarFeed);
                                                observableEmitter.onNext(calendarFeed);
                                                observableEmitter.onComplete();
                                            },
                                            throwable -> {
                                                if (!observableEmitter.isDisposed()) {
                                                    observableEmitter.onError(throwable);
                                                }
                                            },
                                            () -> {
                                                // Reached when the request completes through its
                                                // completion callback. Clearing the key lets the
                                                // next call fetch without waiting 20 seconds, and an
                                                // onComplete sent after one already sent is ignored
                                                // by the emitter.
                                                clearFetchTime(CONTENT_ID);
                                                observableEmitter.onComplete();
                                            });
                        } else {
                            // Inside the window no request is made and the stream completes empty,
                            // so getCalendarFeeds yields only the cached feed.
                            observableEmitter.onComplete();
                        }
                    } else {
                        clearFetchTime(CONTENT_ID);
                        if (!observableEmitter.isDisposed()) {
                            // The error carries the message not_connected. The emitter ignores the
                            // onComplete that follows, as it ignores any signal after a terminal
                            // event.
                            observableEmitter.onError(new Throwable("not_connected"));
                        }
                        observableEmitter.onComplete();
                    }
                });
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());
        return observable;
    }

    /**
     * Delegates to Companion.get, which creates the instance on first use.
     */
    public static StreamCalendarRepository getInstance(Context context) {
        return StreamCalendarRepository.Companion.get(context);
    }

    private void saveFeedAsync(final StreamCalendarFeed calendarFeed) {
        // A null feed is skipped, so nothing is written.
        if (calendarFeed != null) {
            new Thread(() -> pdcDatabase.getStreamCalendarFeedDao().insert(calendarFeed)).run();
        }
    }

    public final Observable<StreamCalendarFeed> loadCalendarFromDatabase() {
        Observable<StreamCalendarFeed> observable = pdcDatabase.getStreamCalendarFeedDao().getCalendarFeed()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable();
        return observable;
    }

    @SuppressLint("CheckResult")
    public final Observable<MediaDatum> getLiveUrlFeed(final MediaDatum mediadatum) {
        // The key includes the URL's hashCode, so each live URL has its own 20-second window. A
        // null URL uses the key ending in 0, and URLs with equal hash codes share one window.
        final String liveurl = mediadatum.getIsLiveUrl();
        final String CONTENT_ID = "streamLiveurlFeed" + (liveurl != null ? liveurl.hashCode() : 0);
        Observable<MediaDatum> observable = Observable.create(
                observableEmitter -> {
                    if (NetworkUtils.isConnected(StreamCalendarRepository.this.context)) {
                        // shouldFetch is evaluated first, so even a null or empty URL records a
                        // fetch time for its key. No request is made in that case, and the stream
                        // completes empty.
                        if (shouldFetch(CONTENT_ID) && liveurl != null && liveurl.length() > 0) {
                            new AccountApiClient().createService().getLiveUrl(liveurl)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                                    .subscribe(
                                            liveurlFeed -> {
                                                // The caller's MediaDatum is updated in place and
                                                // then emitted, so the emitted item is the same
                                                // object that was passed in.
                                                mediadatum.setLiveurlFeed(liveurlFeed);
                                                observableEmitter.onNext(mediadatum);
                                                observableEmitter.onComplete();
                                            },
                                            throwable -> {
                                                if (!observableEmitter.isDisposed()) {
                                                    observableEmitter.onError(throwable);
                                                }
                                            },
                                            () -> {
                                                clearFetchTime(CONTENT_ID);
                                                observableEmitter.onComplete();
                                            });
                        } else {
                            observableEmitter.onComplete();
                        }
                    } else {
                        clearFetchTime(CONTENT_ID);
                        if (!observableEmitter.isDisposed()) {
                            observableEmitter.onError(new Throwable("not_connected"));
                        }
                        observableEmitter.onComplete();
                    }
                });
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());
        return observable;
    }

    @SuppressLint("CheckResult")
    public final synchronized ReplaySubject<StreamCalendarFeed> getCalendarFeeds() {
        // ReplaySubject keeps every item and the terminal event, so a caller that subscribes late
        // still receives both the cached and the network feeds.
        final ReplaySubject<StreamCalendarFeed> result = ReplaySubject.create();
        final List<Observable<StreamCalendarFeed>> list = new ArrayList<>(0);
        list.clear();
        // The database source goes first: concat subscribes to the network source only after the
        // database source completes.
        list.add(loadCalendarFromDatabase());
        // observeOn with delayError set to true lets items already emitted reach the subject
        // before an error such as not_connected.
        list.add(createCalendarObservable());
        // database and network results are merged into the returned subject
        Observable.concat(list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation(), true)
                .subscribe(new StreamCalendarObserver(result));
        // Returned at once, with values arriving asynchronously. Each call starts a new database
        // read and, if the throttle allows, a new request.
        return result;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Double-checked creation of the shared instance; only the first caller's context is kept.
         */
        public final StreamCalendarRepository get(Context context) {
            if (StreamCalendarRepository.getInstance() == null) {
                synchronized (StreamCalendarRepository.class) {
                    if (StreamCalendarRepository.getInstance() == null) {
                        StreamCalendarRepository.setInstance(new StreamCalendarRepository(context));
                    }
                }
            }
            return StreamCalendarRepository.getInstance();
        }
    }
}
