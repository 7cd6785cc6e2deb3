/*
 * Turns the totals in a stored match timeline into rows that compare home and away statistics side
 * by side. loadStatistics fetches the timeline through the shared timeline store and reports
 * either a list of rows or the store's error text to a StatisticsCallback. Each row pairs a
 * localized title with both values as strings and a leader marker from compareResult, and a blank
 * row closes the list. The class is reached through one lazily created shared instance.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import app.repository.TimelineRepository;

import app.support.StringUtils;

import app.data.model.Stat;

import app.analytics.R_strings;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.Competitor;
import tv.pdc.pdclib.database.entities.obraria.SportEventTimeline;
import tv.pdc.pdclib.database.entities.obraria.Statistics;
import tv.pdc.pdclib.database.entities.obraria.Totals;

public class StatisticsRepository {

    private Context context;
    private TimelineRepository timelineStore;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile StatisticsRepository instance;

    public StatisticsRepository(Context context) {
        this.context = context;
        timelineStore = TimelineRepository.getInstance(context);
    }

    /**
     * Only the first Context passed is used to build the instance; later calls return it whatever
     * context they pass.
     */
    public static StatisticsRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsRepository.class) {
                if (instance == null) {
                    instance = new StatisticsRepository(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void loadStatistics(String timelineId, StatisticsCallback provider) {

        timelineStore.getTimeline(timelineId, new TimelineRepository.TimelineListener() {
            @Override
            public void onSuccess(SportEventTimeline response) {

                // Stats

                List<Stat> items = new ArrayList<>(0);
                Statistics rStats = response.getStatistics();

                if (rStats == null) {
                    provider.onStatistics(items);
                    return;
                }

                Totals totals = rStats.getTotals();
                if (totals == null) {
                    provider.onStatistics(items);
                    return;
                }

                List<Competitor> competitors = totals.getCompetitors();

                // List position does not decide the role: a competitor qualified "home" becomes
                // home and any other becomes away. If both say "home", the away slot stays null;
                // if neither does, the home slot stays null. Either way no rows are added. Both
                // qualifiers must be non-null.
                if (competitors.size() == 2) {
                    Competitor competitorHome = null;
                    Competitor competitorAway = null;
                    boolean isHome = competitors.get(0).getQualifier().equals("home");
                    if (isHome) {
                        competitorHome = competitors.get(0);
                    } else {
                        competitorAway = competitors.get(0);
                    }
                    boolean isAway = competitors.get(1).getQualifier().equals("home");
                    if (isAway) {
                        competitorHome = competitors.get(1);
                    } else {
                        competitorAway = competitors.get(1);
                    }

                    if (competitorHome != null && competitorAway != null) {
                        Statistics statsHome = competitorHome.getStatistics();
                        Statistics statsAway = competitorAway.getStatistics();
                        // Eight fixed rows in this order, each with its leader, then one empty row
                        // whose title, values and marker are all "".
                        String title = context.getString(R_strings.average3Darts);
                        items.add(createStatItem(title, statsHome.getAverage3Darts(), statsAway.getAverage3Darts(), compareResult(statsHome.getAverage3Darts(), statsAway.getAverage3Darts())));
                        title = context.getString(R_strings.scores180s);
                        items.add(createStatItem(title, statsHome.getScores180s(), statsAway.getScores180s(), compareResult(statsHome.getScores180s(), statsAway.getScores180s())));
                        title = context.getString(R_strings.scores140sPlus);
                        items.add(createStatItem(title, statsHome.getScores140sPlus(), statsAway.getScores140sPlus(), compareResult(statsHome.getScores140sPlus(), statsAway.getScores140sPlus())));
                        title = context.getString(R_strings.scores100sPlus);
                        items.add(createStatItem(title, statsHome.getScores100sPlus(), statsAway.getScores100sPlus(), compareResult(statsHome.getScores100sPlus(), statsAway.getScores100sPlus())));
                        title = context.getString(R_strings.highestCheckout);
                        items.add(createStatItem(title, statsHome.getHighestCheckout(), statsAway.getHighestCheckout(), compareResult(statsHome.getHighestCheckout(), statsAway.getHighestCheckout())));
                        title = context.getString(R_strings.checkouts100sPlus);
                        items.add(createStatItem(title, statsHome.getCheckouts100sPlus(), statsAway.getCheckouts100sPlus(), compareResult(statsHome.getCheckouts100sPlus(), statsAway.getCheckouts100sPlus())));
                        title = context.getString(R_strings.checkouts);
                        items.add(createStatItem(title, statsHome.getCheckouts(), statsAway.getCheckouts(), compareResult(statsHome.getCheckouts(), statsAway.getCheckouts())));
                        title = context.getString(R_strings.checkoutPercentage);
                        items.add(createStatItem(title, statsHome.getCheckoutPercentage(), statsAway.getCheckoutPercentage(), compareResult(statsHome.getCheckoutPercentage(), statsAway.getCheckoutPercentage())));
                        items.add(createStatItem("", "", "", ""));
                    }
                }

                provider.onStatistics(items);
            }

            @Override
            public void onError(String error) {
                provider.onError(error);
            }
        });

    }


    /**
     * Both values are turned to text with StringUtils.toStringSafe; the leader marker is stored as
     * given.
     */
    private Stat.Entry createStatItem(String title, Object statsHome, Object statsAway, String statusLeader) {
        return new Stat.Entry(title, StringUtils.toStringSafe(statsHome), StringUtils.toStringSafe(statsAway), statusLeader);
    }

    /**
     * Returns "pair" when the values are equal, "away" when the away value is greater, and "home"
     * otherwise. Values are compared only when both are Integer, both Double or both Long. Nulls,
     * mixed types or other types give "home". For example, Double 95.5 home against 98.2 away
     * gives "away", Integer 3 against 3 gives "pair", and Integer 3 against Long 3 gives "home".
     */
    private String compareResult(Object statsHome, Object statsAway) {
        String result = "home";
        if (statsHome == null || statsAway == null) {
            return result;
        }
        if (statsHome instanceof Integer && statsAway instanceof Integer) {
            if (((int) statsAway) == ((int) statsHome)) {
                result = "pair";
            } else if (((int) statsAway) > ((int) statsHome)) {
                result = "away";
            }
        } else if (statsHome instanceof Double && statsAway instanceof Double) {
            if (((double) statsAway) == ((double) statsHome)) {
                result = "pair";
            } else if (((double) statsAway) > ((double) statsHome)) {
                result = "away";
            }
        } else if (statsHome instanceof Long && statsAway instanceof Long) {
            if (((long) statsAway) == ((long) statsHome)) {
                result = "pair";
            } else if (((long) statsAway) > ((long) statsHome)) {
                result = "away";
            }
        }
        return result;
    }


    /**
     * Receives either the statistic rows, possibly empty, or the error text passed on from the
     * timeline store.
     */
    public interface StatisticsCallback {
        void onStatistics(List<Stat> items);

        void onError(String error);
    }

}
