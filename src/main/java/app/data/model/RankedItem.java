/*
 * Models a ranking table row with a title, summary and kind code; toViewType keeps kinds 0 and 1
 * and maps every other kind to 2. StandingRow adds the team standing the row shows, while PlainRow
 * carries only the base fields.
 */
package app.data.model;

import tv.pdc.pdclib.database.entities.obraria.TeamStanding;

public class RankedItem {
    public final String title;
    public final int kind;
    public final String summary;



    public RankedItem(String title, String summary, int kind) {
        this.title = title;
        this.kind = kind;
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public int toViewType() {
        switch(kind)
        {
            case 1:
                return 1;
            case 0:
                return 0;
            default:
                return 2;
        }
    }

    public static class PlainRow extends RankedItem {
        public PlainRow(String title, String summary, int kind) {
            super(title, summary, kind);
        }
    }

    public static class StandingRow extends RankedItem {

        private final TeamStanding standing;

        public StandingRow(String title, String summary, TeamStanding standing, int kind) {
            super(title, summary, kind);
            this.standing = standing;
        }

        public TeamStanding getStanding() {
            return standing;
        }
    }
}
