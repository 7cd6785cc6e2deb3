/*
 * Models every row of a match's score lists as one PlayerSummary whose int type selects the row
 * layout. The base keeps only that type and the two player ids. Each nested subtype fixes its type
 * in its constructor, except PlayerStats and ContentItem, which take it from the caller. Most
 * subtypes are immutable. DartScoreItem is filled through setters while a visit is read dart by
 * dart, and PlayerStats gets its hub fields through setters after construction, so those getters
 * return null until the matching setter has run.
 */
package app.data.model;

import java.util.List;

import app.content.MatchScore;

import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;

/**
 * One row of a match's score lists, built by MatchRepository and the darts.timeline mappers. The
 * type picks the row in MatchScoresAdapter and McScoresAdapter: 1 first throw, 2 dart visit, 3 leg
 * score, 4 basic header, 5 full header (a winner is known), 6 the plain row holding only the two
 * player ids, 7 no data, 8 set (period) score, 14 betting odds and 15 betting banner.
 */
public class PlayerSummary {

    /**
     * Never changes after construction. getType and getViewType both return it, so an adapter
     * keyed on either name sees the same row kind.
     */
    private final int type;

    /** The match's home and away competitor ids (ObraRia form, e.g. "sr:competitor:123"). */
    public final String homePlayerId;
    /**
     * The public fields and their getters return the same value. ContentItem and EmptyItem pass
     * null for both, so code reading a betting or no-data row gets no ids.
     */
    public final String awayPlayerId;

    /**
     * Used directly for type 6, the plain row holding only the ids. The constructor does not check
     * that type is one of the listed values, so any int is stored.
     */
    public PlayerSummary(int type, String homePlayerId, String awayPlayerId) {
        this.type = type;
        this.homePlayerId = homePlayerId;
        this.awayPlayerId = awayPlayerId;
    }

    public int getType() {
        return type;
    }

    /**
     * The same value as getType; the Kotlin score adapter reads it under this name.
     */
    public int getViewType() {
        return type;
    }

    public String getHomePlayerId() {
        return homePlayerId;
    }

    public String getAwayPlayerId() {
        return awayPlayerId;
    }

    /**
     * The match header: player names, abbreviations, the match score (sets or legs from the
     * sport event status), the remaining scores of the latest row and the status text. An empty
     * status means the match has not started. The hub tags it with its feed, event id, caption
     * and key before showing it as a live match card.
     */
    public static class PlayerStats extends PlayerSummary {

        /** Player one is the home player and player two the away player. */
        public final String playerOneId;
        public final String playerTwoId;

        private final String homePlayerName;
        private final String homePlayerSurname;
        private final String homeAbbreviation;
        private final String awayAbbreviation;
        private final String homeScore;
        private final String homeTotalScore;
        private final String awayPlayerName;
        private final String awayPlayerSurname;
        private final String awayScore;
        private final String awayTotalScore;
        private final String matchDate;
        private final String title;
        private final String period;
        private final String winnerName;
        private final String status;
        private final String startTime;
        private final String homeSecondScore;
        private final String awaySecondScore;

        /**
         * The only mutable fields of PlayerStats. They start null and are filled by the setters
         * below once the hub knows the feed entry.
         */
        private String label;
        private EventFeed feed;
        private String eventId;
        private String key;

        /**
         * homeTotalScore/awayTotalScore are the latest row's remaining main scores and
         * homeSecondScore/awaySecondScore its remaining leg scores. matchTime is not shown
         * anywhere and is not kept.
         */
        public PlayerStats(int type, String homePlayerName, String homePlayerSurname,
                           String homeAbbreviation, String awayAbbreviation,
                           String homeScore, String homeTotalScore,
                           String awayPlayerName, String awayPlayerSurname,
                           String awayScore, String awayTotalScore,
                           String matchDate, String matchTime, String title, String period,
                           String winnerName, String status, String startTime,
                           String homePlayerId, String awayPlayerId,
                           String homeSecondScore, String awaySecondScore) {
            // The super call stores type and both ids in the base class, and the next two lines
            // copy the same ids into playerOneId and playerTwoId, so all four always match.
            super(type, homePlayerId, awayPlayerId);
            this.playerOneId = homePlayerId;
            this.playerTwoId = awayPlayerId;
            this.homePlayerName = homePlayerName;
            this.homePlayerSurname = homePlayerSurname;
            this.homeAbbreviation = homeAbbreviation;
            this.awayAbbreviation = awayAbbreviation;
            this.homeScore = homeScore;
            this.homeTotalScore = homeTotalScore;
            this.awayPlayerName = awayPlayerName;
            this.awayPlayerSurname = awayPlayerSurname;
            this.awayScore = awayScore;
            this.awayTotalScore = awayTotalScore;
            this.matchDate = matchDate;
            this.title = title;
            this.period = period;
            this.winnerName = winnerName;
            this.status = status;
            this.startTime = startTime;
            this.homeSecondScore = homeSecondScore;
            this.awaySecondScore = awaySecondScore;
        }

