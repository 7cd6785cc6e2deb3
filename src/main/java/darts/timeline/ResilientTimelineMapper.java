package darts.timeline;

import android.util.Log;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.Iterator;
import java.util.List;

import app.data.model.PlayerSummary;

import kotlin.jvm.internal.Intrinsics;

import tv.pdc.pdclib.database.entities.obraria.Timeline;

/**
 * Converts a timeline into summary items like {@link LegacyTimelineMapper}, but an exception
 * thrown while handling an event is logged and the event skipped; the conversion continues.
 */
public final class ResilientTimelineMapper extends TimelineConverter {

    public ResilientTimelineMapper() {
    }

    /**
     * Converts a timeline list into a chronological list of {@link PlayerSummary} items, catching
     * and logging any exception raised by a single event.
     *
     * @param timelineList the full timeline list
     * @param homePlayerId the home-player identifier
     * @param awayPlayerId the away-player identifier
     * @return a chronological list of the converted match events
     */
    public List<PlayerSummary> convertTimelines(final List<? extends Timeline> timelineList,
                        final String homePlayerId,
                        final String awayPlayerId) {
        Intrinsics.checkNotNullParameter(timelineList, "timelineList");
        Intrinsics.checkNotNullParameter(homePlayerId, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerId, "awayPlayerId");

        // Iterates by index because handlers read neighbouring events by position.
        Iterator index = CollectionsKt.getIndices(timelineList).iterator();

        while (index.hasNext()) {
            int timelineIndex = ((IntIterator) index).nextInt();
            Timeline timeline = (Timeline) timelineList.get(timelineIndex);

            // Each event gets its own try: a failing event is logged and skipped, and later events
            // still run. Changes the handler made before throwing are kept, so the converter state
            // may be half-updated.
            try {
                String eventType = timeline.getType();

                if (Intrinsics.areEqual(eventType, "first_throw")) {
                    addFirstThrow(timeline, timelineList, homePlayerId, awayPlayerId);
                } else if (Intrinsics.areEqual(eventType, "period_start")) {
                    startPeriod(homePlayerId, awayPlayerId);
                } else {
                    // dispatchEvent is public and also callable outside this try, where its
                    // exceptions are not caught.
                    dispatchEvent(eventType, timeline, homePlayerId, awayPlayerId, timelineIndex, timelineList);
                }
            } catch (Exception error) {
                // Only Exception is caught; an Error still ends the conversion.
                Log.d("aaa", "Exceptions " + error);
            }
        }

        // State is never reset, so a second call on the same instance appends to the first call's
        // results.
        return getEntries();
    }

    public void dispatchEvent(final String timelineType,
                     final Timeline timeline,
                     final String homePlayerId,
                     final String awayPlayerId,
                     final int index,
                     final java.util.List<? extends Timeline> timelineList) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(homePlayerId, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerId, "awayPlayerId");
        Intrinsics.checkNotNullParameter(timelineList, "timelineList");

        // Events other than first_throw and period_start are ignored before the first
        // period_start, since the current entry is only created there.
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
                handlePeriodScore(timeline, homePlayerId, awayPlayerId, index, timelineList);
                break;
            case "leg_score_change":
                handleLegScoreChange(timeline, homePlayerId, awayPlayerId, index, timelineList);
                break;
            case "score_change":
                handleScoreChange(timeline, homePlayerId, awayPlayerId);
                break;
            default:
                break;
        }
    }
}
