/*
 * Picks random betting items, odds and/or banners, from repository feeds and hands them to a
 * caller's listener. Each fetch method wraps a repository callback in an Observable built with
 * Observable.create. pickRandomFrom merges the chosen sources, applies a 7-second timeout and
 * keeps one randomly chosen element from each list that arrives. A repository error only completes
 * its source without a list, so the listener still gets whatever was gathered. One shared instance
 * is handed out by getInstance.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.Observer;

import app.repository.BettingRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import tv.pdc.pdclib.database.entities.betting.Banner;
import tv.pdc.pdclib.database.entities.betting.BettingBannersFeed;
import tv.pdc.pdclib.database.entities.betting.BettingOddsFeed;
import tv.pdc.pdclib.database.entities.betting.Odd;

import app.data.model.BettingOdds;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class BettingPicker {
    private Context context;


    private BettingRepository bettingRepository;

    public BettingPicker(Context context) {
        this.context = context;
        bettingRepository = BettingRepository.getInstance(context);
    }

    private BettingOdds.BannerContent wrapBanner(Banner banner) {
        return new BettingOdds.BannerContent(banner);
    }

    private BettingOdds.BettingOddsDetail wrapOdd(Odd odd) {
        return new BettingOdds.BettingOddsDetail(odd);
    }

    private static BettingPicker instance;

    /**
     * Creates the shared instance lazily and without locking; the context from the first call is
     * kept and contexts passed later are ignored.
     */
    public static BettingPicker getInstance(Context context) {
        if (instance == null) {
            instance = new BettingPicker(context);
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    private Observable<List<BettingOdds>> fetchBanners() {
        Observable<List<BettingOdds>> bannersObservable = Observable.create(this::loadBanners);
        // This subscription starts a load of its own on the io scheduler and passes the list to
        // identityBanners, which changes nothing. The returned Observable is cold, so each later
        // subscriber, such as the merge in pickRandomFrom, triggers a further repository load.
        bannersObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BettingPicker::identityBanners);
        return bannersObservable;
    }

    /**
     * Bridges the repository callback into the emitter: success emits exactly one list of wrapped
     * banners and then completes.
     */
    private void loadBanners(Emitter<List<BettingOdds>> emitter) throws Exception {
        bettingRepository.loadBanners(new BettingRepository.BannersListener() {
            @Override
            public void onSuccess(BettingBannersFeed bettingBannersFeed) {
                List<BettingOdds> bannersList = new ArrayList<>(0);
                List<Banner> banners = bettingBannersFeed.getBanners();

                for (int i = 0; i < banners.size(); i++) {
                    bannersList.add(wrapBanner(banners.get(i)));
                }
                emitter.onNext(bannersList);
                emitter.onComplete();
            }

            @Override
            public void onError(String s) {
                // The error text is dropped and the source just completes, so pickRandomFrom
                // cannot tell a failed feed from an empty one and never sees an error from here.
                emitter.onComplete();
            }
        });
    }

    private static List identityBanners(List list) throws Exception {
        return list;
    }

    @SuppressLint("CheckResult")
    private Observable<List<BettingOdds>> fetchOdds(String sport, boolean withContentOnlyIn) {
        Observable<List<BettingOdds>> observable = Observable.create(emitter -> {
            loadOdds(sport, withContentOnlyIn, emitter);
        });
        // Same pattern as fetchBanners: a detached load on io, plus a cold Observable that reloads
        // for each subscriber.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BettingPicker::identityOdds);
        return observable;
    }

    private void loadOdds(String sport, boolean withContentOnlyIn, Emitter<List<BettingOdds>> emitter) throws Exception {

        bettingRepository.loadOdds(sport, new BettingRepository.OddsListener() {
            @Override
            public void onSuccess(BettingOddsFeed bettingOddsFeed) {

                List<BettingOdds> oddsList = new ArrayList<>(0);
                List<Odd> oddx = bettingOddsFeed.getOdds();

                for (int i = 0; i < oddx.size(); i++) {
                    // With withContentOnlyIn set, only odds whose is_hub flag equals 1 are kept,
                    // and a null flag is checked first and skipped; for example, flags [1, null,
                    // 0, 1] keep the first and last odd.
                    if (withContentOnlyIn) {
                        if (oddx.get(i).getIs_hub() != null && oddx.get(i).getIs_hub() == 1) {
                            oddsList.add(wrapOdd(oddx.get(i)));
                        }
                    } else {
                        oddsList.add(wrapOdd(oddx.get(i)));
                    }

                }
                emitter.onNext(oddsList);
                emitter.onComplete();
            }

            @Override
            public void onError(String s) {
                emitter.onComplete();
            }
        });
    }

    private static List identityOdds(List list) throws Exception {
        return list;
    }

    private static List identityEventOdds(List list) throws Exception {
        return list;
    }

    @SuppressLint("CheckResult")
    private Observable<List<BettingOdds>> fetchOddsForEvent(String sport, String eventId) {
        Observable<List<BettingOdds>> observable = Observable.create(emitter -> {
            loadOddsForEvent(sport, eventId, emitter);
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BettingPicker::identityEventOdds);
        return observable;
    }

    private void loadOddsForEvent(String sport, String eventId, Emitter<List<BettingOdds>> emitter) throws Exception {

        // Loads the whole feed for the sport and filters by event id here, client side.
        bettingRepository.loadOdds(sport, new BettingRepository.OddsListener() {
            @Override
            public void onSuccess(BettingOddsFeed bettingOddsFeed) {

                List<BettingOdds> oddsList = new ArrayList<>(0);
                List<Odd> oddx = bettingOddsFeed.getOdds();

                for (int i = 0; i < oddx.size(); i++) {
                    Odd odd = oddx.get(i);
                    // An odd is kept only if its event id is non-null, non-empty and exactly equal
                    // to eventId; a null eventId matches nothing, but pickRandomFrom routes here
                    // only when it is non-null.
                    if (odd.getEventid() != null && !odd.getEventid().isEmpty() && eventId != null && odd.getEventid().equals(eventId)) {
                        oddsList.add(wrapOdd(oddx.get(i)));
                    }
                }
                emitter.onNext(oddsList);
                emitter.onComplete();
            }

            @Override
            public void onError(String s) {
                emitter.onComplete();
            }
        });
    }


    /**
     * Uses no sport, no event id and the is_hub filter; selection chooses odds, banners or both,
     * as in pickRandomFrom.
     */
    public synchronized void pickRandom(int selection, final ResultListener resultListener) {
        pickRandomFrom(null, null, true, selection, resultListener);
    }


    public interface ResultListener {
        void onResult(List<BettingOdds> oddsItem);

        void onError(String message);
    }

    public synchronized void pickRandomFrom(final String sport, final String eventId, boolean withContentOnlyIn, int selection, final ResultListener resultListener) {

        // Both lists are local to this call; result is filled by the observer callbacks that run
        // after this method has returned, so the lock covers only the set-up.
        final List<Observable<List<BettingOdds>>> observablePipeline = new ArrayList<>(0);
        final List<BettingOdds> result = new ArrayList<>(0);
        final Random random = new Random();

        observablePipeline.clear();
        // 0: odds only, 1: banners only, 2: odds and banners; any other value adds no source
        switch (selection) {
            case 0:
                observablePipeline.add(eventId != null ? fetchOddsForEvent(sport, eventId) : fetchOdds(sport, withContentOnlyIn));
                break;
            case 1:
                observablePipeline.add(fetchBanners());
                break;
            case 2:
                observablePipeline.add(eventId != null ? fetchOddsForEvent(sport, eventId) : fetchOdds(sport, withContentOnlyIn));
                observablePipeline.add(fetchBanners());
                break;
        }

        // Merge subscribes to every chosen source and forwards lists in arrival order. With no
        // source, for an unknown selection, it completes at once and the listener gets an empty
        // list.
        Observable<List<BettingOdds>> oddsObservable = Observable.merge(observablePipeline);
        // Errors if 7 seconds pass without a next list or completion; RxJava runs this timer on
        // its computation scheduler by default.
        oddsObservable.timeout(7, TimeUnit.SECONDS)
                .subscribe(new Observer<List<BettingOdds>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<BettingOdds> bettingOddsList) {
                        // Each emitted list adds at most one item. nextInt(max) returns an index
                        // from 0 to size-1, so a list of 4 yields one of indexes 0 to 3. Empty
                        // lists add nothing.
                        if (bettingOddsList.size() > 0) {

                            int max = bettingOddsList.size();
                            int random_rain = random.nextInt(max);

                            if (random_rain < bettingOddsList.size()) {
                                result.add(bettingOddsList.get(random_rain));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a timeout or any other error the listener first gets the partial
                        // result and then the message, so it receives both callbacks.
                        resultListener.onResult(result);
                        resultListener.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Example: selection 2 with 5 odds and 3 banners gives a result of two
                        // items, one from each list, in the order the lists arrived.
                        resultListener.onResult(result);
                    }
                });
    }


}
