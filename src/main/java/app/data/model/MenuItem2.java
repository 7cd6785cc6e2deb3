/*
 * Models one menu row: a title, subtitle, summary and a kind code, which toViewType narrows to a
 * known view type. Subclasses that carry other data, betting odds or a list of summaries, fill the
 * text fields with fixed placeholders. EventDetail splits comma-separated home and away pairs into
 * two parts each, works out whether the home score leads, and formats the parts through TextUtil
 * when they are read.
 */
package app.data.model;

import java.util.List;

import app.support.TextUtil;

import tv.pdc.pdclib.database.entities.obraria.Summary;

public class MenuItem2 {
    public final String title;
    public final int kind;
    public final String subtitle;
    public final String summary;


    public MenuItem2(String title, String subtitle, String summary, int kind) {
        this.title = title;
        this.kind = kind;
        this.subtitle = subtitle;
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Kinds 0 to 4, 14, 15 and 17 pass through unchanged; any other value, such as 5 or 16,
     * becomes 5.
     */
    public int toViewType() {
        switch (kind) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 14:
                return 14;
            case 15:
                return 15;
            case 17:
                return 17;
            default:
                return 5;
        }
    }

    public static class EntryItem extends MenuItem2 {
        private BettingOdds entry;

        public EntryItem(int kind, BettingOdds entry) {
            // Uses placeholder title "NONE" and dashes for subtitle and summary; the odds object
            // is the row's real content.
            super("NONE", "-", "-", kind);
            this.entry = entry;
        }

        public BettingOdds getEntry() {
            return entry;
        }
    }

    public static class SummaryListItem extends MenuItem2 {
        List<Summary> summaries;

        public SummaryListItem(int kind, List<Summary> summaries) {
            super("", "-", "-", kind);
            this.summaries = summaries;
        }

        public List<Summary> getSummaries() {
            return summaries;
        }
    }

    public static class PlainItem extends MenuItem2 {

        public PlainItem(String title, int kind) {
            super(title, "-", "-", kind);
        }
    }


    public static class LabelledItem extends MenuItem2 {

        private final String summaryText;

        public LabelledItem(String title, String subtitle, String summary, int kind) {
            super(title, subtitle, summary, kind);
            // The summary is also kept in its own field, which this override returns; it holds the
            // same value as the inherited field.
            this.summaryText = summary;
        }

        @Override
        public String getSummary() {
            return summaryText;
        }
    }


    public static class EventDetail extends MenuItem2 {
        private final String awaySecond;
        private final String awayFirst;
        private boolean leading = false;
        private String awayScore;
        private final String homeFirst;
        private final String homeSecond;
        private String homeScore;
        private String clock;
        private String statusLabel;
        private String venue;
        private String imageUrl;
        private String shortName;


        /**
         * homePair and awayPair must not be null; an empty pair gives "-" for both parts. "A,B"
         * splits into A and B. "A" gives A and an empty second part. "A,B,C" also gives A and an
         * empty second part, because only a split of exactly two pieces fills the second. t1score
         * is the home score and t2score the away score.
         */
        public EventDetail(String title, String clock, String imageUrl, String shortName, String description, String homePair, String awayPair, String statusLabel, String t1score, String t2score, String venue, String summary, int kind) {
            super(title, description, summary, kind);
            if (!homePair.isEmpty()) {
                String[] t = homePair.split(",");
                // Splitting "," yields no pieces at all, which is why a length of 0 is handled and
                // gives empty parts.
                if (t.length > 0) {
                    homeFirst = t[0];
                } else homeFirst = "";
                if (t.length == 2) {
                    homeSecond = t[1];
                } else homeSecond = "";
            } else {
                homeFirst = "-";
                homeSecond = "-";
            }

            if (!awayPair.isEmpty()) {
                String[] t = awayPair.split(",");
                if (t.length > 0) {
                    awayFirst = t[0];
                } else awayFirst = "";
                if (t.length == 2) {
                    awaySecond = t[1];
                } else awaySecond = "";
            } else {
                awayFirst = "-";
                awaySecond = "-";
            }

            this.statusLabel = statusLabel;
            // leading becomes true only when both scores parse as integers and home is strictly
            // greater, as with "3" against "2". A tie, a missing score, or a non-numeric one (its
            // parse exception is printed) leaves it false.
            if (t1score != null && t2score != null && !t1score.isEmpty() && !t2score.isEmpty()) {
                try {
                    leading = Integer.parseInt(t1score) > Integer.parseInt(t2score);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.awayScore = t2score;
            this.homeScore = t1score;
            this.venue = venue;
            this.clock = clock;
            this.imageUrl = imageUrl;
            this.shortName = shortName;
        }

        /**
         * Only the name-part getters go through TextUtil.format; scores, clock and the other
         * strings are returned as given.
         */
        public String getAwaySecond() {
            return TextUtil.format(awaySecond);
        }

        public String getAwayFirst() {
            return TextUtil.format(awayFirst);
        }

        public String getAwayScore() {
            return awayScore;
        }

        public String getShortName() {
            return shortName;
        }

        public String getHomeSecond() {
            return TextUtil.format(homeSecond);
        }

        public String getHomeFirst() {
            return TextUtil.format(homeFirst);
        }

        public String getHomeScore() {
            return homeScore;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getClock() {
            return clock;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getVenue() {
            return venue;
        }

        public boolean isLeading() {
            return leading;
        }
    }
}
