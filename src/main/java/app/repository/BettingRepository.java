/*
 * Serves betting banners and odds to callers through listener callbacks, reading the stored copy
 * first and then the network. A load method reads the stored feed on an IO thread and hands it to
 * the listener if present. It then passes the feed's hash code to the matching fetch method, which
 * forwards and stores the network feed only when its hash differs from that value. A hash of 1
 * stands for "nothing stored" and forces the request past the throttle. A per-key timestamp map
 * shared by both feeds allows one request per 20 seconds, and a key is dropped when offline or on
 * a failed request so the next call can go out.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import betting.api.BettingServiceFactory;

import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import app.support.NetworkUtils;

import java.util.Calendar;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.betting.BettingBannersFeed;
import tv.pdc.pdclib.database.entities.betting.BettingOddsFeed;

public class BettingRepository {
    /**
     * Throttle key for odds in fetchTimes; one key covers every featureId, so an odds request for
     * one feature also throttles requests for the others.
     */
    private final String oddsKey = "content_odds";
    private final String bannersKey = "content_banners";

    /**
     * Passed as the last result when no feed is stored; the value 1 makes the fetch methods send
     * the request even when shouldFetch refuses.
     */
    private int retryCount = 1;
    private Context context;
    private PdcDatabase database;
    /**
     * Maps a throttle key to the epoch milliseconds of its last allowed request; shouldFetch reads
     * and writes it under the instance lock, and the callbacks also remove entries from it.
     */
    private Map<String, Long> fetchTimes;

    /**
     * Working Calendar for shouldFetch; it is set in the constructor and reassigned on each
     * allowed call.
     */
    private Calendar lastFetchTime;
    private static volatile BettingRepository instance;

    public BettingRepository(Context context){
        this.context = context;
        this.database = PdcDatabase.getInstance(context);
        this.fetchTimes = new androidx.collection.ArrayMap<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

    /**
     * Double-checked locking on the volatile field builds one instance; the context from the first
     * call is kept and later context arguments are ignored.
     */
    public static BettingRepository getInstance(Context context){
        if (instance == null) {
            synchronized (BettingRepository.class) {
                if (instance == null) {
                    instance = new BettingRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * shouldFetch runs before the lastResult test, so even a forced request (lastResult 1) stamps
     * the banners key. When the request is throttled, nothing is sent and the listener gets no
     * further call.
     */
    @SuppressLint("CheckResult")
    private void fetchBanners(int lastResult, BannersListener listener) {
        if (NetworkUtils.isConnected(context)) {
            if (shouldFetch(bannersKey) || lastResult == 1) {
                new BettingServiceFactory().createService().getBanners()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(data -> onBannersLoaded(lastResult, listener, data),
                                error -> onBannersError(listener, error));
            }
        } else {
            // Clearing the key lets the first call after reconnecting go straight to the network.
            fetchTimes.remove(bannersKey);
            listener.onError("not_connected");
        }
    }

    /**
     * Same flow as fetchBanners but for odds; the callbacks run on the computation scheduler, so
     * the database writes in saveOdds happen there too.
     */
    @SuppressLint("CheckResult")
    private void fetchOdds(String featureId, int revision, OddsListener listener) {
        if (NetworkUtils.isConnected(context)) {
            if (shouldFetch(oddsKey) || revision == 1) {
                BettingServiceFactory service = new BettingServiceFactory();
                // "id_all" is the local key for the full odds list; in that case the service is
                // asked with an empty string, while the stored row keeps "id_all" as its ID.
                String request = featureId.equals("id_all") ? "" : featureId;

                service.createService().getOdds(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(data -> onOddsLoaded(revision, listener, featureId, data),
                                error -> onOddsError(listener, error));
            }
        } else {
            fetchTimes.remove(oddsKey);
            listener.onError("not_connected");
        }
    }

    /**
     * With lastResult 1 (no stored row), any feed whose hash is not 1 is delivered and saved; when
     * a stored hash equals the new feed's hash, the listener hears nothing more and nothing is
     * written.
     */
    private void onBannersLoaded(int lastResult, BannersListener listener, BettingBannersFeed data) throws Exception {
        /**
         * If the result differs from the last one or there are results for the first time
         * pass it on and save the feed to the database.
         */
        if (lastResult != data.hashCode()) {
            // The banners feed is kept as one row with ID "0"; saveBanners deletes every banner
            // row before inserting it.
            data.setId("0");
            listener.onSuccess(data);
            saveBanners(data);
        }

    }

    /**
     * The error detail is dropped and the listener gets the fixed code "feedError"; removing the
     * key lets the next load retry at once.
     */
    private void onBannersError(BannersListener listener, Throwable e) throws Exception {
        fetchTimes.remove(bannersKey);
        listener.onError("feedError");
    }

    private void onOddsLoaded(int revision, OddsListener listener, String featureId, BettingOddsFeed data) throws Exception {
        /**
         * If the result differs from the last one or there are results for the first time
         * pass it on and save the feed to the database.
         */
        if (revision != data.hashCode()) {
            listener.onSuccess(data);
            saveOdds(featureId, data);
        }
    }

    private void onOddsError(OddsListener listener, Throwable e) throws Exception {
        fetchTimes.remove(oddsKey);
        listener.onError("feedError");
    }

    /**
     * Only the row for this featureId is replaced: it is deleted, then the feed is inserted under
     * that ID.
     */
    private void saveOdds(String featureId, BettingOddsFeed data){
        data.setId(featureId);
        database.getBettingFeedDao().deleteOddsFeed(featureId);
        database.getBettingFeedDao().insertOddsFeed(data);
    }

    private void saveBanners(BettingBannersFeed data) {
        database.getBettingFeedDao().deleteAllBanners();
        database.getBettingFeedDao().insertBannersFeed(data);
    }

    /**
     * Gets the banners from the local database and passes them on if present,
     * then calls the {@link #fetchBanners(int, BannersListener)} with their hash.
     * @param listener Callback listener
     */
    public void loadBanners(BannersListener listener) {
        database.getBettingFeedDao().getBannersFeed()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new MaybeObserver<BettingBannersFeed>() {
                    @Override
                    public void onComplete() {
                        // onComplete means no banners row is stored; retryCount (1) then forces a
                        // network request.
                        fetchBanners(retryCount, listener);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onSuccess(BettingBannersFeed data) {
                        // A stored feed whose hash is 1 is treated like an empty cache: it is not
                        // delivered, and the fetch is forced.
                        int revision = data.hashCode();

                        if (revision != 1)
                            listener.onSuccess(data);

                        fetchBanners(revision, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A database error reports the exception message, and no network request
                        // follows.
                        listener.onError(e.getMessage());
                    }
                });
    }

    /**
     * Gets the odds from the local database and passes them on if present,
     * then calls the {@link #fetchOdds(String, int, OddsListener)} with their hash.
     * @param featureId Odds ID, null or empty for all odds
     * @param listener Callback listener
     */
    public void loadOdds(String featureId, OddsListener listener) {
        // A null or empty featureId selects "id_all": for example, loadOdds(null, l) reads row
        // "id_all" and the service is then called with "".
        boolean load = featureId != null && !featureId.isEmpty();
        String id = load ? featureId : "id_all";

        this.database.getBettingFeedDao().getOddsFeed(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new MaybeObserver<BettingOddsFeed>() {
                    @Override
                    public void onSubscribe(Disposable d) {}
                    @Override
                    public void onComplete() {
                        fetchOdds(id, retryCount, listener);
                    }

                    @Override
                    public void onSuccess(BettingOddsFeed data) {
                        int revision = data.hashCode();

                        if (revision != 1)
                            listener.onSuccess(data);

                        fetchOdds(id, revision, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e.getMessage());
                    }
                });
    }

    /**
     * Allows one request per key every 20 seconds.
     * @param type Cache key of the request
     * @return True if no request for this key was made in the last 20 seconds
     */
    private synchronized boolean shouldFetch(String type) {
        // Worked example: a key stamped at 100000 ms gives a limit of 120000. A call at 115000
        // returns false, and so does a call at exactly 120000 (compare is 0). A call at 121000
        // returns true and restamps the key.
        if (lastFetchTime != null) {
            Calendar current = Calendar.getInstance();

            if (fetchTimes.containsKey(type)) {
                lastFetchTime = Calendar.getInstance();
                lastFetchTime.setTimeInMillis(fetchTimes.get(type));

                lastFetchTime.add(Calendar.SECOND, 20);

                if (lastFetchTime.compareTo(current) >= 0)
                    return false;
            }
        }

        lastFetchTime = Calendar.getInstance();
        fetchTimes.put(type, lastFetchTime.getTimeInMillis());

        return true;
    }

    public interface BannersListener {
        void onSuccess(BettingBannersFeed data);
        void onError(String data);
    }

    public interface OddsListener {
        void onSuccess(BettingOddsFeed data);
        void onError(String data);
    }
}
