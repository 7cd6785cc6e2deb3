/*
 * setPlayer rebuilds the shared static list ITEMS from one player feed. addSection keeps only the
 * non-empty values of a section and, if any remain, adds a header row of view type 0 followed by
 * those rows. The clear and refill run under the class lock.
 */
package app.records;

import java.util.ArrayList;
import java.util.List;

import records.PlayerRecords.PlayerRecord;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;

/**
 * The records of the player last shown, built from that player's feed: a "Titles" section with the
 * televised and non-televised titles, and a "Nine-dart finishes" section. Empty until a player is set.
 */
public class RecordsContent {

    public static final List<PlayerRecord> ITEMS = new ArrayList<>();

    public static synchronized void setPlayer(PlayerFeed player) {
        ITEMS.clear();
        if (player == null) {
            return;
        }
        // Example: televised titles set and non-televised titles empty give a header and then one
        // row of view type 1; the type 2 row is dropped.
        addSection("Titles", new String[]{player.getTelevisedTitles(), player.getNonTelevisedTitles()}, new int[]{1, 2});
        addSection("Nine-dart finishes", new String[]{player.getTelevisedNineDartFinishes()}, new int[]{3});
    }

    /**
     * values and viewTypes are parallel arrays, so viewTypes must be at least as long as values.
     */
    private static void addSection(String section, String[] values, int[] viewTypes) {
        List<PlayerRecord> rows = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && !values[i].isEmpty()) {
                rows.add(new PlayerRecord(section, values[i], viewTypes[i]));
            }
        }
        // A section with no values adds nothing, so a header never stands alone.
        if (!rows.isEmpty()) {
            ITEMS.add(new PlayerRecord(section, section, 0));
            ITEMS.addAll(rows);
        }
    }
}
