package app.data.model;

/**
 * A row of the match centre's statistics list.
 */
public abstract class Stat {

    private final int viewType;

    protected Stat(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * One statistic for both players. type names the leader: "home", "away" or "pair".
     */
    public static class Row extends Stat {

        private final String title;
        private final String homeValue;
        private final String awayValue;
        private final String type;

        public Row(String title, String homeValue, String awayValue, String type) {
            super(0);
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
