package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import api.StreamApiClient;

import app.support.NetworkUtils;

import cd.k_2;
import cd.l_2;
import cd.o_2;

import fd.c_2;

import hd.d_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.streamAmg.TvSections;

/**
 * Per-category TV sections. getSections combines the stored row with a network fetch, throttled
 * per category to once every 20 seconds.
 */
public class TvSectionsRepository {

    private static TvSectionsRepository instance;

    private Context context;
    private PdcDatabase database;
    private Map<String, Long> cacheTimestamps;
    private Calendar lastFetchTime;

    private final String contentKey = "content";
    private String repoName = "streamAmgRepo";
    private int pageNumber = 1;

    public TvSectionsRepository(Context context) {
        this.context = context;
        this.database = PdcDatabase.getInstance(this.context);
        this.cacheTimestamps = new q.a_2<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

    /**
     * Each category has its own key, so one category's fetch never throttles another.
     */
    private boolean shouldRefresh(String feedKey) {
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
    private k_2<TvSections> fetchSectionsRemote(String categoryId) {
        // There is one key per category, e.g. category "7" gives "content7".
        String newsSectionsKey = contentKey + categoryId;

                k_2<TvSections> observable = k_2.k(emitter -> fetchSections(newsSectionsKey, categoryId, emitter));
                observable.J(yd.a_2.c()).y(yd.a_2.a());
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
    private void fetchSections(String feedKey, String categoryId, l_2<TvSections> emitter) throws Exception {
        if(NetworkUtils.isConnected(context)){
            if(shouldRefresh(feedKey)){
                new StreamApiClient().createService().getTvSections(categoryId)
                        .J(yd.a_2.c())
                        .y(yd.a_2.a())
                        .F(
                        res -> onSectionsFetched(emitter, categoryId, res),
                                new d_2<Throwable>() {
                                    @Override
                                    public void accept(Throwable e) throws Exception {
                                        if(!emitter.h()){
                                            emitter.onError(new Throwable("no feed"));
                                        }
                                    }
                                }
                        );
            } else {
                // When throttled, the source completes with no item, so only the stored value
                // reaches getSections.
                emitter.a();
            }
        } else {
            // Dropping the stamp lets the first call after reconnecting fetch at once.
            cacheTimestamps.remove(feedKey);
            if(!emitter.h()){
                emitter.onError(new Throwable("NOT_CONNECTED"));
            }
        }
    }

    private void onSectionsFetched(l_2<TvSections> emitter, String categoryId, TvSections res) throws Exception {
        // The item is delivered before it is saved, then the source completes.
        emitter.d(res);
        saveSections(categoryId, res);
        emitter.a();
    }
    //endregion

    //region Save
    private void saveSections(String categoryId, TvSections tvSections){
        // The category id becomes the row id, and deleting it first leaves one row per category.
        tvSections.setId(categoryId);
        database.tvSectionsDao().deleteById(categoryId);
        database.tvSectionsDao().insert(tvSections);
    }
    //endregion

    //region Load
    public k_2<TvSections> loadSectionsFromDb(String categoryId){
        // Reads the stored row for the category, and passThrough leaves each value unchanged.
        k_2<TvSections> observableSectionsDb = database.tvSectionsDao().getById(categoryId)
                .j(yd.a_2.c())
                .d(res -> passThrough(res))
                .e(yd.a_2.a())
                .l();
        return observableSectionsDb;
    }

    @SuppressLint("CheckResult")
    public synchronized zd.b_2<TvSections> getSections(String categoryId) {
        zd.b_2<TvSections> result = zd.b_2.O();

        List<k_2<TvSections>> ondemandResults = new ArrayList<>(0);
        ondemandResults.clear();
        ondemandResults.add(loadSectionsFromDb(categoryId));
        ondemandResults.add(fetchSectionsRemote(categoryId));

        k_2.i(ondemandResults)
                .b(new o_2<TvSections>() {
            @Override
            public void a() {
                result.a();
            }

            @Override
            public void c(c_2 d) {

            }

            @Override
            public void d(TvSections tvSections) {
                if(tvSections != null){
                    result.d(tvSections);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(result.P()){
                    result.onError(e);
                }
            }
        });

        return result;
    }
    //endregion

}
