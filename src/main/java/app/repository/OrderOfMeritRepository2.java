/*
 * Serves one order-of-merit feed from the database and refreshes it from the network, with at most
 * one fetch per 20 seconds. loadOrderOfMerit reads the stored feed and delivers it. It then calls
 * fetchOrderOfMerit, using the feed's hashCode as the offset, or 1 when nothing is stored. The
 * response drops rankings without positive prize money, is saved on a new thread, and is delivered
 * only when its hashCode differs from the offset. Errors and offline state clear the throttle key.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.network2.ApiClient;
import app.support.NetworkUtils;

import io.reactivex.MaybeObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.OrderOfMeritFeed;

public class OrderOfMeritRepository2 {

    private static volatile OrderOfMeritRepository2 instance;

    private Context context;
    private PdcDatabase database;

    /**
     * Throttle stamps in epoch millis; this class only ever uses the orderOfMeritKey entry.
     */
    private Map<String, Long> cacheTimestamps;
    private Calendar lastFetchTime;

    private final String orderOfMeritKey = "content_order_of_merit";
    /**
     * Stays 1, so the onComplete and null-feed paths always force a network fetch.
     */
    private int currentPage = 1;

    public OrderOfMeritRepository2(Context context) {
        this.context = context;
        this.database = PdcDatabase.getInstance(this.context);
        this.cacheTimestamps = new androidx.collection.ArrayMap<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

    /**
     * Same 20-second rule as in the other repositories: false while stamp plus 20 s is not before
     * now, otherwise restamp and return true.
     */
    private synchronized boolean shouldRefresh(String feedKey) {
        if(lastFetchTime != null){
            Calendar currentTime = Calendar.getInstance();
            //Skip the fetch if this key was fetched less than 20 seconds ago
            if(cacheTimestamps.containsKey(feedKey)){
                lastFetchTime = Calendar.getInstance();
                lastFetchTime.setTimeInMillis(cacheTimestamps.get(feedKey));
                lastFetchTime.add(Calendar.SECOND, 20);
                if(lastFetchTime.compareTo(currentTime) >= 0){
                    return false;
                }
            }
        }
        lastFetchTime = Calendar.getInstance();
        cacheTimestamps.put(feedKey, lastFetchTime.getTimeInMillis());
        return true;
    }

    public static OrderOfMeritRepository2 getInstance(Context context) {
        if(instance == null){
            synchronized (OrderOfMeritRepository2.class){
                if(instance == null){
                    instance = new OrderOfMeritRepository2(context);
                }
            }
        }
        return instance;
    }


    @SuppressLint("CheckResult")
    private void fetchOrderOfMerit(int offset, OrderOfMeritCallback callback){
        // Offline reports "not_connected" synchronously and clears the stamp so the next attempt
        // goes through.
        if(NetworkUtils.isConnected(context)){

            // An offset of 1 bypasses the throttle; any other offset can be skipped with no
            // callback.
            if(shouldRefresh(orderOfMeritKey) || offset == 1){
                // filterRankings runs on the computation thread before onOrderOfMeritLoaded, so
                // the hash comparison and the saved feed both use the filtered rankings.
                new ApiClient().createApiService()
                    .getOrderOfMerit()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.computation())
                    .map(res -> filterRankings(res))
                    .subscribe(res -> onOrderOfMeritLoaded(offset, callback, res),
                            error -> onOrderOfMeritError(callback, error));
            }
        } else {
            cacheTimestamps.remove(orderOfMeritKey);
            callback.onError("not_connected");
        }
    }

    /**
     * Replaces the rankings list on the same feed object and returns it. Example: prizes [5000, 0,
     * null, 250] keep the first and last entries in their original order. A null or empty list
     * becomes an empty list, never null.
     */
    private static OrderOfMeritFeed filterRankings(OrderOfMeritFeed res) throws Exception {
        List<CompetitorRanking> competitorRankings = new ArrayList<>(0);

        //filtering competitors with no prize money.
        List<CompetitorRanking> rankings = res.getCompetitorRankings();
        if(rankings != null && rankings.size() > 0) {
            for (int i = 0; i < rankings.size(); i++) {
                CompetitorRanking cr = rankings.get(i);
                Integer prize = cr.getPrizeMoney();
                // The null check comes first, so unboxing cannot throw; a null prize counts as no
                // prize.
                if(prize != null && prize > 0){
                    competitorRankings.add(cr);
                }
            }
        }
        res.setCompetitorRankings(competitorRankings);

        return res;
    }

    private int getCurrentPage() {
        return currentPage;
    }

    /**
     * Saves before notifying, unlike the news repository; a null response is ignored entirely.
     */
    private void onOrderOfMeritLoaded(int offset, OrderOfMeritCallback callback, OrderOfMeritFeed res) throws Exception {
        // The offset is the stored feed's hashCode, so a matching hashCode skips both the save and
        // the callback.
        if(res != null && offset != res.hashCode()){
            saveOrderOfMerit(res);
            callback.onFeed(res);
        }
    }

    private void onOrderOfMeritError(OrderOfMeritCallback callback, Throwable error) throws Exception {
        // Dropping the stamp lets the next load fetch immediately after a failure.
        this.cacheTimestamps.remove(orderOfMeritKey);
        callback.onError("feedError");
    }

    public void loadOrderOfMerit(OrderOfMeritCallback callback) {

        database.getOrderOfMeritDao().getOrderOfMeritFeed()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .subscribe(new MaybeObserver<OrderOfMeritFeed>() {

                    @Override
                    public void onComplete() {
                        refetchPage(OrderOfMeritRepository2.this, getCurrentPage(), callback);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(OrderOfMeritFeed feed) {

                        // Defaults to 1 so that a missing stored feed forces the fetch.
                        int offset = getCurrentPage();
                        if(feed != null){
                            offset = feed.hashCode();
                            // A stored feed whose hashCode is 1 is not delivered, and offset 1
                            // forces the refresh.
                            if(offset != 1){
                                callback.onFeed(feed);
                            }
                        }

                        // Every successful read is followed by a refresh, so the callback can
                        // receive onFeed twice.
                        refetchPage(OrderOfMeritRepository2.this, offset, callback);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A database error stops the call without a network fetch.
                        callback.onError(e.getMessage());
                    }
                });
    }

    /**
     * Starts a new thread for each call and returns at once, so the callback in
     * onOrderOfMeritLoaded can run before the write finishes. The id is fixed at "1" after a
     * delete, so only one feed is ever stored. Writing the id changes the caller's object.
     */
    public void saveOrderOfMerit(OrderOfMeritFeed feed) {

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                if(feed != null){
                    database.getOrderOfMeritDao().deleteOrderOfMerit();
                    feed.setId("1");
                    database.getOrderOfMeritDao().insertOrderOfMerit(feed);
                }
            }
        });
        t.start();

    }

    private static void refetchPage(OrderOfMeritRepository2 repo, int offset, OrderOfMeritCallback callback) {
        repo.fetchOrderOfMerit(offset, callback);
    }

    /**
     * onFeed and onError are called on the computation thread, or synchronously for
     * "not_connected".
     */
    public interface OrderOfMeritCallback {
        void onFeed(OrderOfMeritFeed post);
        void onError(String msg);
    }

}
