/*
 * Models the rows of the match statistics list. The base fixes the view type at 0 for every row.
 * Entry carries one statistic's title, both players' values and a leader tag, all immutable
 * strings.
 */
package app.data.model;

/**
 * One row of the match statistics list.
 */
public abstract class Stat {

    /**
     * Every row uses the one stat row layout.
     */
    public int getViewType() {
        return 0;
    }

    /**
     * A statistic with both players' values. type names the leader: "home", "away", "pair" for a
     * tie, or "" for a spacer row.
     */
    public static class Entry extends Stat {
        private final String title;
        private final String homeValue;
        private final String awayValue;
        private final String type;

        /**
         * All four strings are stored as passed, with no check on their content or on the allowed
         * values of type.
         */
        public Entry(String title, String homeValue, String awayValue, String type) {
            this.title = title;
            this.homeValue = homeValue;
            this.awayValue = awayValue;
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public String getHomeValue() {
            return homeValue;
        }

        public String getAwayValue() {
            return awayValue;
        }

        public String getType() {
            return type;
        }
    }
}
