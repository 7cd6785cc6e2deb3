/*
 * Builds one service through Feeds.create with this base URL for two GETs: the full players list,
 * and the listing of one player addressed by id in the path.
 */
package players;

import java.util.List;

import app.network2.Feeds;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerListingAppFeed;

/**
 * Client of the players feeds: all players, and one player's listing.
 */
public class PlayersApiClient {

    String baseUrl = "https://content-feed.example/api/";

    public PlayersApi createService() {
        return Feeds.create(baseUrl, PlayersApi.class);
    }

    public interface PlayersApi {
        @GET("players")
        Observable<List<PlayerFeed>> getPlayers();

        @GET("player-listing/{player_id}")
        Observable<List<PlayerListingAppFeed>> getPlayerListing(@Path(value = "player_id", encoded = true) String playerId);
    }
}
