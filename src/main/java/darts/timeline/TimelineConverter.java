/*
 * Turns match timeline events into a flat list of PlayerSummary items, keeping the state of one
 * conversion in fields: the entry being built, running scores, the throws of the open leg, and leg
 * and set counters. Subclasses walk the events in order, call startPeriod on period_start, route
 * dart, score_change, period_score and leg_score_change events to the handlers here, and read
 * getEntries at the end. A dart event fills the current DartScoreItem, and score_change adds it to
 * the results and records a MatchScore. period_score and leg_score_change close a leg or set,
 * append a summary item, and may add the next leg's first-throw header. No method here clears the
 * results or counters, so an instance carries state from every event it has handled.
 */
package darts.timeline;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.content.MatchScore;

import app.data.model.PlayerSummary;

import kotlin.jvm.internal.Intrinsics;

import tv.pdc.pdclib.database.entities.obraria.Timeline;

/**
 * Base class for {@link LegacyTimelineMapper} and {@link ResilientTimelineMapper}. Tracks the
 * current entry, the leg and set numbers and the running scores while timeline events are
 * turned into summary items.
 */
public abstract class TimelineConverter {

    /** Accumulated event stream emitted by the converter. */
    private final List<PlayerSummary> results = new ArrayList<>(0);

    /** Entry currently being built. */
    private PlayerSummary.DartScoreItem currentEntry;

    /** Scratch home-leg score text. */
    private String homeLegScore = "";

    /** Scratch away-leg score text. */
    private String awayLegScore = "";

    /** Scratch home-score text. */
    private String homeScoreRaw = "";

    /** Scratch away-score text. */
    private String awayScoreRaw = "";

    /** List of leg throws accumulated since the last leg close. */
    private List<MatchScore> legThrows = new ArrayList<>();

    /** Set once a period_score event was seen; leg_score_change then closes a set. */
    private boolean periodScoreMode;

    /** Set once {@code period_start} fires. */
    private boolean legStarted;

    /** Leg number used in the next entry. */
    private int sequenceNumber = 1;

    /** Set number used in the next entry. */
    private int setNumber = 1;

    /** Whether entries and next-leg headers are recorded. */
    private boolean recordingEnabled = true;

    /** Returns true if the timeline has entered {@code period_start}. */
    protected final boolean isStarted() {
        // Subclasses check this before routing any event other than first_throw and period_start,
        // so those events are ignored until startPeriod runs.
        return legStarted;
    }

    /** Overrides the recording flag. */
    protected final void setRecording(boolean recording) {
        // When false, flushCurrentEntry and addNextDartEntry add nothing, while leg items, set
        // items and the headers from addFirstThrow are still appended.
        recordingEnabled = recording;
    }

    /** Returns the accumulated event stream. */
    protected final List<PlayerSummary> getEntries() {
        // Returns the live list, not a copy, so later handler calls keep changing what a caller
        // already holds.
        return results;
    }

    /** Adds the first-throw header for the timeline's competitor and the starting score. */
    protected final void addFirstThrow(final Timeline timeline, List<? extends Timeline> timelineList, final String homePlayerId, final String awayPlayerId) {
        // The Kotlin null checks throw on a null argument before any state changes.
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(timelineList, "timelineList");
        Intrinsics.checkNotNullParameter(homePlayerId, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerId, "awayPlayerId");

        // A missing competitor becomes "home". The starting score comes from the first
        // score_change anywhere in the list, not only from one after this event.
        String competitor = getCompetitorOrHome(timeline);
        int currentScore = findCurrentScore(timelineList);

        PlayerSummary.FirstThrowItem header = new PlayerSummary.FirstThrowItem(competitor, currentScore, homePlayerId, awayPlayerId);
        results.add(header);
    }

    /** Applies a dart event to the current entry: scores, competitor, text, total and bust flag. */
    protected final void updateCurrentDart(final Timeline timeline) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");

        // Each step rereads currentEntry and skips when it is null, as it is before the first
        // startPeriod. Entries built from darts get leg-open false; only finishLeg and
        // handlePeriodScore set it to true before flushing.
        PlayerSummary.DartScoreItem entry = currentEntry;
        if (entry != null) {
            entry.setLegOpen(false);
        }

        entry = currentEntry;
        if (entry != null) {
            // These are the raw scores kept from the last period_score, or empty strings before
            // one is seen.
            entry.setHomeScore(homeScoreRaw);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setAwayScore(awayScoreRaw);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setCompetitor(getCompetitorOrHome(timeline));
        }

