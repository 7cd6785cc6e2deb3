/*
 * Builds the two-player view for a match. loadRanking asks MatchRepository for the summaries of a
 * player id. RankingConsumer picks the first summary of type 4 or 5 and, through fetchPlayerRef,
 * starts one fetchPlayer stream per side. PlayerFetchObserver then gathers the resulting Player
 * objects into the response list handed to the listener. Each lookup goes through
 * PlayerListRepository and yields one Player, falling back to names only when the lookup fails.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import app.data.model.Player;
import app.repository.TimelineRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

import io.reactivex.schedulers.Schedulers;

public class PlayerRepository
{
    /**
     * Receives the collected players, or an error message from the match query.
     */
    public interface PlayerListener
    {
        void onPlayers(List<Player> players);

        void onError(String  message);
    }

    private Context context;
    private PlayerListRepository playerListRepository;
    private TimelineRepository timelineRepository;

    private static volatile PlayerRepository instance;
    public PlayerRepository(Context context)
    {
        this.context = context;
        this.timelineRepository = TimelineRepository.getInstance(context);
        // PlayerListRepository itself uses the data-layer PlayerRepository, not this class.
        this.playerListRepository = PlayerListRepository.getInstance(context);
    }

    public static PlayerRepository getInstance(Context context)
    {
        if(PlayerRepository.instance == null)
        {
            synchronized (PlayerRepository.class) {
                if (instance == null) {
                    instance = new PlayerRepository(context);
                }
            }
        }
        return instance;
    }

    // Gives RankingConsumer access to the private fetchPlayer
    static Observable<Player> fetchPlayerRef(PlayerRepository repository, String first, String last, String playerId)
    {
        return repository.fetchPlayer(first, last, playerId);
    }

    @SuppressLint("CheckResult")
    public void loadRanking(String playerId, PlayerListener listener)
    {
        // Created fresh for each call and shared by reference with RankingConsumer and
        // PlayerFetchObserver, which fill and read them.
        final List<Player> response = new ArrayList<>(0);
        final List<Observable<Player>> streamList = new ArrayList<>(0);

        // The query runs on the io scheduler and results arrive on the main thread, so
        // RankingConsumer.accept starts its fetches from there.
        MatchRepository.getInstance(context)
            .observeAll("null", playerId, false, DisplayMode.NONE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new RankingConsumer(this, streamList, response, listener),
                throwable -> {
                    // Only match-query errors arrive here; a failed player lookup becomes a
                    // fallback Player instead.
                    listener.onError(throwable.getMessage());
                }
            );
    }

    // The scheduler/map chain is built but not returned; the plain observable is handed out.
    @SuppressLint("CheckResult")
    private Observable<Player> fetchPlayer(String first, String last, String playerId)
    {
        // Subscribing runs fetchPlayerDetails, which emits exactly one Player and then completes.
        Observable<Player> observable = Observable.create(e -> fetchPlayerDetails(playerId, first, last, e));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(PlayerRepository::identityInfo);
        return observable;
    }

    private void fetchPlayerDetails(final String playerId, final String first, final String last, final ObservableEmitter<Player> emitter)  throws Exception
    {
        playerListRepository.getPlayerFeedSingle(playerId)
                .subscribe(
                        feed -> {
                            PlayerFeed details = feed;
                            String rank = "";
                            String nickname = "";

                            // Rank text: for example, ranking 3 becomes Ranked #3. A null or empty
                            // ranking leaves it blank.
                            if (details.getRanking() != null && !details.getRanking().isEmpty()) rank = "Ranked #" + details.getRanking();
                            // The nickname is wrapped in double quotes, so Ace becomes "Ace".
                            if (details.getNickname() != null && !details.getNickname().isEmpty()) nickname = "\"" + details.getNickname() + "\"";
                            String rankImage = details.getImage();
                            String playerImage = details.getField_player_profile_image_1();

                            String id = details.getPlayerId();

                            emitter.onNext(buildPlayerInfo(id, first, last, nickname, rank, rankImage, playerImage));
                            emitter.onComplete();
                        },
                        throwable -> {
                            // A failed lookup still emits a player with the given names and every
                            // other field empty, so the merge in RankingConsumer gets two results
                            // either way.
                            emitter.onNext(buildPlayerInfo("", first, last, "", "", "", ""));
                            emitter.onComplete();
                        }
                 );
    }

    private Player.MatchPlayer buildPlayerInfo(String playerId, String first, String last, String nickname, String rank, String rankImage, String playerImage)
    {
        // The display name joins first and last names with one space, so Ann and Lee give Ann Lee.
        return new Player.MatchPlayer(playerId, first+" "+last, nickname, rank, rankImage, playerImage);
    }

    private static Player identityInfo(Player info) throws Exception {

        return info;
    }
}
