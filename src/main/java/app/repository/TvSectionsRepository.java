/*
 * Provides the TV sections for each category as a ReplaySubject. getSections concatenates a
 * database read with a deferred network fetch, so stored sections are emitted first. The network
 * call starts only when the database source completes. fetchSections throttles each category to
 * one request per 20 seconds. It emits the response, stores it under the category id and
 * completes. The subject replays every item it received to late subscribers.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import api.PlatformApiClient;

import app.support.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.streamAmg.TvSections;

public class TvSectionsRepository {

    private static volatile TvSectionsRepository instance;

    private Context context;
    private PdcDatabase database;
    /**
     * Holds stamps keyed per category, so throttling one category does not block another.
     */
    private Map<String, Long> cacheTimestamps;
    private Calendar lastFetchTime;

    /**
     * Prefix for the per-category throttle key; for example, categoryId "12" gives "content12".
     */
    private final String contentKey = "content";
    private String repoName = "streamAmgRepo";
    private int pageNumber = 1;

    public TvSectionsRepository(Context context) {
        this.context = context;
        this.database = PdcDatabase.getInstance(this.context);
        this.cacheTimestamps = new androidx.collection.ArrayMap<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

    /**
     * Returns false while the stored stamp plus 20 s is not before now, otherwise restamps now and
     * returns true; synchronized so two categories or callers cannot interleave the check and the
     * put.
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

    @SuppressLint("CheckResult")
    private Observable<TvSections> fetchSectionsRemote(String categoryId) {
        String newsSectionsKey = contentKey + categoryId;

                // Observable.create defers fetchSections until subscription, and each new
                // subscription runs it again and checks the throttle again.
                Observable<TvSections> observable = Observable.create(emitter -> fetchSections(newsSectionsKey, categoryId, emitter));
                observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation());
                return observable;
    }

    public static TvSectionsRepository getInstance(Context context) {
        if(instance == null){
            synchronized (TvSectionsRepository.class){
                if(instance == null){
                    instance = new TvSectionsRepository(context);
                }
            }
        }
        return instance;
    }

    //region fetch remote
    private static TvSections passThrough(TvSections res) throws Exception {
        return res;
    }
    /**
     * There are three outcomes. When throttled it completes with no item. When offline it clears
     * the stamp and errors with "NOT_CONNECTED". When the request fails it errors with "no feed".
     * Errors are sent only while the emitter is not disposed.
     */
    private void fetchSections(String feedKey, String categoryId, ObservableEmitter<TvSections> emitter) throws Exception {
        if(NetworkUtils.isConnected(context)){
            // There is no offset bypass here: within 20 s of the last fetch for a category, only
            // database data reaches the subject.
            if(shouldRefresh(feedKey)){
                new PlatformApiClient().createService().getSections(categoryId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(
                        res -> onSectionsFetched(emitter, categoryId, res),
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        if(!emitter.isDisposed()){
                                            // The request's own error is replaced by a fixed
                                            // message, so subscribers cannot see its cause.
                                            emitter.onError(new Throwable("no feed"));
                                        }
                                    }
                                }
                        );
            } else {
                emitter.onComplete();
            }
        } else {
            cacheTimestamps.remove(feedKey);
            if(!emitter.isDisposed()){
                emitter.onError(new Throwable("NOT_CONNECTED"));
            }
        }
    }

    /**
     * Emits before saving, so subscribers see the fresh sections even if the database write then
     * throws.
     */
    private void onSectionsFetched(ObservableEmitter<TvSections> emitter, String categoryId, TvSections res) throws Exception {
        emitter.onNext(res);
        saveSections(categoryId, res);
        emitter.onComplete();
    }
    //endregion

    //region Save
    private void saveSections(String categoryId, TvSections tvSections){
        // The category id is written into the same instance that has just been emitted to
        // subscribers.
        tvSections.setId(categoryId);
        // Delete then insert keeps at most one stored row per category.
        database.getTvSectionsDao().deleteById(categoryId);
        database.getTvSectionsDao().insert(tvSections);
    }
    //endregion

    //region Load
    public Observable<TvSections> loadSectionsFromDb(String categoryId){
        // If the query completes without an item, concat moves straight on to the network source.
        Observable<TvSections> observableSectionsDb = database.getTvSectionsDao().getSections(categoryId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(res -> passThrough(res))
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .toObservable();
        return observableSectionsDb;
    }

    /**
     * Synchronized covers only building and subscribing the chain; delivery happens later on other
     * threads.
     */
    @SuppressLint("CheckResult")
    public synchronized io.reactivex.subjects.ReplaySubject<TvSections> getSections(String categoryId) {
        io.reactivex.subjects.ReplaySubject<TvSections> result = io.reactivex.subjects.ReplaySubject.create();

        List<Observable<TvSections>> ondemandResults = new ArrayList<>(0);
        ondemandResults.clear();
        ondemandResults.add(loadSectionsFromDb(categoryId));
        // This source is subscribed only after the database source completes, on the computation
        // thread that delivers that completion.
        ondemandResults.add(fetchSectionsRemote(categoryId));

        // A database error ends the concat, so no network fetch happens for that call.
        Observable.concat(ondemandResults)
                .subscribe(new Observer<TvSections>() {
            @Override
            public void onComplete() {
                result.onComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TvSections tvSections) {
                // Null items are dropped rather than forwarded.
                if(tvSections != null){
                    result.onNext(tvSections);
                }
            }

            @Override
            public void onError(Throwable e) {
                // If nothing is subscribed yet, the error is not passed on, so a later subscriber
                // gets the replayed items but no terminal error.
                if(result.hasObservers()){
                    result.onError(e);
                }
            }
        });

        // Returned before any data arrives; items emitted earlier are replayed to anyone who
        // subscribes later.
        return result;
    }
    //endregion

}
