package model;

import tv.pdc.pdclib.database.entities.obraria.Competitor;

/**
 * A row of the tournament centre's competitors list.
 */
public abstract class StandingEntry {

    /**
     * One competitor. Rows sort by surname, then by first name.
     */
    public static class Row extends StandingEntry {

        private final Competitor competitor;
        private final int position;

        public Row(Competitor competitor, int position) {
            this.competitor = competitor;
            this.position = position;
        }

        public Competitor getCompetitor() {
            return competitor;
        }

        public int getPosition() {
            return position;
        }

        public String getPrimarySortKey() {
            return competitor.getCompetitor_surname();
        }

        public String getSecondarySortKey() {
            return competitor.getCompetitor_name();
        }
    }
}
