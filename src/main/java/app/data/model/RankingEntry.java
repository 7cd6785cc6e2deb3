/*
 * Models the rows of the players list. The base stores the view type handed up by each subtype's
 * constructor: 0 for a single player and 1 for the carousel. The carousel's list is typed as
 * RankingEntry, so it can hold PlayerRankingEntry rows.
 */
package app.data.model;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

/**
 * One row of the players list: a player (view type 0) or the ranking carousel at the top (1).
 */
public abstract class RankingEntry {

    private final int viewType;

    /**
     * Protected, so only subtypes choose the type.
     */
    protected RankingEntry(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public static class PlayerRankingEntry extends RankingEntry {
        private final PlayerFeed player;

        public PlayerRankingEntry(PlayerFeed player) {
            super(0);
            this.player = player;
        }

        public PlayerFeed getPlayer() {
            return player;
        }
    }

    /**
     * The carousel of ranked players; it keeps the given list itself.
     */
    public static class CarouselEntry extends RankingEntry {
        private final List<RankingEntry> players;

        public CarouselEntry(List<RankingEntry> players) {
            super(1);
            this.players = players;
        }

        public List<RankingEntry> getPlayers() {
            return players;
        }
    }
}
