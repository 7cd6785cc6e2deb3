/*
 * convertTimelines walks the timeline events in order and passes each one to the TimelineConverter
 * step for its type, then returns what the converter has collected through getEntries. first_throw
 * and period_start events are always handled. Every other type is handled only while isStarted()
 * is true, so events before that point are skipped. The handlers for period and leg scores also
 * receive the event's index and the whole list.
 */
package darts.timeline;

import java.util.List;

import app.data.model.PlayerSummary;

import tv.pdc.pdclib.database.entities.obraria.Timeline;

/**
 * Converts a timeline into the match centre's summary: with recording off, only the first-throw
 * header, the leg and the set items are kept, not the single dart entries. A failing event is
 * skipped, as in {@link ResilientTimelineMapper}.
 */
public final class SummaryTimelineMapper extends TimelineConverter {

    public SummaryTimelineMapper() {
        // Set in the constructor, before any conversion runs.
        setRecording(false);
    }

    public List<PlayerSummary> convertTimelines(final List<? extends Timeline> timelineList,
                                                final String homePlayerId,
                                                final String awayPlayerId) {
        for (int index = 0; index < timelineList.size(); index++) {
            Timeline timeline = timelineList.get(index);
            // Each event has its own try block, so an exception stops only that event: the stack
            // trace is printed and the loop moves on.
            try {
                String type = timeline.getType();
                if ("first_throw".equals(type)) {
                    addFirstThrow(timeline, timelineList, homePlayerId, awayPlayerId);
                } else if ("period_start".equals(type)) {
                    startPeriod(homePlayerId, awayPlayerId);
                } else if (isStarted() && type != null) {
                    switch (type) {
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
                        // Types not listed are ignored.
                        default:
                            break;
                    }
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
        return getEntries();
    }
}
