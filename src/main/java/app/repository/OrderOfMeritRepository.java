/*
 * Loads the pro tour order of merit. Cached rows from the database are delivered first; then the
 * feed is fetched from the network and filtered to entries with prize money. The fresh list is
 * cached and delivered only when its FeedHasher.hash differs from that of the cache. Network
 * fetches are throttled to one per 20 seconds, except when the cache yielded the state value 1,
 * which lets a fetch through regardless. Results and errors reach the caller through
 * OrderOfMeritCallback, whose methods may be invoked on background threads.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.support.NetworkUtils;

import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import meritapi.OrderOfMeritApiClient;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed;

import hashing.FeedHasher;

public class OrderOfMeritRepository {

    private static volatile OrderOfMeritRepository instance;

    private Context context;
    private PdcDatabase pdcDatabase;

    // last times of fetch for each feed
    private Map<String, Long> lastFetchTimes;

    // check if we should attempt to reconnect (if some time has passed)
    private Calendar lastFetchTime;

    private final String contentKey = "content_pre_tour_order_of_merit";

    /**
     * The value 1 marks the no-cache state. loadOrderOfMerit passes it when the database has no
     * rows, and fetchOrderOfMerit then skips the throttle.
     */
    private int orderState = 1;

    /**
     * A single load may call these methods more than once: onFeedsLoaded for cached rows and again
     * for fresh rows, or cached rows followed by onError.
     */
    public interface OrderOfMeritCallback {
        void onFeedsLoaded(List<ProtourOrderOfMeritFeed> feeds);
        void onError(String errorMsg);
    }

    public OrderOfMeritRepository(Context context) {
        this.context = context;
        pdcDatabase = PdcDatabase.getInstance(context);

        lastFetchTimes = new androidx.collection.ArrayMap<>(0);
        lastFetchTime = Calendar.getInstance();
    }

    // Returns false while the last fetch for this key is less than 20 seconds old
    private synchronized boolean shouldFetch(final String CONTENT_KEY) {
        // Example: stored 5,000 ms, now 22,000 ms. 5,000 plus 20 s is 25,000, which is not before
        // now, so the method returns false. From 25,001 ms on it returns true and stores the new
        // time.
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
        lastFetchTime = Calendar.getInstance();
        lastFetchTimes.put(CONTENT_KEY, lastFetchTime.getTimeInMillis());
        return true;
    }

    /**
     * Double-checked lazy creation; only the first caller's context is kept.
     */
    public static OrderOfMeritRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderOfMeritRepository.class) {
                if (instance == null) instance = new OrderOfMeritRepository(context);
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    private void fetchOrderOfMerit(final int preTourOrderState, final OrderOfMeritCallback orderOfMeritCallback) {
        if (NetworkUtils.isConnected(context)) {
            // shouldFetch runs first and records the time when it allows the fetch. The state
            // check lets a fetch through inside the 20-second window only when no usable cache was
            // delivered.
            if (shouldFetch(contentKey) || preTourOrderState == orderState) {
                // Filtering happens before onFeedsLoaded, so the hash compared there is taken over
                // the filtered list.
                new OrderOfMeritApiClient().createService().getOrderOfMerit()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .map(OrderOfMeritRepository::filterPrizedFeeds)
                        .subscribe(
                                feeds -> onFeedsLoaded(preTourOrderState, orderOfMeritCallback, feeds),
                                throwable -> {
                                    onFeedError(orderOfMeritCallback, throwable);
                                });
            }

        } else {
            lastFetchTimes.remove(contentKey);
            // The caller may already have received the cached rows before this error arrives.
            orderOfMeritCallback.onError("not_connected");
        }
    }

    /**
     * Keeps, in their original order, the entries whose prize money is non-null, non-empty and
     * does not start with the character 0. Example: "1500" is kept, while "", "0" and "0.00" are
     * dropped. An empty input gives an empty list.
     */
    private static List<ProtourOrderOfMeritFeed> filterPrizedFeeds(final List<ProtourOrderOfMeritFeed> orderOfMeritFeeds) throws Exception {
        final List<ProtourOrderOfMeritFeed> list = new ArrayList<>(0);
        if (orderOfMeritFeeds.size() > 0) {
            for (int index = 0; index < orderOfMeritFeeds.size(); index++) {
                final ProtourOrderOfMeritFeed order = orderOfMeritFeeds.get(index);
                final String prizeMoney = order.getPrizeMoney();
                if (prizeMoney != null) {
                    if (!prizeMoney.isEmpty()) {
                        if (!prizeMoney.startsWith("0")) {
                            list.add(order);
                        }
                    }
                }
            }
        }
        return list;
    }

    private void onFeedsLoaded(final int preTourOrderState, final OrderOfMeritCallback orderOfMeritCallback, final List<ProtourOrderOfMeritFeed> feeds) throws Exception {
        if (feeds != null) {
            // Equal hashes mean the network list matches the one loaded from the cache, so nothing
            // is re-cached or re-delivered; the caller keeps the cached rows it already has.
            if (preTourOrderState != FeedHasher.hash(feeds)) {
                cacheFeeds(feeds);
                orderOfMeritCallback.onFeedsLoaded(feeds);
            }
        }
    }

    /**
     * Clearing the key lets the next load fetch at once. Only the fixed message "feedError" is
     * passed on, not the throwable.
     */
    private void onFeedError(final OrderOfMeritCallback orderOfMeritCallback, Throwable ex) throws Exception {
        lastFetchTimes.remove(contentKey);
        orderOfMeritCallback.onError("feedError");
    }

    /**
     * Entry point. The database query runs on io, and the observer callbacks run on computation.
     * onSuccess and onComplete chain into fetchOrderOfMerit.
     */
    public void loadOrderOfMerit(final OrderOfMeritCallback orderOfMeritCallback) {
        pdcDatabase.getProtourOrderOfMeritDao().getAll()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new MaybeObserver<List<ProtourOrderOfMeritFeed>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<ProtourOrderOfMeritFeed> feeds) {
                        int preTourOrderState = orderState;
                        if (feeds != null) {
                            // The hash of the cached rows becomes the state passed on. A hash of 1
                            // is treated like the no-cache state: those rows are not delivered,
                            // and the network fetch ignores the throttle.
                            preTourOrderState = FeedHasher.hash(feeds);
                            if (preTourOrderState != 1) {
                                orderOfMeritCallback.onFeedsLoaded(feeds);
                            }
                        }
                        fetchOrderOfMerit(preTourOrderState, orderOfMeritCallback);
                    }

                    @Override
                    public void onComplete() {
                        // An empty DAO result completes without a value, and the fetch then runs
                        // with the no-cache state.
                        fetchOrderOfMerit(orderState, orderOfMeritCallback);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A database failure ends the load, and no network fetch is started.
                        orderOfMeritCallback.onError(t.getMessage());
                    }
                });
    }

    /**
     * Deletes all rows and then inserts the new ones, on a new thread. Null or empty lists leave
     * the cache untouched, so an empty network result never wipes it.
     */
    public void cacheFeeds(final List<ProtourOrderOfMeritFeed> feeds) {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                if(feeds != null) {
                    if(feeds.size() > 0) {
                        pdcDatabase.getProtourOrderOfMeritDao().deleteAll();
                        pdcDatabase.getProtourOrderOfMeritDao().insertAll(feeds);
                    }
                }
            }
        });
        thread.start();
    }
}
