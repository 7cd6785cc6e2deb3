/*
 * Reacts to a list of match summaries by finding the first one of type 4 or 5, reading both
 * players' ids and names from it and starting one fetch per player through PlayerRepository. The
 * two fetch streams are merged into a PlayerFetchObserver, which fills the shared response list
 * and then calls the listener.
 */
package app.content;

import app.data.model.Player;
import app.data.model.PlayerSummary;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

class RankingConsumer implements Consumer<List<PlayerSummary>> {

    final PlayerRepository repository;
    final List<Player> response;
    final List<Observable<Player>> streamList;
    final PlayerRepository.PlayerListener listener;

    /**
     * The lists and listener belong to the loadRanking call that created this consumer, so results
     * are written straight into them.
     */
    RankingConsumer(PlayerRepository playerRepository, List<Observable<Player>> list, List<Player> list2, PlayerRepository.PlayerListener playerListener) {
        this.repository = playerRepository;
        this.streamList = list;
        this.response = list2;
        this.listener = playerListener;
    }

    // Fetches both players of the first match summary found
    @Override
    public void accept(List<PlayerSummary> list) throws Exception {
        // A null, empty or non-matching list returns without calling the listener.
        if (list != null && list.size() > 0) {
            int i = 0;
            while (i < list.size()) {
                if (list.get(i).getType() == 4 || list.get(i).getType() == 5) {

                    PlayerSummary.PlayerStats stats = (PlayerSummary.PlayerStats) list.get(i);
                    // Ids from the summary are converted to the feed id format before the lookup.
                    String playerOneId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.playerOneId);
                    String playerTwoId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.playerTwoId);
                    String playerOneFirstName = stats.getPlayerOneFirstName();
                    String playerTwoFirstName = stats.getPlayerTwoFirstName();
                    String playerOneLastName = stats.getPlayerOneLastName();
                    String playerTwoLastName = stats.getPlayerTwoLastName();
                    this.streamList.add(PlayerRepository.fetchPlayerRef(this.repository, playerOneFirstName, playerOneLastName, playerOneId));
                    this.streamList.add(PlayerRepository.fetchPlayerRef(this.repository, playerTwoFirstName, playerTwoLastName, playerTwoId));

                    // merge with a limit of 2 lets both fetches run together. Players arrive in
                    // the order their streams emit, which need not be player one first.
                    Observable.merge(streamList, 2).subscribe(new PlayerFetchObserver(this));

                    // Later summaries in the list are ignored.
                    break;
                } else {
                    i++;
                }
            }
        }
    }
}