        entry = currentEntry;
        if (entry != null) {
            // The text grows from the entry's existing text, so successive darts accumulate; for
            // example, "20" followed by a treble 20 gives "20,T20".
            entry.setText(buildDartScoreText(entry, timeline));
        }

        entry = currentEntry;
        if (entry != null) {
            // For example, a running total of 60 and a dart total of 20 gives 80.
            entry.setTotal(computeDartTotal(entry, timeline));
        }

        entry = currentEntry;
        if (entry != null) {
            // A null bust flag makes the check throw; LegacyTimelineMapper then stops converting,
            // while ResilientTimelineMapper logs the error and skips the event.
            Boolean bust = timeline.getIsBust();
            Intrinsics.checkNotNullExpressionValue(bust, "timeline.isBust");
            entry.setBust(bust.booleanValue());
        }
    }

    /** Handles a score_change event: closes the current entry, records the throw and starts a new entry. */
    protected final void handleScoreChange(final Timeline timeline, final String homePlayerId, final String awayPlayerId) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(homePlayerId, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerId, "awayPlayerId");

        // A null score is written as "0", so a home score of 140 yields "140" both as text and as
        // leg score. The value is also kept in homeLegScore for finishSet and finishLeg.
        String homeScore = formatScore(timeline.getHomeScore(), timeline);
        PlayerSummary.DartScoreItem entry = currentEntry;
        if (entry != null) {
            entry.setHomeLegScoreText(homeScore);
        }

        homeLegScore = homeScore;
        entry = currentEntry;
        if (entry != null) {
            entry.setHomeLegScore(homeScore);
        }

        entry = currentEntry;
        if (entry != null) {
            // The match scores come from the last period_score, not from this event.
            entry.setHomeScore(homeScoreRaw);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setAwayScore(awayScoreRaw);
        }

        String awayScore = formatScore(timeline.getAwayScore(), timeline);
        entry = currentEntry;
        if (entry != null) {
            entry.setAwayLegScoreText(awayScore);
        }

        awayLegScore = awayScore;
        entry = currentEntry;
        if (entry != null) {
            entry.setAwayLegScore(awayScore);
        }

        entry = currentEntry;
        if (entry != null) {
            // The entry is stamped with the number of the leg in progress; sequenceNumber only
            // advances when a leg closes.
            entry.setSequence(sequenceNumber);
        }

        entry = currentEntry;

        if (entry != null) {
            entry.setLegOpen(false);
        }

        flushCurrentEntry();

        List<MatchScore> throwsList = legThrows;
        PlayerSummary.DartScoreItem source = currentEntry;
        // These reads see the entry that was just flushed. The MatchScore therefore records its
        // competitor, its bust flag and the leg-open value false set above, and each is null only
        // when no entry existed.
        String competitor = source != null ? source.getCompetitor() : null;
        source = currentEntry;
        Boolean legOpen = source != null ? source.isLegOpen() : null;
        source = currentEntry;
        Boolean bust = source != null ? source.isBust() : null;

        MatchScore record = new MatchScore(homeScore, awayScore, competitor, legOpen, bust);
        throwsList.add(record);
        // A fresh entry starts the next turn, and the throw record stays in legThrows until a leg
        // closes.
        currentEntry = new PlayerSummary.DartScoreItem(homePlayerId, awayPlayerId);
    }

    /** Handles a period_score event: updates the scores, closes the current leg and starts a new entry. */
    protected final void handlePeriodScore(final Timeline timeline, final String homePlayerId, final String awayPlayerId, final int index, List<? extends Timeline> timelineList) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(homePlayerId, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerId, "awayPlayerId");
        Intrinsics.checkNotNullParameter(timelineList, "timelineList");

        // Once set, this flag is never cleared here, so every later leg_score_change is treated as
        // the end of a set.
        periodScoreMode = true;

        String homeLegText = formatScore(timeline.getHomeScore(), timeline);
        PlayerSummary.DartScoreItem entry = currentEntry;
        if (entry != null) {
            entry.setHomeLegScoreText(homeLegText);
        }

        homeLegScore = homeLegText;
        entry = currentEntry;
        if (entry != null) {
            entry.setHomeLegScore(homeLegText);
        }

        String awayLegText = formatScore(timeline.getAwayScore(), timeline);
        entry = currentEntry;
        if (entry != null) {
            entry.setAwayLegScoreText(awayLegText);
        }

        awayLegScore = awayLegText;
        entry = currentEntry;
        if (entry != null) {
            entry.setAwayLegScore(awayLegText);
        }

        // Unlike formatScore, this turns a null score into an empty string on the entry. The kept
        // raw value is then left unchanged, so later darts still show the last known score.
        String homeScore = timeline.getHomeScore() != null ? timeline.getHomeScore().toString() : "";
        String awayScore = timeline.getAwayScore() != null ? timeline.getAwayScore().toString() : "";
        if (timeline.getHomeScore() != null) {
            homeScoreRaw = homeScore;
        }
        if (timeline.getAwayScore() != null) {
            awayScoreRaw = awayScore;
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setHomeScore(homeScore);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setAwayScore(awayScore);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setSetNumber(String.valueOf(setNumber));
        }

        entry = currentEntry;

        if (entry != null) {
            entry.setSequence(sequenceNumber);
        }

        entry = currentEntry;
        if (entry != null) {
            // Leg-open true marks this as the entry that ended the leg.
            entry.setLegOpen(true);
        }

        flushCurrentEntry();

        // createThrowRecord reads the last element of legThrows, so a score_change must already
        // have been handled in this leg; with an empty list Kotlin's last throws.
        legThrows.add(createThrowRecord(timelineList, index));

        // The leg item receives the live legThrows list. The field is then replaced rather than
        // cleared, so the item keeps its throws.
        PlayerSummary.LegScoreItem leg = new PlayerSummary.LegScoreItem(sequenceNumber, setNumber, timeline.getHomeScore(), timeline.getAwayScore(), timeline.getResult(), currentEntry, homePlayerId, awayPlayerId, legThrows);
        results.add(leg);
        legThrows = new ArrayList<>();
        // The counter advances before the next header and entry are created; for example, leg 3
        // closes and the next entry will be stamped 4.
        ++sequenceNumber;
        addNextDartEntry(index, timelineList, homePlayerId, awayPlayerId);
        currentEntry = new PlayerSummary.DartScoreItem(homePlayerId, awayPlayerId);
    }

    /** Handles a leg_score_change event: closes the set once period scores were seen, otherwise the leg. */
    protected final void handleLegScoreChange(final Timeline timeline, final String homePlayerId, final String awayPlayerId, final int index, List<? extends Timeline> timelineList) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(homePlayerId, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerId, "awayPlayerId");
        Intrinsics.checkNotNullParameter(timelineList, "timelineList");

        // The choice depends only on whether any period_score has been seen earlier in this
        // conversion.
        if (periodScoreMode) {
            finishSet(timeline, homePlayerId, awayPlayerId, index, timelineList);
        } else {
            finishLeg(timeline, homePlayerId, awayPlayerId, index, timelineList);
        }
    }

    /** Adds the first-throw header of the next leg when the following event is a dart. */
    private void addNextDartEntry(final int index, List<? extends Timeline> timelineList, final String homePlayerId, final String awayPlayerId) {
        Timeline timeline;
        int currentScore;

        if (!recordingEnabled) {
            return;
        }

        // Only a following dart event with a competitor produces a header. If this is the last
        // event, or the next one is another type or has a null competitor, the method returns
        // without adding anything.
        timeline = (index + 1 < timelineList.size()) ? timelineList.get(index + 1) : null;
        currentScore = 501;

        resolveScore:
        {
            if (timeline != null) {

                if (Intrinsics.areEqual(timeline.getType(), "dart") && timeline.getCompetitor() != null) {
                    // The score shown is the higher score on the event four positions ahead; for
                    // example, home 501 and away 441 gives 501. If that event lies past the end or
                    // lacks a score, 501 is kept.
                    Timeline nextTimescoreChange = (index + 4 < timelineList.size()) ? timelineList.get(index + 4) : null;

                    if (nextTimescoreChange == null || nextTimescoreChange.getHomeScore() == null || nextTimescoreChange.getAwayScore() == null) {
                        break resolveScore;
                    }

                    if (nextTimescoreChange.getHomeScore().intValue() >= nextTimescoreChange.getAwayScore().intValue()) {
                        currentScore = nextTimescoreChange.getHomeScore().intValue();
                    } else {
                        currentScore = nextTimescoreChange.getAwayScore().intValue();
                    }
                    break resolveScore;
                }

                return;
            }

            return;
        }

        {

            // This is reached only by breaking out of the labelled block, where the next event is
            // known to be a dart with a competitor.
            PlayerSummary.FirstThrowItem nextHeader = new PlayerSummary.FirstThrowItem(timeline.getCompetitor(), currentScore, homePlayerId, awayPlayerId);
            results.add(nextHeader);
        }
    }

    /** Finishes a set, resets the leg counter and advances the set counter. */
    private void finishSet(Timeline timeline, String homePlayerId, String awayPlayerId, int index, List<? extends Timeline> timelineList) {
        // The current entry gets the raw scores and the kept leg scores, but it is neither flushed
        // nor replaced, so it stays current after the set closes.
        PlayerSummary.DartScoreItem entry = currentEntry;
        if (entry != null) {
            entry.setHomeScore(homeScoreRaw);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setAwayScore(awayScoreRaw);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setAwayLegScore(awayLegScore);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setHomeLegScore(homeLegScore);
        }

        // All three names refer to the same current entry; the set item takes its player ids from
        // it, or null when there is no entry.
        PlayerSummary.DartScoreItem closingEntry = currentEntry;
        PlayerSummary.DartScoreItem homeEntry = currentEntry;
        PlayerSummary.DartScoreItem awayEntry = currentEntry;

        // Here sequenceNumber is the next leg's number; for example, after three period_score
        // events in set 1 the item gets 4 and "1".
        PlayerSummary.SetScoreItem setClose = new PlayerSummary.SetScoreItem(sequenceNumber, String.valueOf(setNumber), timeline.getHomeScore(), timeline.getAwayScore(), timeline.getResult(), closingEntry, homePlayerId, awayPlayerId, homeEntry != null ? homeEntry.getHomePlayerId() : null, awayEntry != null ? awayEntry.getAwayPlayerId() : null);
        results.add(setClose);
        addNextDartEntry(index, timelineList, homePlayerId, awayPlayerId);
        // The counters restart at leg 1 of the next set; legThrows is not reset here.
        sequenceNumber = 1;
        ++setNumber;
    }

    /** Finishes a leg and records it with its throws. */
    private void finishLeg(Timeline timeline, String homePlayerId, String awayPlayerId, int index, List<? extends Timeline> timelineList) {
        PlayerSummary.DartScoreItem entry = currentEntry;

        // A null entry, or any competitor other than "home", zeroes the away leg score instead.
        if (Intrinsics.areEqual(entry != null ? entry.getCompetitor() : null, "home")) {
            homeLegScore = "0";
        } else {
            awayLegScore = "0";
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setSequence(sequenceNumber);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setLegOpen(true);
        }

        // The entry is flushed before its leg scores are set. Because results holds the same
        // object, those values still appear on the flushed item.
        flushCurrentEntry();

        entry = currentEntry;
        if (entry != null) {
            entry.setAwayLegScore(awayLegScore);
        }

        entry = currentEntry;
        if (entry != null) {
            entry.setHomeLegScore(homeLegScore);
        }

        // As in handlePeriodScore, this needs at least one earlier throw record in this leg.
        legThrows.add(createThrowRecord(timelineList, index));

        PlayerSummary.LegScoreItem leg = new PlayerSummary.LegScoreItem(sequenceNumber, setNumber, timeline.getHomeScore(), timeline.getAwayScore(), timeline.getResult(), currentEntry, homePlayerId, awayPlayerId, legThrows);
        results.add(leg);
        legThrows = new ArrayList<>();
        addNextDartEntry(index, timelineList, homePlayerId, awayPlayerId);
        currentEntry = new PlayerSummary.DartScoreItem(homePlayerId, awayPlayerId);
        // addNextDartEntry does not read sequenceNumber, so advancing it last gives the same
        // numbering as in handlePeriodScore.
        ++sequenceNumber;
    }

    /** Builds the thrown-dart record from the timeline list. */
    private MatchScore createThrowRecord(List<? extends Timeline> timelineList, int index) {
        // If the closing event's competitor is "home", home is recorded as "0" and away is carried
        // from the previous record; otherwise the reverse. For example, a previous record of "32"
        // and "170" with an away closing event gives "32" and "0".
        if (Intrinsics.areEqual(timelineList.get(index).getCompetitor(), "home")) {
            return new MatchScore(
                    "0",
                    ((MatchScore) CollectionsKt.last(legThrows)).getAwayScore(),
                    (currentEntry != null) ? currentEntry.getCompetitor() : null,
                    Boolean.FALSE,
                    (currentEntry != null) ? currentEntry.isBust() : null);
        }

        return new MatchScore(
                ((MatchScore) CollectionsKt.last(legThrows)).getHomeScore(),
                "0",
                (currentEntry != null) ? currentEntry.getCompetitor() : null,
                Boolean.FALSE,
                (currentEntry != null) ? currentEntry.isBust() : null);
    }

    /** Formats a score to a string. */
    private String formatScore(final Integer score, final Timeline timeline) {
        // For example, 45 gives "45", while a null score or timeline gives "0".
        return (timeline != null && score != null) ? String.valueOf(score) : "0";
    }

    /**
     * Appends the dart score to the entry's text: doubles and trebles get a "D" or "T" prefix,
     * and a comma separates it from existing text for multipliers 0 to 3.
     */
    private String buildDartScoreText(final PlayerSummary.DartScoreItem dartScoreItem, final Timeline timeline) {
        // For example, empty text with multiplier 2 and score 16 gives "D16", and then multiplier
        // 1 with score 5 gives "D16,5".
        String score = "" + timeline.getDartScore();
        Integer multiplier = timeline.getDartScoreMutiplier();
        CharSequence text;
        boolean emptyText = dartScoreItem == null || (text = dartScoreItem.getText()) == null || text.length() == 0;

        if (multiplier != null && multiplier == 2) {
            Intrinsics.checkNotNull(dartScoreItem);
            return dartScoreItem.getText() + (emptyText ? "D" : ",D") + score;
        }
        if (multiplier != null && multiplier == 3) {
            Intrinsics.checkNotNull(dartScoreItem);
            return dartScoreItem.getText() + (emptyText ? "T" : ",T") + score;
        }

        Intrinsics.checkNotNull(dartScoreItem);
        if (multiplier != null && (multiplier == 0 || multiplier == 1) && !emptyText) {
            score = "," + score;
        }

        return dartScoreItem.getText() + score;
    }

    /** Adds the event's dart score total to the entry's running total. */
    private int computeDartTotal(final PlayerSummary.DartScoreItem currentEntry, final Timeline timeline) {
        // The entry's total is unboxed when a dart total is added, so it must be non-null then; a
        // dart without a total leaves it unchanged.
        if (currentEntry != null) {
            Integer total = currentEntry.getTotal();

            if (timeline.getDartScoreTotal() != null) {
                total = total + timeline.getDartScoreTotal().intValue();
            }

            Intrinsics.checkNotNullExpressionValue(total, "{\n            var result…         result\n        }");
            return total.intValue();
        }

        return 0;
    }

    /** Resolves competitor id (home if null). */
    private String getCompetitorOrHome(final Timeline timeline) {
        String competitor;

        if (timeline.getCompetitor() != null) {
            competitor = timeline.getCompetitor();
            Intrinsics.checkNotNullExpressionValue(competitor, "timeline.competitor");
        } else {
            competitor = "home";
        }

        return competitor;
    }

    /** Adds the current entry to the results list when recording is enabled. */
    private void flushCurrentEntry() {
        // The entry object itself is added, so setters called on currentEntry keep changing this
        // item until currentEntry is replaced.
        if (recordingEnabled) {
            results.add(currentEntry);
        }
    }

    /** Returns the higher score of the first score_change in the timeline, or 501 when there is none. */
    private int findCurrentScore(final List<? extends Timeline> timelineList) {
        // Only the first score_change counts; if either of its scores is missing, 501 is used.
        for (Timeline scoreChange : timelineList) {

            // For example, a first score_change with home 301 and away 451 gives 451.
            if (Intrinsics.areEqual(scoreChange.getType(), "score_change")) {
                if (scoreChange.getHomeScore() == null || scoreChange.getAwayScore() == null) {
                    return 501;
                }
                return (scoreChange.getHomeScore().intValue() >= scoreChange.getAwayScore().intValue()) ? scoreChange.getHomeScore().intValue() : scoreChange.getAwayScore().intValue();
            }
        }

        return 501;
    }

    /** Marks the timeline as started and creates a new current entry. */
    protected final void startPeriod(final String homePlayerId, final String awayPlayerId) {
        Intrinsics.checkNotNullParameter(homePlayerId, "homePlayerId");
        Intrinsics.checkNotNullParameter(awayPlayerId, "awayPlayerId");

        // The new entry replaces any current one without adding it to results, so a repeated
        // period_start discards whatever the unflushed entry held.
        legStarted = true;
        currentEntry = new PlayerSummary.DartScoreItem(homePlayerId, awayPlayerId);
    }
}
