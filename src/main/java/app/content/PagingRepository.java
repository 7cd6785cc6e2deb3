/*
 * Extracts the rows of one leg from a match's detail rows by counting leg and set boundaries while
 * walking the rows oldest first.
 */
package app.content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.model.PlayerSummary;

/**
 * Base of MatchRepository: cuts a match's detail rows down to the rows of one leg, for the leg
 * detail screen (LegDetailActivity passes the leg number and the set number of the tapped leg row).
 */
public abstract class PagingRepository {

    /**
     * The rows come newest first, as MatchRepository hands them out. Walking them oldest first,
     * each LegScoreItem closes a leg and each SetScoreItem closes a set (legs count from 1 again);
     * the first-throw headers, dart rows and the leg row of leg {@code leg} in set {@code set} are
     * kept, newest first. Other rows (betting, placeholders) are left out.
     */
    protected List slice(List items, int leg, int set) {
        // The result is a raw List; a null input gives an empty list rather than null.
        List<PlayerSummary> result = new ArrayList<>(0);
        if (items == null) {
            return result;
        }
        int currentLeg = 1;
        int currentSet = 1;
        for (int i = items.size() - 1; i >= 0; i--) {
            Object row = items.get(i);
            // Taken before the counters move, so a leg's closing LegScoreItem still counts as part
            // of that leg. Example, leg 2 of set 1, oldest first: dart skipped, LegScore (leg
            // becomes 2), dart kept, LegScore kept (leg becomes 3), dart skipped.
            boolean inLeg = currentLeg == leg && currentSet == set;
            if (row instanceof PlayerSummary.SetScoreItem) {
                currentSet++;
                currentLeg = 1;
            } else if (row instanceof PlayerSummary.LegScoreItem) {
                if (inLeg) {
                    result.add((PlayerSummary) row);
                }
                currentLeg++;
            } else if (inLeg && (row instanceof PlayerSummary.FirstThrowItem || row instanceof PlayerSummary.DartScoreItem)) {
                result.add((PlayerSummary) row);
            }
        }
        // Rows were collected oldest first, so reversing restores newest first order.
        Collections.reverse(result);
        return result;
    }
}
