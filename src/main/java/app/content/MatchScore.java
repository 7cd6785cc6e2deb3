package app.content;

import kotlin.jvm.internal.Intrinsics;

//Provides access to match score and flag data
public final class MatchScore {

    private final String awayScore;
    private final Boolean awayFlag;
    private final String homeScore;
    private final Boolean homeFlag;
    /**
     * Only the two scores are checked for null. The label and both flags may be null.
     */
    private final String matchLabel;
    //contains match score data including scores, labels and flag values
    public MatchScore(String homeScore, String awayScore, String matchLabel,
                      Boolean homeFlag, Boolean awayFlag) {
        // Parameters run home score, away score, label, home flag, away flag. Swapping the two
        // scores still compiles, since both are String.
        Intrinsics.checkNotNullParameter(homeScore, "homeScore");
        Intrinsics.checkNotNullParameter(awayScore, "awayScore");

        this.awayScore = awayScore;
        this.matchLabel = matchLabel;
        this.homeScore = homeScore;
        this.homeFlag = homeFlag;
        this.awayFlag = awayFlag;

    }
    //returns away team score string
    public final String getAwayScore() {
        return this.awayScore;
    }

    //Returns score label
    public final String getMatchLabel() {
        return this.matchLabel;
    }

    //returns home team score string
    public final String getHomeScore() {
        return this.homeScore;
    }
    //returns away team flag
    public final Boolean getAwayFlag() {
        return this.awayFlag;
    }
    //returns home team flag
    public final Boolean getHomeFlag() {
        return this.homeFlag;
    }
}