        public String getHomePlayerName() {
            return homePlayerName;
        }

        public String getHomePlayerSurname() {
            return homePlayerSurname;
        }

        public String getAwayPlayerName() {
            return awayPlayerName;
        }

        public String getAwayPlayerSurname() {
            return awayPlayerSurname;
        }

        /**
         * The playerOne and playerTwo getters are aliases for the home and away name fields.
         * Pointing one at a different field would swap names only on the screens that read that
         * alias.
         */
        public String getPlayerOneFirstName() {
            return homePlayerName;
        }

        public String getPlayerOneLastName() {
            return homePlayerSurname;
        }

        public String getPlayerTwoFirstName() {
            return awayPlayerName;
        }

        public String getPlayerTwoLastName() {
            return awayPlayerSurname;
        }

        /** The hub's live row reads the names under these shorter names. */
        public String getHomeName() {
            return homePlayerName;
        }

        public String getHomeSurname() {
            return homePlayerSurname;
        }

        public String getAwayName() {
            return awayPlayerName;
        }

        public String getAwaySurname() {
            return awayPlayerSurname;
        }

        public String getHomeAbbreviation() {
            return homeAbbreviation;
        }

        public String getAwayAbbreviation() {
            return awayAbbreviation;
        }

        /** The match score (sets or legs won). */
        public String getHomeScore() {
            return homeScore;
        }

        public String getAwayScore() {
            return awayScore;
        }

        /** The score bar's main score: the match score, as getHomeScore. */
        public String getHomeMainScore() {
            return homeScore;
        }

        public String getAwayMainScore() {
            return awayScore;
        }

        /**
         * Totals and second scores are kept as the strings given, so an empty or null value
         * reaches the view unchanged.
         */
        public String getHomeTotalScore() {
            return homeTotalScore;
        }

        public String getAwayTotalScore() {
            return awayTotalScore;
        }

        public String getHomeSecondScore() {
            return homeSecondScore;
        }

        public String getAwaySecondScore() {
            return awaySecondScore;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public String getTitle() {
            return title;
        }

        public String getPeriod() {
            return period;
        }

        public String getWinnerName() {
            return winnerName;
        }

        public String getStatus() {
            return status;
        }

        /** The sport event's start time as the feed gives it. */
        public String getStartTime() {
            return startTime;
        }

        /**
         * The caption of the hub feed entry the match came from. The tournament cards pass the
         * same caption as the season id, so both getters return it.
         */
        public void setLabel(String label) {
            // One field backs both getCaption and getSeasonId, so calling this again replaces the
            // value for both.
            this.label = label;
        }

        public String getCaption() {
            return label;
        }

        public String getSeasonId() {
            return label;
        }

        public void setFeed(EventFeed feed) {
            // getTournament and getTournamentFeed both return this same reference. It stays null
            // if setFeed is never called.
            this.feed = feed;
        }

        public EventFeed getTournament() {
            return feed;
        }

        public EventFeed getTournamentFeed() {
            return feed;
        }

        /** The sport event id the hub loaded the match for. */
        public void setEventId(String eventId) {
            // Read back through getMatchId, which returns null until this runs.
            this.eventId = eventId;
        }

        public String getMatchId() {
            return eventId;
        }

        /** The hub feed key; the live match card carries it as its key. */
        public void setKey(String key) {
            // Read back through getListener, which returns this key string, not a listener object.
            this.key = key;
        }

        public String getListener() {
            return key;
        }
    }

    /**
     * One visit at the oche, filled in dart by dart by the timeline mapper. Main scores are the
     * legs won in the current set (from period_score), leg scores the scores of the current leg;
     * text lists the visit's darts ("20,T19,D16") and total adds them up. competitor ("home" or
     * "away") is the throwing side; legOpen is set on the visit that closed a leg.
     */
    public static class DartScoreItem extends PlayerSummary {

