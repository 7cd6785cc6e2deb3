package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import cd.k_2;
import cd.l_2;
import cd.o_2;

import fd.c_2;

import app.network2.ApiClient;

import support.NetworkUtils;

import zd.b_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.promos.PromosFeed;

/**
 * Reads promos from a single database row and refreshes it from the network at most once every 20
 * seconds.
 */
public class PromosRepository {
    private Context context;
    private PdcDatabase database;
    private Calendar lastFetchTime;
    private Map<String, Long> fetchTimes;
    private static PromosRepository instance;

    public PromosRepository(Context context){
        this.context = context;
        this.database = PdcDatabase.getInstance(context);
        this.fetchTimes = new q.a_2<>(0);
        this.lastFetchTime = Calendar.getInstance();
    }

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
     * Creates an observable that runs {@link #fetchPromos(l_2)} when subscribed to.
     * The scheduled copy is discarded, the unscheduled observable is returned.
     *
     * @return k_2<PromosFeed>
     */
    @SuppressLint("CheckResult")
    private k_2<PromosFeed> createPromosObservable() {
        k_2<PromosFeed> networkObservable = k_2.k(this::fetchPromos);
        networkObservable.J(yd.a_2.c())
                .y(yd.a_2.a());
        return networkObservable;
    }

    /**
     * Allows one request per key every 20 seconds.
     * @param type Cache key of the request
     * @return True if no request for this key was made in the last 20 seconds
     */
    private boolean shouldFetch(String type) {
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

    private void onPromosLoaded(l_2 emitter, PromosFeed data) throws Exception {
        savePromos(data);
        emitter.d(data);
        emitter.a();
    }

    private void fetchPromos(l_2 emitter) throws Exception {
        if (NetworkUtils.isConnected(context)) {
            // This is a literal key, and the same string is used by every remove call in this
            // method.
            if (shouldFetch("promosFeed")) {
                new ApiClient().createApiService().getPromos()
                        .J(yd.a_2.c())
                        .y(yd.a_2.a())
                        .G(
                                data -> onPromosLoaded(emitter, data),
                                error -> {if (!emitter.h()) emitter.onError(error);},
                                () -> {
                                    // Removing the time here means the next fetchPromos call is
                                    // not throttled.
                                    fetchTimes.remove("promosFeed");
                                    emitter.a();
                                });
            } else
                emitter.a();
        } else {
            fetchTimes.remove("promosFeed");

            if (!emitter.h())
                emitter.onError(new Throwable("not_connected"));

            emitter.a();
        }
    }

    /**
     * Saves a {@link PromosFeed} to the database under the ID "1".
     * @param data {@link PromosFeed}
     */
    private void savePromos(PromosFeed data){
        // Null data is not saved.
        if(data != null)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The fixed id "1" is the one getCachedPromos reads back.
                    data.setId("1");
                    database.promosDao().insert(data);
                }
            }).run();
    }


    /**
     * Reads the row that savePromos writes under id "1".
     */
    public k_2<PromosFeed> getCachedPromos(){
        return database.promosDao().getById("1")
                .j(yd.a_2.c())
                .e(yd.a_2.a())
                .l();
    }

    @SuppressLint("CheckResult")
    public synchronized b_2<PromosFeed> getPromos(){
        b_2<PromosFeed> result = b_2.O();
        List<k_2<PromosFeed>> list =  new ArrayList<>(0);
        list.clear();
        list.add(getCachedPromos());
        list.add(createPromosObservable());

        k_2.i(list)
                .J(yd.a_2.c())
                .z(yd.a_2.a(), true)
                .b(new o_2<PromosFeed>() {
                    @Override
                    public void c(c_2 d) { }

                    @Override
                    public void d(PromosFeed data) {
                        if (data != null && result != null && result.P())
                            result.d(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (result.P())result.onError(e);
                    }

                    @Override
                    public void a() {
                        result.a();
                    }
                });

        return result;
    }
}
