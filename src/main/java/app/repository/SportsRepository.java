/*
 * Serves four feeds (tournament info, tournament list, season summaries, standings) with a
 * cache-then-network pattern. Each loadCached method reads the Room DAO on the io scheduler,
 * passes cached data to the callback, then calls the matching fetch method with a hash of that
 * data, or with sentinel when nothing usable was cached. Fetches check connectivity and, except
 * for tournament info, a 20-second per-key throttle; a response is saved and delivered only when
 * its hash differs from the cached one. Callbacks run on the computation scheduler, and network
 * errors or lost connectivity clear the key's timestamp so the next call retries immediately.
 */
package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.Analytics;

import io.reactivex.MaybeObserver;

import io.reactivex.disposables.Disposable;

import app.network2.ApiClient;

import app.support.NetworkUtils;

import hashing.FeedHasher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;
import tv.pdc.pdclib.database.entities.obraria.Standing;
import tv.pdc.pdclib.database.entities.obraria.StandingFeed;
import tv.pdc.pdclib.database.entities.obraria.Tournament;
import tv.pdc.pdclib.database.entities.obraria.TournamentInfo;
import tv.pdc.pdclib.database.entities.obraria.TournamentList;

public class SportsRepository {

    private static volatile SportsRepository instance;
    /**
     * Throttle key for the tournament list; summaries use the raw event id and standings use the
     * tournament id plus "stand", so the three share one timestamps map without overlapping.
     */
    private final String contentKey = "content";
    private PdcDatabase database;
    /**
     * Maps throttle keys to the epoch millis of their last allowed fetch; read and written only
     * inside the synchronized shouldFetch and clearTimestamp.
     */
    private Map<String, Long> timestamps;
    private Calendar lastTime;
    /**
     * Hash value meaning "nothing cached": it suppresses the cached callback, forces a fetch past
     * the throttle and, when offline, triggers the empty or null result some loaders send.
     */
    private int sentinel = 1;
    private Context context;

    /**
     * Public, so instances can also be built outside getInstance, each with its own throttle
     * state.
     */
    public SportsRepository(Context context) {
        this.context = context;
        database = PdcDatabase.getInstance(context);
        timestamps = new androidx.collection.ArrayMap<>(0);
        lastTime = Calendar.getInstance();
    }

