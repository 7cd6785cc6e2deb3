/*
 * Holds the players of the match centre's players tab as immutable value objects. Player is an
 * empty abstract base and MatchPlayer is its only subtype. MatchPlayer's six strings are fixed at
 * construction and read back through plain getters, so a changed player means a new object.
 */
package app.data.model;

/**
 * A player of the match centre's players tab.
 */
public abstract class Player {

    /**
     * One of the match's two players, with the display strings built from the player feed:
     * "Ranked #3" and the nickname in quotes, or "" when unknown. imageUrl is the profile picture;
     * rankImage is the feed's own image.
     */
    public static class MatchPlayer extends Player {
        private final String playerId;
        private final String fullName;
        private final String nickname;
        private final String ranked;
        private final String rankImage;
        private final String imageUrl;

        /**
         * Arguments go to the fields in the same order and are kept as given, with no null or
         * format check. The caller must therefore pass the display strings already built.
         */
        public MatchPlayer(String playerId, String fullName, String nickname, String ranked, String rankImage, String imageUrl) {
            this.playerId = playerId;
            this.fullName = fullName;
            this.nickname = nickname;
            this.ranked = ranked;
            this.rankImage = rankImage;
            this.imageUrl = imageUrl;
        }

        public String getPlayerId() {
            return playerId;
        }

        public String getFullName() {
            return fullName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRanked() {
            return ranked;
        }

        public String getRankImage() {
            return rankImage;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
