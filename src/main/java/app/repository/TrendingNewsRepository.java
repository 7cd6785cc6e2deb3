/*
 * Loads the trending news list from the database, sorted by date, then refreshes it from the
 * trending news API with a 20-second throttle. Both paths sort and hash the list so the fetched
 * data is delivered and saved only when its hash differs from the cached one, with sentinel
 * forcing a fetch when nothing was cached. Each list delivered is also indexed in an in-memory map
 * under a formatted key, which getNews reads, while observeNews queries the database directly.
 * Callbacks run on the computation scheduler.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.Analytics;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import newsnetwork.TrendingApiClient;

import app.support.DateFormatter;
import app.support.NetworkUtils;

import hashing.FeedHasher;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed;

public class TrendingNewsRepository {

    private static volatile TrendingNewsRepository instance;
    private PdcDatabase database;
    /**
     * Single throttle key, because the whole trending list is fetched in one request.
     */
    private final String trendingKey = "content_trending_news";
    /**
     * Guards newsById only; the timestamps map is protected by the synchronized shouldFetch, while
     * fetchNews and onNewsError also remove the key outside that lock.
     */
    private final Object lock = new Object();
    private Map<String, Long> timestamps;
    /**
     * Filled from both cached and fetched lists; nothing in this class removes entries, so items
     * from earlier lists remain retrievable through getNews.
     */
    private Map<String, TrendingNewsFeed> newsById;
    private Calendar lastTime;
    private int sentinel = 1;
    private Context context;

    public TrendingNewsRepository(Context context) {
        this.context = context;
        database = PdcDatabase.getInstance(context);
        timestamps = new androidx.collection.ArrayMap<>(0);
        lastTime = Calendar.getInstance();
        newsById = new androidx.collection.ArrayMap<>(0);
    }

    public static TrendingNewsRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (TrendingNewsRepository.class) {
                if (instance == null) {
                    instance = new TrendingNewsRepository(context);
                }
            }
        }
        return instance;
    }

    // Returns false while the key was last fetched less than 20 seconds ago; otherwise records now
    private synchronized boolean shouldFetch(String key) {
        // Example: key recorded at 50 s, call at 60 s gives 70 >= 60, so false; a call at 71 s
        // records 71 s and returns true.
        if (lastTime != null) {
            Calendar now = Calendar.getInstance();

            if (timestamps.containsKey(key)) {
                Calendar tempTime = Calendar.getInstance();
                tempTime.setTimeInMillis(timestamps.get(key));
                lastTime = tempTime;

                lastTime.add(Calendar.SECOND, 20);

                if (lastTime.compareTo(now) >= 0) {
                    return false;
                }
            }
        }
        lastTime = Calendar.getInstance();
        timestamps.put(key, lastTime.getTimeInMillis());
        return true;
    }

    //Trending News------------------------------------------------------------------------------------------------------------------

    public void loadCachedNews(TrendingNewsCallback callback) {
        database.getNewsFeedDao().getAllTrendingNews().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new MaybeObserver<List<TrendingNewsFeed>>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(List<TrendingNewsFeed> trendingNewsFeeds) {

                try {
                    // Sorts oldest first by date; the fetched list is sorted the same way, so both
                    // hashes are computed on lists in the same order.
                    Collections.sort(trendingNewsFeeds, new Comparator<TrendingNewsFeed>() {
                        @Override
                        public int compare(TrendingNewsFeed o1, TrendingNewsFeed o2) {
                            return o1.getDate_localDateTime().compareTo(o2.getDate_localDateTime());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int hash = FeedHasher.hash(trendingNewsFeeds);

                // The in-memory index is filled only when a cached list is actually delivered.
                if (hash != sentinel) {
                    callback.onNewsLoaded(trendingNewsFeeds);
                    cacheNewsById(trendingNewsFeeds);
                }

                fetchNews(hash, callback);
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                callback.onError(message);
            }

            @Override
            public void onComplete() {
                fetchNews(sentinel, callback);
            }
        });

    }

    @SuppressLint("CheckResult")
    private void fetchNews(int hash, TrendingNewsCallback callback) {

        if (NetworkUtils.isConnected(context)) {

            // The throttle is checked first and always records the time when it allows a fetch,
            // even if sentinel would force one anyway.
            boolean fetch = shouldFetch(trendingKey);

            if (fetch || hash == sentinel) {
                TrendingApiClient client = new TrendingApiClient();

                client.createApiService().getTrendingNews().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(newsFeeds -> {
                    onNewsLoaded(hash, callback, newsFeeds);
                }, e -> {
                    onNewsError(callback, e);
                });
            }
        } else {
            // Clearing the key while offline makes the first call after reconnecting fetch
            // immediately.
            timestamps.remove(trendingKey);
            callback.onError("not_connected");
        }
    }

    private void onNewsLoaded(int hash, TrendingNewsCallback callback, List<TrendingNewsFeed> newsFeeds) throws Exception {
        // Sort newsFeeds by date
        try {
            Collections.sort(newsFeeds, new Comparator<TrendingNewsFeed>() {
                @Override
                public int compare(TrendingNewsFeed o1, TrendingNewsFeed o2) {
                    return o1.getDate_localDateTime().compareTo(o2.getDate_localDateTime());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        int feedHash = FeedHasher.hash(newsFeeds);

        Analytics.logSuccessEvent("Contoso Request", "Trending news", "true");

        // Equal hashes skip all three steps; an empty list with a different hash is still
        // delivered and replaces the stored news.
        if (hash != feedHash) {
            callback.onNewsLoaded(newsFeeds);
            cacheNewsById(newsFeeds);
            saveNews(newsFeeds);
        }
    }

    private void onNewsError(TrendingNewsCallback callback, Throwable e) throws Exception {
        Analytics.logSuccessEvent("Contoso Request", "Trending news", "false");

        // Removing the key after a failure lets the next load retry without waiting 20 seconds.
        timestamps.remove(trendingKey);

        String message = "feedError";
        callback.onError(message);
    }

    public void cacheNewsById(List<TrendingNewsFeed> newsFeeds) {
        if (newsFeeds != null) {
            for (int i = 0; i < newsFeeds.size(); i++) {
                TrendingNewsFeed feed = newsFeeds.get(i);

                // Keys go through DateFormatter.formatKey, so getNews must be called with a key
                // formatted the same way; repeated ids overwrite, and the last item wins.
                String key = DateFormatter.formatKey(feed.getNewsId());

                putNewsById(key, feed);
            }
        }
    }

    public void putNewsById(String guid, TrendingNewsFeed newsFeed) {
        synchronized (lock) {
            newsById.put(guid, newsFeed);
        }
    }

    /**
     * Returns null for a key not yet indexed by cacheNewsById.
     */
    public NewsFeed getNews(String guid) {
        synchronized (lock) {
            return newsById.get(guid);
        }
    }

    /**
     * Reads the database by the given guid instead of the in-memory map, so it sees persisted news
     * even before any load in this process.
     */
    public Maybe<TrendingNewsFeed> observeNews(String guid) {
        return database.getNewsFeedDao().getTrendingNews(guid);
    }

    private void saveNews(List<TrendingNewsFeed> feeds) {
        // Delete then insert, so the table holds only the latest fetched list.
        database.getNewsFeedDao().deleteTrendingNews();
        database.getNewsFeedDao().insertTrendingNews(feeds);
    }

    public interface TrendingNewsCallback {
        void onNewsLoaded(List<TrendingNewsFeed> trendingNewsFeeds);

        void onError(String message);
    }

}
