/*
 * Supplies the promos feed as a stream that first yields the stored copy and then a copy from the
 * network. getPromos concatenates the database read with an Observable that runs fetchPromos on
 * subscription. It forwards each item into a ReplaySubject that it returns at once, so subscribers
 * who attach late still receive what was already emitted. fetchPromos stores a fresh feed under ID
 * "1", the same row that getCachedPromos reads, and then emits it. Requests are throttled to one
 * per 20 seconds through a key map, and the key is removed when offline or when the request
 * completes.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.network2.ApiClient;

import app.support.NetworkUtils;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.promos.PromosFeed;

public class PromosRepository {
    private Context context;
    private PdcDatabase database;
    private Calendar lastFetchTime;
    private Map<String, Long> fetchTimes;
    private static volatile PromosRepository instance;

    public PromosRepository(Context context){
        this.context = context;
        this.database = PdcDatabase.getInstance(context);
        this.fetchTimes = new androidx.collection.ArrayMap<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

    /**
     * Double-checked locking on the volatile field; the context from the first call is kept and
     * later ones are ignored.
     */
    public static PromosRepository getInstance(Context context){
        if (instance == null) {
            synchronized (PromosRepository.class) {
                if (instance == null) {
                    instance = new PromosRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates an observable that runs {@link #fetchPromos(ObservableEmitter)} when subscribed to.
     * The scheduled copy is discarded, the unscheduled observable is returned.
     *
     * @return Observable<PromosFeed>
     */
    @SuppressLint("CheckResult")
    private Observable<PromosFeed> createPromosObservable() {
        Observable<PromosFeed> networkObservable = Observable.create(this::fetchPromos);
        networkObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation());
        return networkObservable;
    }

    /**
     * Allows one request per key every 20 seconds.
     * @param type Cache key of the request
     * @return True if no request for this key was made in the last 20 seconds
     */
    private synchronized boolean shouldFetch(String type) {
        // Only the key "promosFeed" is used here. Example: a request stamped at 10000 ms blocks
        // calls up to and including 30000 ms.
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

    /**
     * savePromos sets the ID "1" on this same object before it is emitted; completing the emitter
     * ends the network part of the concat.
     */
    private void onPromosLoaded(ObservableEmitter emitter, PromosFeed data) throws Exception {
        savePromos(data);
        emitter.onNext(data);
        emitter.onComplete();
    }

    private void fetchPromos(ObservableEmitter emitter) throws Exception {
        if (NetworkUtils.isConnected(context)) {
            // When throttled, the emitter completes with no item, so getPromos delivers only the
            // stored feed.
            if (shouldFetch("promosFeed")) {
                new ApiClient().createApiService().getPromos()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(
                                data -> onPromosLoaded(emitter, data),
                                error -> {if (!emitter.isDisposed()) emitter.onError(error);},
                                () -> {
                                    // On completion the key is cleared, so the next call is not
                                    // held back by this request's stamp.
                                    fetchTimes.remove("promosFeed");
                                    emitter.onComplete();
                                });
            } else
                emitter.onComplete();
        } else {
            fetchTimes.remove("promosFeed");

            // The error goes only to a live subscriber; in getPromos it arrives after any stored
            // item, because observeOn there delays errors.
            if (!emitter.isDisposed())
                emitter.onError(new Throwable("not_connected"));

            emitter.onComplete();
        }
    }

    /**
     * Saves a {@link PromosFeed} to the database under the ID "1".
     * @param data {@link PromosFeed}
     */
    private void savePromos(PromosFeed data){
        // A null feed is skipped, so nothing is stored.
        if(data != null)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    data.setId("1");
                    database.getPromosFeedDao().insert(data);
                }
            }).run();
    }


    /**
     * Converts the read of row "1" to an Observable: it emits the feed if stored, otherwise
     * completes empty, so concat moves on to the network source.
     */
    public Observable<PromosFeed> getCachedPromos(){
        return database.getPromosFeedDao().getById("1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable();
    }

    @SuppressLint("CheckResult")
    public synchronized ReplaySubject<PromosFeed> getPromos(){
        // A new subject is made per call; ReplaySubject keeps every item, so subscribers attaching
        // after this method returns still get them.
        ReplaySubject<PromosFeed> result = ReplaySubject.create();
        List<Observable<PromosFeed>> list =  new ArrayList<>(0);
        list.clear();
        list.add(getCachedPromos());
        list.add(createPromosObservable());

        // concat subscribes to the network observable only after the stored one completes, so the
        // stored feed comes first.
        Observable.concat(list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.computation(), true)
                .subscribe(new Observer<PromosFeed>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(PromosFeed data) {
                        if (data != null && result != null)
                            result.onNext(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (result.hasObservers())result.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Runs once both sources have finished.
                        result.onComplete();
                    }
                });

        return result;
    }
}
