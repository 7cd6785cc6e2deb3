/*
 * Loads the player list, sorts it by name and turns it into ranking rows headed by a carousel
 * entry, publishing the result through a ReplaySubject. Single-player and search lookups pass
 * straight to the data-layer repository. The imported app.repository.PlayerRepository takes
 * precedence over the same-package class of that name, so every PlayerRepository here, including
 * the listener type, is the data-layer one.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import app.data.model.RankingEntry;
import app.repository.PlayerRepository;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

import org.reactivestreams.Subscription;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.ReplaySubject;

public class PlayerListRepository
{

    /**
     * Volatile instance for the double-checked lock in getInstance; the first caller's context is
     * the one kept.
     */
    private static volatile PlayerListRepository instance;
    public PlayerListRepository(Context context)
    {
        this.context = context;
        this.playerRepository = PlayerRepository.getInstance(context);
    }

    private Context context;
    private PlayerRepository playerRepository;


    public static PlayerListRepository getInstance(Context context)
    {
        if(PlayerListRepository.instance == null)
        {
            synchronized (PlayerListRepository.class) {
                if (instance == null) {
                    instance = new PlayerListRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * Every call starts a new load and returns a new subject rather than a shared one.
     */
    public ReplaySubject<List<RankingEntry>> getPlayersObservable()
    {
        return loadPlayers();
    }

    public void refreshPlayers(String searchText, PlayerRepository.PlayerListener listener)
    {
        playerRepository.loadPlayer(searchText, listener);
    }

    public Maybe<PlayerFeed> getPlayerFeed(String playerId)
    {
        return playerRepository.getPlayer(playerId);
    }

    public Single<PlayerFeed> getPlayerFeedSingle(String playerId)
    {
        return playerRepository.observePlayer(playerId);
    }

    @SuppressLint("CheckResult")
    public ReplaySubject<List<RankingEntry>> loadPlayers()
    {
        // A ReplaySubject keeps every list it receives, so a late subscriber still sees the loaded
        // rows and the final completion or error.
        ReplaySubject<List<RankingEntry>> emitter = ReplaySubject.create();
        // The map step pushes each converted list into the subject itself, which is why onNext
        // below does nothing; the subscriber only forwards error and completion.
        playerRepository.getPlayers()
                .map(list0 -> sortAndConvert(emitter, list0))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(new FlowableSubscriber<List<RankingEntry>>(){
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit so no list from getPlayers is held back.
                        s.request(Long.MAX_VALUE);

                    }

                    @Override
                    public void onNext(List<RankingEntry> rankingEntries) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        emitter.onError(t);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
        return emitter;
    }

    /**
     * Sorts playerList in place with String.compareTo, so uppercase letters come before lowercase.
     * For example, ann and Bob sort as Bob, ann.
     */
    private List<RankingEntry> sortAndConvert(ReplaySubject<List<RankingEntry>> emitter, List<PlayerFeed> playerList)  throws Exception
    {
        List<RankingEntry> playerEntry = new ArrayList<>(0);
        // Sort by name
        Collections.sort(playerList, new Comparator<PlayerFeed>() {
            @Override
            public int compare(PlayerFeed o1, PlayerFeed o2)
            {
                return o1.getName().compareTo(o2.getName());
            }
        });
        for(int i=0; i<playerList.size(); i++) playerEntry.add(toPlayerItem(playerList.get(i)));
        // The header goes first, ahead of the converted entries. For example, players B and A give
        // [carousel, A, B].
        playerEntry.add(0, wrapPlayerHeader(playerEntry));

        emitter.onNext(playerEntry);
        return playerEntry;
    }

    private RankingEntry wrapPlayerHeader(List<RankingEntry> playerList)
    {
        return new app.data.model.RankingEntry.CarouselEntry(playerList);
    }

    private RankingEntry toPlayerItem(PlayerFeed playerFeed)
    {
        return new app.data.model.RankingEntry.PlayerRankingEntry(playerFeed);
    }


}
