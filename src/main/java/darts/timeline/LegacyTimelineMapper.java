package darts.timeline;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.Iterator;
import java.util.List;

import app.data.model.PlayerSummary;

import kotlin.jvm.internal.Intrinsics;

import tv.pdc.pdclib.database.entities.obraria.Timeline;

/**
 * Converts a timeline into summary items. An exception thrown while handling an event ends
 * the conversion.
 *
 * <ul>
 *   <li>{@code first_throw} — adds the first-throw header.</li>
 *   <li>{@code period_start} — starts the conversion with a new entry.</li>
 *   <li>{@code dart} — updates the current entry.</li>
 *   <li>{@code period_score} — closes the current leg.</li>
 *   <li>{@code leg_score_change} — closes the current set or leg.</li>
 *   <li>{@code score_change} — closes the current entry.</li>
 * </ul>
 */
public final class LegacyTimelineMapper extends TimelineConverter {

    public LegacyTimelineMapper() {
    }

    /**
     * Converts a timeline list into a chronological list of {@link PlayerSummary} items.
     *
     * @param timelineList the full timeline list
     * @param homePlayerID the home-player identifier
     * @param awayPlayerID the away-player identifier
     * @return a chronological list of the converted match events
     */
    public List<PlayerSummary> convertTimelines(final List<? extends Timeline> timelineList, final String homePlayerID, final String awayPlayerID) {
        Intrinsics.checkNotNullParameter(timelineList, "timelineList");
        Intrinsics.checkNotNullParameter(homePlayerID, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerID, "awayPlayerId");

        // Indices rather than elements, because handlers read neighbouring events by position
        // (index + 1, index + 4).
        Iterator indices = CollectionsKt.getIndices(timelineList).iterator();

        while (indices.hasNext()) {
            int index = ((IntIterator) indices).nextInt();
            Timeline timeline = (Timeline) timelineList.get(index);

            String timelineType = timeline.getType();

            // first_throw and period_start run before the started check, so a first_throw header
            // is added even before any period_start.
            if (Intrinsics.areEqual(timelineType, "first_throw")) {
                addFirstThrow(timeline, timelineList, homePlayerID, awayPlayerID);
            } else if (Intrinsics.areEqual(timelineType, "period_start")) {
                startPeriod(homePlayerID, awayPlayerID);
            } else {
                // An exception from any handler escapes convertTimelines, leaving the later events
                // unprocessed.
                dispatchEvent(timelineType, timeline, homePlayerID, awayPlayerID, index, timelineList);
            }
        }

        // No state is reset between calls, so converting again with the same instance appends to
        // the earlier results.
        return getEntries();
    }

    public void dispatchEvent(final String timelineType, final Timeline timeline, final String homePlayerID, final String awayPlayerID, final int index, final List<? extends Timeline> timelineList) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(homePlayerID, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerID, "awayPlayerId");
        Intrinsics.checkNotNullParameter(timelineList, "timelineList");

        // Every other event type is ignored until a period_start has set up the current entry.
        if (!isStarted()) {
            return;
        }

        if (timelineType == null) {
            return;
        }
        switch (timelineType) {
            case "dart":
                updateCurrentDart(timeline);
                break;
            case "period_score":
                handlePeriodScore(timeline, homePlayerID, awayPlayerID, index, timelineList);
                break;
            case "leg_score_change":
                handleLegScoreChange(timeline, homePlayerID, awayPlayerID, index, timelineList);
                break;
            case "score_change":
                handleScoreChange(timeline, homePlayerID, awayPlayerID);
                break;
            default:
                // Unrecognised types are ignored.
                break;
        }
    }
}
