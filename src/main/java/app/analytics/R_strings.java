/*
 * Maps the string resource ids the screens need onto short static names, grouped by screen. The
 * class holds only constants and can't be instantiated, so callers read the fields directly.
 */
package app.analytics;

import tv.pdc.app.R;

/**
 * The string resource ids the content managers read under short names.
 */
public final class R_strings {

    /**
     * Private so the class is never instantiated; only its static fields are meant to be read.
     */
    private R_strings() {
    }

    // match status labels (match centre)
    public static final int statusLive = R.string.status_live;
    /**
     * Each field is the resource id, not the text; callers still resolve it through a Context to
     * get the localized string.
     */
    public static final int statusNotStarted = R.string.status_not_started;
    public static final int statusClosed = R.string.status_closed;
    public static final int statusCanceled = R.string.status_canceled;
    public static final int statusDelayed = R.string.status_delayed;
    public static final int statusEnded = R.string.status_ended;
    public static final int statusPostponed = R.string.status_postponed;
    public static final int legLabel = R.string.leg_label;

    // schedule status labels (tournament centre)
    public static final int schedule_canceled = R.string.schedule_canceled;
    /**
     * The schedule labels point at their own resources, separate from the match status labels
     * above, so the two screens can word one status differently.
     */
    public static final int schedule_closed = R.string.schedule_closed;
    public static final int schedule_delayed = R.string.schedule_delayed;
    public static final int schedule_ended = R.string.schedule_ended;
    public static final int schedule_live = R.string.schedule_live;
    public static final int schedule_not_started = R.string.schedule_not_started;
    public static final int schedule_postponed = R.string.schedule_postponed;
    /**
     * sch_live_matches heads the live matches section; the three round labels follow it.
     */
    public static final int sch_live_matches = R.string.sch_live_matches;
    public static final int sch_final = R.string.sch_final;
    public static final int sch_semifinal = R.string.sch_semifinal;
    public static final int sch_quarterfinal = R.string.sch_quarterfinal;

    // round names (tournaments tab)
    public static final int p = R.string.sch_final;
    /**
     * Together with p, the fields r and q hold the same ids as sch_final, sch_semifinal and
     * sch_quarterfinal, so both screens show identical round texts.
     */
    public static final int r = R.string.sch_semifinal;
    public static final int q = R.string.sch_quarterfinal;

    // tournaments tab section titles: singular and plural
    public static final int m = R.string.tournaments_past_single;
    /**
     * m and n, e and f, g and h each pair a singular section title with its plural form.
     */
    public static final int n = R.string.tournaments_past_plural;
    public static final int e = R.string.tournaments_current_single;
    public static final int f = R.string.tournaments_current_plural;
    public static final int g = R.string.tournaments_future_single;
    public static final int h = R.string.tournaments_future_plural;

    // standings
    public static final int arena_group = R.string.arena_group;

    // match statistics
    public static final int average3Darts = R.string.stat_average_3_darts;
    /**
     * Each statistics field below is the id of one statistic row's label.
     */
    public static final int scores180s = R.string.stat_scores_180s;
    public static final int scores140sPlus = R.string.stat_scores_140s_plus;
    public static final int scores100sPlus = R.string.stat_scores_100s_plus;
    public static final int highestCheckout = R.string.stat_highest_checkout;
    public static final int checkouts100sPlus = R.string.stat_checkouts_100s_plus;
    public static final int checkouts = R.string.stat_checkouts;
    public static final int checkoutPercentage = R.string.stat_checkout_percentage;

    // hub
    public static final int betting_header = R.string.betting_header;
}
