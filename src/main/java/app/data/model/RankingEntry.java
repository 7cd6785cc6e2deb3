package app.data.model;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

/**
 * Row of the players list: view type 0 is a player, 1 the ranking carousel header.
 */
public abstract class RankingEntry {

    public abstract int getViewType();

    /** One player row. */
    public static class PlayerRankingEntry extends RankingEntry {
        private final PlayerFeed player;

        public PlayerRankingEntry(PlayerFeed player) {
            this.player = player;
        }

        public PlayerFeed getPlayer() {
            return player;
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /** The carousel row; it pages through the given entries. */
    public static class CarouselEntry extends RankingEntry {
        private final List<RankingEntry> players;

        public CarouselEntry(List<RankingEntry> players) {
            this.players = players;
        }

        public List<RankingEntry> getPlayers() {
            return players;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    /** The header at the top of the players list: the carousel over the list it heads. */
    public static class RankingHeader extends CarouselEntry {
        public RankingHeader(List<RankingEntry> players) {
            super(players);
        }
    }
}
