/*
 * Defines the row models of the home and section lists. Each row carries a view type and a span,
 * and subclasses add a payload: an item, a section group, a fixture, a label, a nested list of
 * entries or an ad view. Label, group, live-fixture, fixture and ad rows fix both their view type
 * and span 3, expandable rows fix only span 3, and item and section rows take both values from the
 * caller.
 */
package app.data.model;

import java.util.List;

import tv.pdc.pdclib.database.entities.streamAmg.ItemDatum;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import ui.overlay.OverlayController;

public class HomeEntry {


    public final int viewType;
    public final int span;

    /**
     * The second parameter is stored as span.
     */
    public HomeEntry(int viewType, int b) {
        this.viewType = viewType;
        span = b;
    }


    public static class HeaderFooterEntry extends HomeEntry {

        private String header;
        private String footer;

        public String getFooter() {
            return footer;
        }

        public String getHeader() {
            return header;
        }

        /**
         * Uses view type 0 and span 0; being protected, it can only be created from this package
         * or a subclass.
         */
        protected HeaderFooterEntry() {
            super(0, 0);
        }
    }

    public static class ItemHomeEntry extends HomeEntry {

        ItemDatum item;

        public ItemHomeEntry(int type, int span, ItemDatum item) {
            super(type, span);
            this.item = item;
        }

        public ItemDatum getItem() {
            return item;
        }

    }

    public static class SectionHomeEntry extends HomeEntry {

        SectionGroup section;

        public SectionHomeEntry(int type, int span, SectionGroup section) {
            super(type, span);
            this.section = section;
        }

        public SectionGroup getSection() {
            return section;
        }

    }

    public static class ExpandableHomeEntry extends HomeEntry {

        boolean expanded;

        public ExpandableHomeEntry(int viewType, boolean expanded) {
            // Expandable rows always take span 3; the caller picks the view type.
            super(viewType, 3);
            this.expanded = expanded;
        }

        public boolean isExpanded() {
            return expanded;
        }

    }

    public static class LabelHomeEntry extends HomeEntry {


        private final String label;

        public LabelHomeEntry(String label) {
            super(7, 3);
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class GroupHomeEntry extends HomeEntry {

        private List<HomeEntry> items;

        /**
         * ContentRepository fills this with LiveFixtureEntry rows, so all live streams are shown
         * as one grouped row.
         */
        public GroupHomeEntry(List<HomeEntry> items) {
            super(9, 3);
            this.items = items;
        }

        public List<HomeEntry> getItems() {
            return items;
        }

    }


    public static class LiveFixtureEntry extends HomeEntry {
        private Fixture fixture;

        public LiveFixtureEntry(Fixture fixture) {
            super(8, 3);
            this.fixture = fixture;
        }

        public Fixture getFixture() {
            return fixture;
        }
    }


    public static class FixtureHomeEntry extends HomeEntry {

        Fixture fixture;

        public FixtureHomeEntry(Fixture item) {
            super(6, 3);
            this.fixture = item;
        }

        public Fixture getFixture() {
            return fixture;
        }
    }

    /**
     * Uses view type 10 and span 3; the selected flag starts false and backs isActive and
     * setActive from OverlayController.
     */
    public static class AdHomeEntry extends HomeEntry implements OverlayController {



        private AdManagerAdView adView;
        public Boolean selected = false;


        public AdHomeEntry(AdManagerAdView adView) {
            super(10, 3);
            this.adView = adView;
        }

        @Override
        public AdManagerAdView getHost() {
            return adView;
        }

        @Override
        public boolean isActive() {
            return selected;
        }

        @Override
        public void setActive(boolean active) {
            selected = active;
        }

    }


}