        /**
         * Written by setHomeScore and setAwayScore but read through getHomeMainScore and
         * getAwayMainScore, the same names PlayerStats uses for its match score.
         */
        private String homeScore;
        private String awayScore;
        private String homeLegScore;
        private String awayLegScore;
        private String homeLegScoreText;
        private String awayLegScoreText;
        private String competitor;
        /**
         * Starts as "" rather than null so getThrowInfo can call isEmpty on a fresh visit. setText
         * must not receive null, or getThrowInfo throws a NullPointerException.
         */
        private String text = "";
        /**
         * Starts at 0, so before setTotal runs getPlayerName returns "0" and isOneEighty is false.
         */
        private int total;
        private boolean bust;
        private boolean legOpen;
        /**
         * The leg number, 0 until setSequence runs.
         */
        private int sequence;
        private String setNumber;

        public DartScoreItem(String homePlayerId, String awayPlayerId) {
            // The row type is always 2, so only the player ids come from the caller.
            super(2, homePlayerId, awayPlayerId);
        }

        public void setHomeScore(String homeScore) {
            this.homeScore = homeScore;
        }

        public void setAwayScore(String awayScore) {
            this.awayScore = awayScore;
        }

        public String getHomeMainScore() {
            return homeScore;
        }

        public String getAwayMainScore() {
            return awayScore;
        }

        public void setHomeLegScore(String homeLegScore) {
            this.homeLegScore = homeLegScore;
        }

        public void setAwayLegScore(String awayLegScore) {
            this.awayLegScore = awayLegScore;
        }

        public String getHomeLegScore() {
            return homeLegScore;
        }

        public String getAwayLegScore() {
            return awayLegScore;
        }

        public void setHomeLegScoreText(String homeLegScoreText) {
            this.homeLegScoreText = homeLegScoreText;
        }

        public void setAwayLegScoreText(String awayLegScoreText) {
            this.awayLegScoreText = awayLegScoreText;
        }

        public String getCompetitor() {
            return competitor;
        }

        public void setCompetitor(String competitor) {
            this.competitor = competitor;
        }