    public static SportsRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (SportsRepository.class) {
                if (instance == null) {
                    instance = new SportsRepository(context);
                }
            }
        }
        return instance;
    }

    private synchronized void clearTimestamp(String key) {
        timestamps.remove(key);
    }

    // Returns false while the key was last fetched less than 20 seconds ago; otherwise records now
    private synchronized boolean shouldFetch(String key) {
        // Example: key recorded at 100 s, call at 115 s gives 120 >= 115, so false without
        // touching the map; a call at 121 s records 121 s and returns true.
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

    //FeedInfo------------------------------------------------------------------------------------------------------------------

    @SuppressLint("CheckResult")
    public void loadCachedTournamentInfo(String tournamentId, TournamentInfoCallback callback) {
        // The Maybe completes without a value when no row exists, which lands in onComplete and
        // fetches with sentinel.
        database.getTournamentDao().loadTournamentInfo(tournamentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new MaybeObserver<TournamentInfo>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(TournamentInfo tournamentInfo) {

                if (tournamentInfo == null) {
                    return;
                } else {
                    // Example: a cached info hashing to 77 is shown at once and 77 is passed on,
                    // so a fetched info with the same hash is neither saved nor delivered again.
                    int hash = tournamentInfo.hashCode();

                    if (hash != sentinel) {
                        callback.onTournamentInfoLoaded(tournamentInfo);
                    }

                    fetchTournamentInfo(tournamentId, hash, callback);
                }
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                callback.onError(message);
            }

            @Override
            public void onComplete() {
                fetchTournamentInfo(tournamentId, sentinel, callback);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void fetchTournamentInfo(String tournamentId, int hash, TournamentInfoCallback callback) {

        // Tournament info has no throttle: every call while connected goes to the network.
        if (NetworkUtils.isConnected(context)) {
            ApiClient client = new ApiClient();

            client.createApiService().getTournamentInfo(tournamentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(tournamentInfo -> onTournamentInfoLoaded(hash, tournamentId, callback, tournamentInfo), e -> onTournamentInfoError(callback, e));
        } else {
            // Offline with nothing cached, the callback first receives null so the caller has a
            // result, then the not_connected error.
            if (hash == sentinel) {
                callback.onTournamentInfoLoaded(null);
            }

            callback.onError("not_connected");
        }
    }

    private void onTournamentInfoLoaded(int hash, String tournamentId, TournamentInfoCallback callback, TournamentInfo tournamentInfo) throws Exception {
        // A null response is dropped silently; an equal hash skips both the save and the callback.
        if (tournamentInfo != null) {
            Analytics.logSuccessEvent("Middleware Request", "Tournament Info", "true");

            int feedHash = tournamentInfo.hashCode();
            if (hash != feedHash) {
                saveTournamentInfo(tournamentId, tournamentInfo);
                callback.onTournamentInfoLoaded(tournamentInfo);
            }
        }
    }

    /**
     * The underlying exception message is replaced by the fixed "feedError"; no timestamp is
     * cleared because this feed is not throttled.
     */
    private static void onTournamentInfoError(TournamentInfoCallback callback, Throwable e) throws Exception {
        Analytics.logSuccessEvent("Middleware Request", "Tournament Info", "false");

        String message = "feedError";
        callback.onError(message);
    }

    public interface TournamentInfoCallback {
        void onTournamentInfoLoaded(TournamentInfo tournamentInfo);

        void onError(String message);
    }

    // Tournaments------------------------------------------------------------------------------------------------------------

    public void loadCachedTournaments(TournamentsCallback callback) {
        database.getTournamentDao().loadTournaments().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new MaybeObserver<List<Tournament>>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(List<Tournament> tournaments) {

                // A null list is swapped for an empty one so FeedHasher always gets a list and the
                // callback never receives null.
                if (tournaments == null) {
                    tournaments = new ArrayList<>(0);
                }

                int hash = FeedHasher.hash(tournaments);

                if (hash != sentinel) {
                    callback.onTournamentsLoaded(tournaments);
                }

                fetchTournaments(hash, callback);
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                callback.onError(message);

                fetchTournaments(sentinel, callback);
            }

            @Override
            public void onComplete() {
                fetchTournaments(sentinel, callback);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void fetchTournaments(int hash, TournamentsCallback callback) {
        if (NetworkUtils.isConnected(context)) {

            // shouldFetch runs before the sentinel test, so the timestamp is refreshed even when
            // the fetch would happen anyway.
            boolean fetch = shouldFetch(contentKey);

            // Example: cached hash 42 and the last fetch 5 s ago gives fetch false, so no request;
            // with sentinel the request goes out regardless.
            if (fetch || hash == sentinel) {
                ApiClient client = new ApiClient();

                client.createApiService().getTournaments().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(tournamentsList -> {
                    onTournamentListLoaded(hash, callback, tournamentsList);
                }, e -> onTournamentListError(e));
            }
        } else {
            // Offline only clears the throttle so the first call after reconnecting fetches;
            // unlike the other feeds, no error reaches the callback.
            clearTimestamp(contentKey);
        }
    }

    private void onTournamentListLoaded(int hash, TournamentsCallback callback, TournamentList tournamentList) throws Exception {

        // A null or empty list is ignored, so an empty response never wipes cached tournaments and
        // success is logged only for non-empty lists.
        if (tournamentList.getTournaments() != null) {
            if (tournamentList.getTournaments().size() > 0) {
                int feedHash = FeedHasher.hash(tournamentList.getTournaments());

                Analytics.logSuccessEvent("Middleware Request", "Tournament List", "true");

                if (hash != feedHash) {
                    saveTournaments(tournamentList);
                    callback.onTournamentsLoaded(tournamentList.getTournaments());
                }
            }
        }
    }

    private void onTournamentListError(Throwable e) throws Exception {
        Analytics.logSuccessEvent("Middleware Request", "Tournament List", "false");

        // Network errors do not reach the callback here; clearing the key lets the next load retry
        // without waiting 20 s.
        clearTimestamp(contentKey);
    }

    public interface TournamentsCallback {
        void onTournamentsLoaded(List<Tournament> tournaments);

        void onError(String message);
    }

    // Summaries------------------------------------------------------------------------------------------------------------

    public void loadCachedSummaries(final String eventId, SummariesCallback callback) {
        database.getSeasonSummariesDao().findSummaries(eventId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new MaybeObserver<SeasonSummaries>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(SeasonSummaries seasonSummaries) {
                // hash stays sentinel when no summaries are cached, forcing the fetch; cached and
                // fetched summaries are hashed with different tags ("db" and "feed"), and those
                // two values are what gets compared.
                int hash = sentinel;

                if (seasonSummaries != null) {
                    hash = seasonSummaries.hashCode("db");

                    if (hash != sentinel) {
                        // The hash is delivered alongside the data so the caller knows which
                        // version it received.
                        callback.onSummariesLoaded(seasonSummaries, hash);
                    }
                }

                fetchSummaries(eventId, hash, callback);
            }

            @Override
            public void onError(Throwable e) {
                String message = e.getMessage();
                callback.onError(message);
            }

            @Override
            public void onComplete() {
                fetchSummaries(eventId, sentinel, callback);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void fetchSummaries(String eventId, int hash, SummariesCallback callback) {
        if (NetworkUtils.isConnected(context)) {

            // The throttle key is the event id itself, so each event is limited independently.
            boolean fetch = shouldFetch(eventId);

            if (fetch || hash == sentinel) {
                ApiClient client = new ApiClient();

                client.createApiService().getSeasonSummaries(eventId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(seasonSummaries -> {
                    onSummariesLoaded(hash, eventId, callback, seasonSummaries);
                }, e -> onSummariesError(eventId, callback, e));
            }
        } else {
            clearTimestamp(eventId);
            callback.onError("not_connected");
        }
    }

    private void onSummariesLoaded(int hash, String eventId, SummariesCallback callback, SeasonSummaries seasonSummaries) throws Exception {

        if (seasonSummaries != null) {
            int feedHash = seasonSummaries.hashCode("feed");

            Analytics.logSuccessEvent("Middleware Request", "Summaries List", "true");

            // The feed hash, not the cached one, is handed to the callback along with the newly
            // saved summaries.
            if (hash != feedHash) {
                saveSummaries(eventId, seasonSummaries);
                callback.onSummariesLoaded(seasonSummaries, feedHash);
            }
        }
    }

    private void onSummariesError(String eventId, SummariesCallback callback, Throwable e) throws Exception {
        Analytics.logSuccessEvent("Middleware Request", "Summaries List", "false");

        // Clearing the key after a failure lets an immediate retry bypass the 20-second wait.
        clearTimestamp(eventId);

        String message = "feedError";
        callback.onError(message);
    }


    public interface SummariesCallback {
        void onSummariesLoaded(SeasonSummaries seasonSummaries, int hash);

        void onError(String message);
    }

    // Standings------------------------------------------------------------------------------------------------------------

    @SuppressLint("CheckResult")
    public void loadCachedStandings(String tournamentId, StandingsCallback callback) {

        database.getTournamentDao().loadStandingFeed(tournamentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(new MaybeObserver<StandingFeed>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(StandingFeed standingFeed) {

                // No stored feed means fetch with sentinel and skip the cached callback entirely.
                if (standingFeed == null) {
                    fetchStandings(tournamentId, sentinel, callback);
                    return;
                }

                // A stored feed whose standings are null also leaves hash at sentinel, so it is
                // treated like an empty cache.
                int hash = sentinel;

                if (standingFeed.getStandings() != null) {
                    hash = FeedHasher.hash(standingFeed.getStandings());
                    if (hash != sentinel) {
                        callback.onStandingsLoaded(standingFeed.getStandings());
                    }
                }
                fetchStandings(tournamentId, hash, callback);
            }

            @Override
            public void onError(Throwable e) {
                // The fetch is started before the error is reported, so the caller still gets
                // network data after a database failure.
                fetchStandings(tournamentId, sentinel, callback);
                String message = e.getMessage();
                callback.onError(message);
            }

            @Override
            public void onComplete() {
                fetchStandings(tournamentId, sentinel, callback);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void fetchStandings(String tournamentId, int hash, StandingsCallback callback) {
        // The "stand" suffix keeps the standings throttle separate from the summaries throttle,
        // which is keyed by the raw id.
        String syncKey = tournamentId + "stand";

        if (NetworkUtils.isConnected(context)) {

            boolean fetch = shouldFetch(syncKey);

            if (fetch || hash == sentinel) {
                ApiClient client = new ApiClient();
                client.createApiService().getSeasonStandings(tournamentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(standingFeed -> {
                    onStandingsLoaded(hash, tournamentId, callback, standingFeed);
                }, error -> {
                    onStandingsError(syncKey, callback, error);
                });
            }
        } else {
            clearTimestamp(syncKey);
            // Offline with nothing cached, an empty list is delivered before not_connected so the
            // caller can leave its loading state.
            if (hash == sentinel) {
                callback.onStandingsLoaded(new ArrayList<>(0));
            }

            callback.onError("not_connected");
        }
    }

    private void onStandingsLoaded(int hash, String tournamentId, StandingsCallback callback, StandingFeed standingFeed) throws Exception {

        // Success is logged for every response, including empty ones.
        Analytics.logSuccessEvent("Middleware Request", "Standings List", "true");

        // Only a non-empty list is hashed and saved; null or empty standings produce an error
        // message and leave the stored feed unchanged.
        if ((standingFeed.getStandings() != null) && (standingFeed.getStandings().size() > 0)) {

            int feedHash = FeedHasher.hash(standingFeed.getStandings());

            if (hash != feedHash) {
                saveStandings(tournamentId, standingFeed);
                callback.onStandingsLoaded(standingFeed.getStandings());
            }

        } else {
            String message = "none_1@";
            callback.onError(message);
        }
    }

    private void onStandingsError(String syncKey, StandingsCallback callback, Throwable e) throws Exception {
        Analytics.logSuccessEvent("Middleware Request", "Standings List", "false");

        clearTimestamp(syncKey);

        String message = "feedError";
        callback.onError(message);
    }

    public interface StandingsCallback {
        void onStandingsLoaded(List<Standing> standings);

        void onError(String message);
    }

    // Save-Load --------------------------------------------------------------------------------------------------------------

    public void saveSummaries(String tournamentId, SeasonSummaries summaries) {
        // Ignores null input; the id is overwritten with the given key before the
        // delete-then-insert, so each event keeps one stored summaries row.
        if (summaries != null) {
            summaries.setId(tournamentId);
            database.getSeasonSummariesDao().deleteById(tournamentId);
            database.getSeasonSummariesDao().insert(summaries);
        }
    }

    public void saveTournamentInfo(String tournamentId, TournamentInfo tournamentInfo) {
        // The delete by id runs before the insert so one info row per tournament id is kept; the
        // entity's own id is replaced by the argument.
        if (tournamentInfo != null) {
            database.getTournamentDao().deleteTournamentInfoById(tournamentId);
            tournamentInfo.setId(tournamentId);
            database.getTournamentDao().insertTournamentInfo(tournamentInfo);
        }
    }

    /**
     * Uses the same delete-then-insert by tournament id as the other save methods, and ignores a
     * null feed.
     */
    public void saveStandings(String tournamentId, StandingFeed standingFeed) {
        if (standingFeed != null) {
            database.getTournamentDao().deleteStandingFeedById(tournamentId);
            standingFeed.setId(tournamentId);
            database.getTournamentDao().insertStandingFeed(standingFeed);
        }
    }

    public void saveTournaments(TournamentList feed) {
        List<Tournament> tournaments = feed.getTournaments();
        // A null or empty list returns early, so existing tournaments are deleted only when a
        // non-empty replacement is inserted.
        if (tournaments != null) {
            if (tournaments.size() > 0) {
                database.getTournamentDao().deleteAllTournaments();
                database.getTournamentDao().insertTournaments(tournaments);
            }
        }
    }
}
