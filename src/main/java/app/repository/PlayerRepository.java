package app.repository;

import android.annotation.SuppressLint;
import android.content.Context;

import app.analytics.Analytics;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import app.events.DataRefreshEvent;

import hashing.FeedHasher;

import players.PlayersApiClient;

import app.support.NetworkUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.pdclib.database.PdcDatabase;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerListingAppFeed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps the player list and single player feeds in the local database and refreshes them from the
 * network, at most once per key every 20 seconds unless a call forces the request.
 */
public class PlayerRepository {
    private String tag = "globexRepo";
    private final String contentKey = "content";
    private final String contentListKey = "content_list";
    /**
     * Holds the hash of the list last read from the database, which onPlayersLoaded compares
     * against. It starts at 1 before any database read.
     */
    private int lastListHash = 1;
    private int revision = 1;
    private Context context;

    private Calendar lastFetchTime;
    private Map<String, Long> fetchTimes;

    private PdcDatabase database;

    private static volatile PlayerRepository instance;

    public PlayerRepository(Context context){
        this.context = context;
        this.database = PdcDatabase.getInstance(context);
        this.fetchTimes = new androidx.collection.ArrayMap<>(0);
        this.lastFetchTime = Calendar.getInstance();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The context from the first call is kept for the life of the singleton. Contexts passed on
     * later calls are ignored.
     */
    public static PlayerRepository getInstance(Context context){
        if (instance == null) {
            synchronized (PlayerRepository.class) {
                if (instance == null) {
                    instance = new PlayerRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Fires request to fetch the list of players, shouldFetch returns true if it's
     * been more than 20 seconds since the last request.
     */
    @SuppressLint("CheckResult")
    private void fetchPlayers() {
        if (NetworkUtils.isConnected(context)) {
            if (shouldFetch(contentKey)) {
                new PlayersApiClient().createService().getPlayers()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(this::onPlayersLoaded, this::onPlayersError);
            }
        } else {
            // Without a connection the stored time is dropped, so the first call after
            // reconnecting is not throttled.
            fetchTimes.remove(contentKey);
        }
    }


    /**
     * Fires request to load a single player by ID value.
     * @param id Nid of the player
     * @param lastResult Hash of the last result, 1 forces the request
     * @param listener Callback listener
     */
    @SuppressLint("CheckResult")
    private void fetchPlayerListing(String id, int lastResult, PlayerListener listener) {
        if (NetworkUtils.isConnected(context)) {
            // shouldFetch runs first, so it records a new request time even when lastResult == 1
            // would allow the call anyway. contentListKey is shared by all player ids.
            if (shouldFetch(contentListKey) || lastResult == 1) {
                new PlayersApiClient().createService().getPlayerListing(id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.schedulers.Schedulers.computation())
                        .subscribe(
                                list -> onPlayerListingLoaded(lastResult, listener, list),
                                error -> onPlayerListingError(listener, error)
                        );
            }
        } else {
            fetchTimes.remove(contentListKey);
            listener.onError("not_connected");
        }
    }

    /**
     * Convert a list to the correct model
     * @param listResult List of {@link PlayerListingAppFeed}
     * @return Converted {@link PlayerFeed}
     */
    private PlayerFeed toPlayerFeed(List<PlayerListingAppFeed> listResult) {
        // Only the first element is converted. A null or empty list gives null.
        if (listResult != null && listResult.size() > 0) {
            PlayerListingAppFeed playerItem = listResult.get(0);
            PlayerFeed playerFeed = new PlayerFeed();

            playerFeed.setPlayerId(playerItem.getNid());
            playerFeed.setName(playerItem.getTitle());
            playerFeed.setImage(playerItem.getFieldPlayerProfileImage());
            playerFeed.setField_player_profile_image_1(playerItem.getFieldPlayerProfileImage1());
            playerFeed.setNickname(playerItem.getFieldPlayerNickname());
            playerFeed.setRanking(playerItem.getFieldPlayerWorldRanking());
            playerFeed.setTelevisedTitles(playerItem.getFieldPlayerTelevisedTitles());
            playerFeed.setNonTelevisedTitles(playerItem.getFieldPlayerNontelevisedTitles());
            playerFeed.setTelevisedNineDartFinishes(playerItem.getFieldPlayerNineDartFinishes());
            playerFeed.setWalkOnMusic(playerItem.getFieldPlayerWalkOnMusic());
            playerFeed.setPlayerWebsite(playerItem.getFieldPlayerWebsite());
            playerFeed.setPlayerTwitter(playerItem.getFieldTwitterId());
            playerFeed.setPlayerInstagram(playerItem.getFieldInstagramUsername());
            playerFeed.setDateOfBirth(playerItem.getFieldPlayerDob());
            playerFeed.setDartsUsed(playerItem.getFieldPlayerMakeOfDart());
            playerFeed.setNationality(playerItem.getFieldPlayerCountry());
            playerFeed.setHomeTown(playerItem.getFieldPlayerHomeTown());
            playerFeed.setHtmlBio(playerItem.getFieldBiography());
            playerFeed.setObrariaId(playerItem.getFieldObrariaId());

            return playerFeed;
        } else
            return null;
    }

    /**
     * Records the hash of the list for comparison with the next network result.
     * @param list List of {@link PlayerFeed}
     * @return The same list of {@link PlayerFeed}
     */
    private List recordListHash(List list) throws Exception {
        // This runs on each list the database emits through getPlayers, so lastListHash tracks
        // what is stored, not what was last fetched.
        lastListHash = FeedHasher.hash(list);
        return list;
    }

    /**
     * When the list of players loads the hashCode is compared against the last
     * recorded hash in the cache. If they aren't the same we save the list.
     * @param list List of {@link PlayerFeed}
     */
    private void onPlayersLoaded(List list) throws Exception {
        Analytics.logSuccessEvent("Acme Request", "Players", "true");
        int hashCode = FeedHasher.hash(list);

        // A network list that hashes the same as the stored one is not rewritten.
        if (lastListHash != hashCode) {
            saveAllPlayers(list);
        }
    }

    /**
     * Logs the failure and removes this entry from the cache to allow
     * for another try during {@link #shouldFetch(String)}
     * @param e The error
     */
    private void onPlayersError(Throwable e) throws Exception {
        Analytics.logSuccessEvent("Acme Request", "Players", "false");
        fetchTimes.remove(contentKey);
    }

    /**
     * When a single player listing is loaded we compare the hash code and revision value
     * so that we are not saving cached listings.
     * @param lastResult Last record list hash
     * @param listener Callback listener
     * @param listResult List of {@link PlayerListingAppFeed}
     */
    private void onPlayerListingLoaded(int lastResult, PlayerListener listener, List listResult) throws Exception {
        Analytics.logSuccessEvent("Acme Request", "Players_listing_app", "true");
        /**
         * If the result differs from the last one or there are results for the first time
         * pass it on and save the feed to the database.
         */
        if (lastResult != listResult.hashCode()) {
            PlayerFeed feed = toPlayerFeed(listResult);
            listener.onSuccess(feed);
            savePlayer(feed);
        }
    }

    /**
     * Remove the entry from the cache to allow for another fetch attempt
     * @param listener Callback listener
     * @param e {@link Throwable}
     */
    private void onPlayerListingError(PlayerListener listener, Throwable e) throws Exception {
        Analytics.logSuccessEvent("Acme Request", "Players_listing_app", "false");
        fetchTimes.remove(contentListKey);
        listener.onError("feedError");
    }

    /**
     * Delete any previous list and save the new one.
     * @param data List of {@link PlayerFeed}
     */
    private void saveAllPlayers(List<PlayerFeed> data){
        // The new list replaces the table, so players missing from the feed are removed. Deleting
        // after the insert would wipe the new rows.
        database.getPlayerFeedDao().deleteAll();
        database.getPlayerFeedDao().insertAll(data);
    }

    /**
     * Saves the player locally to the database.
     * @param data {@link PlayerFeed}
     */
    private void savePlayer(PlayerFeed data) {
        database.getPlayerFeedDao().insert(data);
    }


    public Flowable<List<PlayerFeed>> getPlayers() {
        // The network fetch starts before the database query is returned. Its result reaches
        // callers only through the database, after saveAllPlayers.
        this.fetchPlayers();
        return database.getPlayerFeedDao().getAll()
                .map(this::recordListHash);
    }

    public Maybe<PlayerFeed> getPlayer(String id) {
        return database.getPlayerFeedDao().getById(id);
    }

    public Single<PlayerFeed> observePlayer(String id) {
        return database.getPlayerFeedDao().getByObrariaId(id);
    }

    /**
     * Requests a single player from the network.
     * @param id Nid of the player
     * @param listener Callback listener
     */
    public void loadPlayer(String id, PlayerListener listener){
        if (id != null) {
            // Passing 1 forces the request past the 20-second throttle and treats any result not
            // hashing to 1 as new.
            this.fetchPlayerListing(id, 1, listener);
        } else
            listener.onError("error");
    }

    /**
     * Allows one request per key every 20 seconds.
     * @param type Cache key of the request
     * @return True if no request for this key was made in the last 20 seconds
     */
    private synchronized boolean shouldFetch(String type) {
        if (lastFetchTime != null) {
            Calendar current = Calendar.getInstance();

            if (fetchTimes.containsKey(type)) {
                lastFetchTime = Calendar.getInstance();
                lastFetchTime.setTimeInMillis(fetchTimes.get(type));

                lastFetchTime.add(Calendar.SECOND, 20);

                // Example: with an entry recorded at t = 0 ms, a call at 20,000 ms sees 20,000 >=
                // now and is refused, while a call at 20,001 ms passes. A refused call leaves the
                // stored time unchanged.
                if (lastFetchTime.compareTo(current) >= 0)
                    return false;
            }
        }

        // The time is recorded before the request is sent, so a second call within 20 seconds is
        // refused even while the first is in flight. The error handlers remove it to allow a
        // retry.
        lastFetchTime = Calendar.getInstance();
        fetchTimes.put(type, lastFetchTime.getTimeInMillis());

        return true;
    }

    public interface PlayerListener {
        void onSuccess(PlayerFeed data);
        void onError(String error);
    }

    /**
     * Refetches the players when a refresh event is posted.
     * @param e {@link DataRefreshEvent}
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(DataRefreshEvent e) {
        fetchPlayers();
    }
}
