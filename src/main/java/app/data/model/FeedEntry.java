/*
 * Models one row of a feed list: a key, a layout code, a kind code and a selectable flag, plus a
 * label, note, summaries and event feed that are set after construction. Nested subclasses add the
 * row's payload: a title; a title with subtitle and caption; three text fields; betting odds; or
 * an ad view whose active state goes through OverlayController. toKindCode and toLayoutCode turn
 * any code outside their known sets into 3.
 */
package app.data.model;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.obraria.Summary;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import ui.overlay.OverlayController;

public class FeedEntry {

    public final String key;
    public final int layout;
    public final int kind;
    private String label;
    private String note;
    private List<Summary> summaries;
    private EventFeed feed;
    public boolean selectable;


    /**
     * The int passed as type is stored in the layout field.
     */
    public FeedEntry(String key, int type, int kind, boolean selectable) {
        this.key = key;
        layout = type;
        this.selectable = selectable;
        this.kind = kind;
    }


    public static class TitledFeedEntry extends FeedEntry {

        private final String title;

        public TitledFeedEntry(String key, String title, int type, int kind, boolean selectable) {
            super(key, type, kind, selectable);
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class EntryFeed extends FeedEntry {

        private BettingOdds entry;

        public EntryFeed(int type, BettingOdds entry) {
            // Odds rows always use key "none" and kind 3, and are not selectable; only the layout
            // comes from the caller.
            super("none", type, 3, false);
            this.entry = entry;
        }

        public BettingOdds getEntry() {
            return entry;
        }
    }

    public static class CaptionedFeedEntry extends FeedEntry {

        private final String title;
        private final String subtitle;
        private final String caption;

        public CaptionedFeedEntry(String key, String title, String subtitle, String caption, int type, int kind, boolean selectable) {
            super(key, type, kind, selectable);
            this.title = title;
            this.subtitle = subtitle;
            this.caption = caption;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getCaption() {
            return caption;
        }
    }


    public static class TripleFeedEntry extends FeedEntry {


        private final String primary;
        private final String secondary;
        private final String tertiary;
        private String badge;

        /**
         * Argument order differs from field order: tertiary comes before primary and secondary.
         */
        public TripleFeedEntry(String key, String tertiary, String primary, String secondary, int type, int kind, boolean selectable) {
            super(key, type, kind, selectable);
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
        }

        public String getPrimary() {
            return primary;
        }

        public String getSecondary() {
            return secondary;
        }

        public String getTertiary() {
            return tertiary;
        }

        public String getBadge() {
            return badge;
        }
    }

    public static class AdFeedEntry extends FeedEntry implements OverlayController {


        private AdManagerAdView adView;
        public Boolean enabled = false;


        public AdFeedEntry(AdManagerAdView adView) {
            // Ad rows use layout 15, kind 3 and key "none", are not selectable, and start
            // inactive.
            super("none", 15, 3, false);
            this.adView = adView;
        }

        @Override
        public AdManagerAdView getHost() {
            return adView;
        }

        @Override
        public boolean isActive() {
            return enabled;
        }

        @Override
        public void setActive(boolean active) {
            enabled = active;
        }

    }


    public String getLabel() {
        // Never returns null: an unset label reads as an empty string.
        return label == null ? "" : label;
    }

    public List<Summary> getSummaries() {
        return summaries;
    }

    public String getNote() {
        return note;
    }


    /**
     * Kinds 0, 1 and 2 pass through unchanged; any other value, negatives included, becomes 3.
     */
    public int toKindCode() {
        switch (kind) {
            case 2:
                return 2;
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return 3;
        }
    }

    /**
     * Layouts 0, 1, 2, 4, 12, 13 and 15 pass through unchanged; 3 and every other value give 3, so
     * 5 becomes 3.
     */
    public int toLayoutCode() {
        switch (layout) {
            case 2:
                return 2;
            case 13:
                return 13;
            case 4:
                return 4;
            case 15:
                return 15;
            case 12:
                return 12;
            case 1:
                return 1;
            case 0:
                return 0;
            case 3:
            default:
                return 3;
        }

    }

    public void setFeed(EventFeed feed) {
        this.feed = feed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSummaries(List<Summary> summaries) {
        this.summaries = summaries;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public EventFeed getFeed() {
        return feed;
    }
}
