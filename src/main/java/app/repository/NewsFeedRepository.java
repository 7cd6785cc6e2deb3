/*
 * Serves news from the local database and refreshes it from a network service, with each key
 * allowed one fetch per 20 seconds. loadContent reads the stored list and hands it to the
 * callback. It then calls fetchContent, using the list's FeedHasher value as the offset. The
 * network list is reversed and compared against that offset, and is delivered and stored only when
 * it differs. loadFeed always passes offset 1, which bypasses the throttle, and stores the first
 * listing item as one NewsFeed. The "content" and "content_list" keys share cacheTimestamps; an
 * error or offline state removes a key so the next call fetches at once.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.Analytics;
import app.network.NewsApiClient;
import app.support.NetworkUtils;
import hashing.FeedHasher;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewslistingAppFeed;

public class NewsFeedRepository {

    /**
     * Volatile so that the double-checked locking in getInstance never sees a partly constructed
     * repository.
     */
    private static volatile NewsFeedRepository instance;

    /**
     * The singleton keeps whichever context the first getInstance call supplied; it is used for
     * the connectivity check and the database.
     */
    private Context context;
    private PdcDatabase database;
    /**
     * Maps each throttle key to the epoch millis of its last allowed fetch; removing an entry lets
     * the next fetch through immediately.
     */
    private Map<String, Long> cacheTimestamps;
    /**
     * Scratch value that shouldRefresh overwrites on every call; the constructor sets it and it is
     * only ever reassigned to a new Calendar, so the null branch in shouldRefresh is never taken.
     */
    private Calendar lastFetchTime;

    private final String contentKey = "content";
    private final String contentListKey = "content_list";
    /**
     * Stays 1, and offset 1 makes the fetch methods ignore the throttle, so an empty database
     * always leads to a network request.
     */
    private int currentPage = 1;
    private int pageLimit = 1;


    public NewsFeedRepository(Context context) {
        this.context = context;
        this.database = PdcDatabase.getInstance(this.context);
        this.cacheTimestamps = new androidx.collection.ArrayMap<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

    /**
     * The context of any later call is ignored once the instance exists.
     */
    public static NewsFeedRepository getInstance(Context context) {
        if(instance == null){
            synchronized (NewsFeedRepository.class){
                if(instance == null){
                    instance = new NewsFeedRepository(context);
                }
            }
        }
        return instance;
    }


    /**
     * Returns false while the stored time plus 20 s is not before now, and leaves the stamp
     * unchanged. Otherwise it stamps now and returns true. Example: stamped at 10:00:00, a call at
     * 10:00:15 gets false; a call at 10:00:25 gets true and restamps to 10:00:25. Synchronized so
     * the check and the put happen together.
     */
    private synchronized boolean shouldRefresh(String feedKey) {
        if(lastFetchTime != null){
            Calendar currentTime = Calendar.getInstance();
            //Skip the fetch if this key was fetched less than 20 seconds ago
            if(cacheTimestamps.containsKey(feedKey)){
                lastFetchTime = Calendar.getInstance();
                lastFetchTime.setTimeInMillis(cacheTimestamps.get(feedKey));
                lastFetchTime.add(Calendar.SECOND, 20);
                // The comparison is >= 0, so a call exactly 20 s after the stamp is still skipped.
                if(lastFetchTime.compareTo(currentTime) >= 0){
                    return false;
                }
            }
        }
        // The stamp is written before the request is sent, so a second call in the next 20 s is
        // skipped even while the first request is still pending.
        lastFetchTime = Calendar.getInstance();
        cacheTimestamps.put(feedKey, lastFetchTime.getTimeInMillis());
        return true;
    }


    @SuppressLint("CheckResult")
    private void fetchFeed(String categoryId, int offset, FeedCallback callback){
        // When offline, "not_connected" is reported synchronously on the caller's thread.
        if(NetworkUtils.isConnected(context)){

            // If the key is throttled and the offset is not 1, nothing is requested and the
            // callback is never invoked.
            if(shouldRefresh(contentListKey) || offset == 1){
                // Results and errors are handled on the computation thread, so callbacks and
                // database writes run there.
                new NewsApiClient().createService()
                        .getNewsListing(categoryId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(res -> onFeedLoaded(offset, callback, res),
                                error -> onFeedError(callback, error));
            }
        } else {
            // Clears the throttle so the first attempt after reconnecting is not skipped.
            cacheTimestamps.remove(contentListKey);
            callback.onError("not_connected");
        }
    }

    @SuppressLint("CheckResult")
    private void fetchContent(int offset, FeedListCallback callback){
        if(NetworkUtils.isConnected(context)){

            // For loadContent the offset is the stored list's hash, so the throttle can skip this
            // request unless that hash is 1 or the database was empty.
            if(shouldRefresh(contentKey) || offset == 1){
                new NewsApiClient().createService()
                    .getNews()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(res -> onContentLoaded(offset, callback, res),
                            error -> onContentError(callback, error));
            }
        } else {
            cacheTimestamps.remove(contentKey);
            callback.onError("not_connected");
        }
    }


    /**
     * Converts only the first listing item. A null or empty list gives null, and onFeedLoaded
     * passes that null to the callback and to saveNewsFeed as it is.
     */
    private NewsFeed toNewsFeed(List<NewslistingAppFeed> feed){
        NewslistingAppFeed newsFeed;
        NewsFeed newFeed = null;
        if(feed != null && feed.size() > 0){
            newsFeed = feed.get(0);
            newFeed = new NewsFeed();
            newFeed.setNewsId(newsFeed.getNid());
            newFeed.setHeadline(newsFeed.getTitle());
            newFeed.setCategory(newsFeed.getFieldNewsCategory());
            newFeed.setDate(newsFeed.getCreated());
            newFeed.setDate(newsFeed.getCreated());
            newFeed.setImage(newsFeed.getFieldNewsHeroImage());
            newFeed.setField_news_teaser_image(newsFeed.getFieldNewsTeaserImage());
            newFeed.setWebUrl(newsFeed.getViewNode());
            newFeed.setHtmlContent(newsFeed.getBody());
            newFeed.setFieldTrendingNewsWeight(newsFeed.getFieldTrendingNewsWeight());
        }
        return  newFeed;
    }

    private int getCurrentPage() {
        return currentPage;
    }

    private void onFeedLoaded(int offset, FeedCallback callback, List<NewslistingAppFeed> res) throws Exception {
        // The third analytics argument records the outcome: "true" here and "false" in
        // onFeedError.
        Analytics.logSuccessEvent("Zoocha Request", "News_listing_app", "true");

        // With offset 1 from loadFeed, delivery is suppressed only when the list's hashCode
        // happens to equal 1.
        if(offset != res.hashCode()){
            NewsFeed newsFeed = toNewsFeed(res);
            callback.onFeed(newsFeed);
            saveNewsFeed(newsFeed);
        }
    }

    private void onFeedError(FeedCallback callback, Throwable error) throws Exception {
        Analytics.logSuccessEvent("Zoocha Request", "News_listing_app", "false");
        // Dropping the stamp means a retry is not held back by the failed attempt.
        this.cacheTimestamps.remove(contentListKey);
        callback.onError("feedError");
    }

    private void onContentLoaded(int offset, FeedListCallback callback, List<NewsFeed> res) throws Exception {
        Analytics.logSuccessEvent("Zoocha Request", "News", "true");

        // The list is reversed in place before hashing, so the hash, the callback and the saved
        // rows all use the reversed order.
        Collections.reverse(res);

        // Compares against the hash loadContent computed from the stored list, so when the values
        // match the callback is not invoked and the table is not rewritten.
        if(offset != FeedHasher.hash(res)){
            callback.onFeedList(res);
            saveNewsFeeds(res);
        }
    }

    private void onContentError(FeedListCallback callback, Throwable error) throws Exception {
        Analytics.logSuccessEvent("Zoocha Request", "News", "false");
        this.cacheTimestamps.remove(contentKey);
        callback.onError("feedError");
    }


    /**
     * Deletes every stored row and inserts the new list, so the table holds only the latest
     * response.
     */
    private void saveNewsFeeds(List<NewsFeed> newsFeeds){
        database.getNewsFeedDao().deleteNews();
        database.getNewsFeedDao().insertNewsList(newsFeeds);
    }

    private void saveNewsFeed(NewsFeed newsFeed){
        // Inserts the single item without clearing other rows.
        database.getNewsFeedDao().insertNews(newsFeed);
    }

    /**
     * Reads only from the database; no network request is made.
     */
    public Maybe<NewsFeed> loadNewsFeed(String id){
        return database.getNewsFeedDao().getNews(id);
    }

    /**
     * A null id is rejected synchronously with "error" and no request is made.
     */
    public void loadFeed(String id, FeedCallback callback) {
        if(id != null){
            fetchFeed(id, 1, callback);
        } else {
            callback.onError("error");
        }
    }


    public void loadContent(FeedListCallback callback) {

        database.getNewsFeedDao().getAllNews()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new MaybeObserver<List<NewsFeed>>() {

                    @Override
                    public void onComplete() {
                        // An empty read passes offset 1, which forces a network fetch regardless
                        // of the throttle.
                        refetchPage(NewsFeedRepository.this, getCurrentPage(), callback);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<NewsFeed> newsFeeds) {

                        // The stored list's hash becomes the offset. If it is 1, the stored list
                        // is not delivered, and offset 1 also forces the fetch.
                        int offset = FeedHasher.hash(newsFeeds);
                        if(offset != 1){
                            callback.onFeedList(newsFeeds);
                        }

                        // Stored data is delivered first and then refreshed, so the callback can
                        // receive onFeedList twice for one call.
                        refetchPage(NewsFeedRepository.this, offset, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A database error ends the call without any network fetch.
                        callback.onError(e.getMessage());
                    }

                });
    }

    private static void refetchPage(NewsFeedRepository repo, int offset, FeedListCallback callback) {
        repo.fetchContent(offset, callback);
    }

    /**
     * Callbacks arrive on the computation thread, except the synchronous "not_connected" and
     * "error" cases.
     */
    public interface FeedCallback{
        void onFeed(NewsFeed post);
        void onError(String msg);
    }

    public interface FeedListCallback{
        void onFeedList(List<NewsFeed> posts);
        void onError(String msg);
    }
}