        /** The throwing side, as getCompetitor. */
        public String getSide() {
            return competitor;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        /** The visit's darts, as getText. */
        public String getScore() {
            return text;
        }

        /** The visit's darts, or null while no dart of it is known. */
        public String getThrowInfo() {
            // For example "T20,T20" comes back as itself, while the initial "" gives null so the
            // view can tell no dart has been read yet.
            return text.isEmpty() ? null : text;
        }

        public Integer getTotal() {
            // Boxes the int field, so the result is never null.
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /** The visit's total as the row shows it in the player's slot, e.g. "140". */
        public String getPlayerName() {
            // For example, a total of 140 gives "140".
            return String.valueOf(total);
        }

        public boolean isOneEighty() {
            // Exact comparison. Three darts in the treble 20 sum to 180 and set it; any other
            // total, including a bust visit's, does not.
            return total == 180;
        }

        public boolean isBust() {
            return bust;
        }

        public void setBust(boolean bust) {
            this.bust = bust;
        }

        public boolean isLegOpen() {
            return legOpen;
        }

        public void setLegOpen(boolean legOpen) {
            this.legOpen = legOpen;
        }

        /** True on the visit that won the leg (legOpen). */
        public boolean isLegWon() {
            // Reads the same legOpen flag, so setLegOpen(true) makes both isLegOpen and isLegWon
            // true.
            return legOpen;
        }

        /** The number of the leg the visit belongs to. */
        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public int getLeg() {
            return sequence;
        }

        /** Set by period_score only, so it stays null in a match played in legs without sets. */
        public void setSetNumber(String setNumber) {
            this.setNumber = setNumber;
        }

        public String getSetNumber() {
            return setNumber;
        }
    }

    /**
     * The header of a leg: the side that throws first (competitor) and the score both start from.
     */
    public static class FirstThrowItem extends PlayerSummary {

        private final String competitor;
        private final int startScore;

        public FirstThrowItem(String competitor, int startScore, String homePlayerId, String awayPlayerId) {
            // Row type 1. Competitor and startScore are fixed for the item's life.
            super(1, homePlayerId, awayPlayerId);
            this.competitor = competitor;
            this.startScore = startScore;
        }

        public String getSide() {
            return competitor;
        }

        public String getHomeText() {
            // Both sides show one start score. For example, startScore 501 gives "501" for home
            // and away, since getAwayText reads the same field.
            return String.valueOf(startScore);
        }

        public String getAwayText() {
            return String.valueOf(startScore);
        }
    }

    /**
     * A finished leg: its number, set number, the legs (or sets) score after it, the winning side
     * (the event's result), the visit that closed it and the remaining scores of each visit.
     */
    public static class LegScoreItem extends PlayerSummary {

        private final int legNumber;
        /**
         * This int comes from the caller, while getSet takes its name from the closing visit's
         * string set number. The two are not tied together and can differ.
         */
        private final int setNumber;
        private final Integer homeScore;
        private final Integer awayScore;
        private final String result;
        private final DartScoreItem score;
        private final List<MatchScore> scores;

        public LegScoreItem(int legNumber, int setNumber, Integer homeScore, Integer awayScore, String result,
                            DartScoreItem score, String homePlayerId, String awayPlayerId, List<MatchScore> scores) {
            // Row type 3.
            super(3, homePlayerId, awayPlayerId);
            this.legNumber = legNumber;
            this.setNumber = setNumber;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
            this.result = result;
            this.score = score;
            this.scores = scores;
        }

        public int getLegNumber() {
            return legNumber;
        }

        public int getSetNumber() {
            return setNumber;
        }

        /**
         * The set as the leg title names it: its name is the set number, or null when the match
         * has no sets (the closing visit then carries no set number).
         */
        public SetInfo getSet() {
            // Builds a new SetInfo on every call and never returns null. Its name is null both
            // when no closing visit was given and when that visit's set number was never set.
            return new SetInfo(score != null ? score.getSetNumber() : null);
        }

        public String getHomeScore() {
            // Turns the boxed score into text, so 2 becomes "2". A null score stays null rather
            // than becoming the text "null".
            return homeScore != null ? String.valueOf(homeScore) : null;
        }

        public String getAwayScore() {
            return awayScore != null ? String.valueOf(awayScore) : null;
        }

        /** The winning side of the leg. */
        public String getSide() {
            return result;
        }

        public DartScoreItem getScore() {
            return score;
        }

        public List<MatchScore> getScores() {
            // The list is returned as passed in, with no copy.
            return scores;
        }
    }

    /**
     * The set a leg belongs to.
     */
    public static class SetInfo {

        /**
         * May be null. It holds only what the caller passes, as LegScoreItem.getSet does.
         */
        private final String name;

        public SetInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A finished set (period): the set number, the sets score after it and the winning side.
     */
    public static class PeriodScoreItem extends PlayerSummary {

        private final String setNumber;
        private final Integer homeScore;
        private final Integer awayScore;
        private final String winner;

        public PeriodScoreItem(String setNumber, Integer homeScore, Integer awayScore, String winner,
                               String homePlayerId, String awayPlayerId) {
            // Row type 8. SetScoreItem calls this constructor too, so set score rows share this
            // type.
            super(8, homePlayerId, awayPlayerId);
            this.setNumber = setNumber;
            this.homeScore = homeScore;
            this.awayScore = awayScore;
            this.winner = winner;
        }

        public String getSetNumber() {
            return setNumber;
        }

        public String getHomeScore() {
            // Same conversion as LegScoreItem: 3 becomes "3" and null stays null.
            return homeScore != null ? String.valueOf(homeScore) : null;
        }

        public String getAwayScore() {
            return awayScore != null ? String.valueOf(awayScore) : null;
        }

        public String getWinner() {
            return winner;
        }
    }

    /**
     * The set score row the timeline mapper adds when a set closes, with the visit that closed it.
     * legNumber (the leg counter at the close) and the closing visit's own player ids, the same
     * as getScore()'s, are not kept.
     */
    public static class SetScoreItem extends PeriodScoreItem {

        private final DartScoreItem score;

        public SetScoreItem(int legNumber, String setNumber, Integer homeScore, Integer awayScore, String result,
                            DartScoreItem score, String homePlayerId, String awayPlayerId,
                            String scoreHomePlayerId, String scoreAwayPlayerId) {
            // The result argument becomes PeriodScoreItem's winner, so getWinner returns it. The
            // type stays 8.
            super(setNumber, homeScore, awayScore, result, homePlayerId, awayPlayerId);
            this.score = score;
        }

        public DartScoreItem getScore() {
            return score;
        }
    }

    /**
     * A row wrapping a betting item: odds (type 14) or a banner (type 15).
     */
    public static class ContentItem extends PlayerSummary {

        private final BettingOdds content;

        public ContentItem(int type, BettingOdds content) {
            // A betting row carries no player ids, so both are null. type is passed on without a
            // check.
            super(type, null, null);
            this.content = content;
        }

        public BettingOdds getContent() {
            return content;
        }
    }

    /**
     * The betting rows MatchRepository builds from the picked odds.
     */
    public static class BettingItem extends ContentItem {

        public BettingItem(int type, BettingOdds odds) {
            // Adds nothing to ContentItem. The caller picks 14 or 15 as the type.
            super(type, odds);
        }
    }

    /**
     * The no-data row, added when the timeline gives no rows.
     */
    public static class EmptyItem extends PlayerSummary {

        public EmptyItem() {
            // Type 7 with no player ids.
            super(7, null, null);
        }
    }
}
