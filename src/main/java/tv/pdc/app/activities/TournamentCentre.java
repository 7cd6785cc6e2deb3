/*
 * Shows a tournament as a set of tabs in a ViewPager, where which tabs appear is decided only
 * after the tournament has been looked up asynchronously. onCreate reads the tournament and season
 * values from the intent, asks ScheduleManager2 for the tournament, and separately checks whether
 * standings exist. The lookup result is posted to the activity handler, where SeasonLoadRunnable
 * may replace the season fields, builds the tabs, creates the pager adapter and links the tabs and
 * pager. tabPageIds maps each tab position to a fixed page code (0 matches, 1 results, 2 news, 3
 * standings, 4 report, 5 competitors), and both buildTabs and the adapter's getItem read it, so
 * tab order and page order stay in step. The activity also handles its fragments' callbacks,
 * opening match detail, news detail, player and browser screens.
 */
package tv.pdc.app.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics;
import app.content.ScheduleManager;
import app.content.ScheduleManager2;
import app.content.StandingsManager;
import app.data.model.BettingOdds;
import app.data.model.MenuItem2;
import app.data.model.NewsBlock;
import app.data.model.NewsListItem;
import app.data.model.RankedItem;
import app.news.HubFragment;
import app.news.listeners.PlaybackListener;
import app.tournament.CompetitorsFragment;
import app.tournament.MatchListingFragment;
import app.tournament.MatchResultsFragment;
import app.tournament.NewsFragment;
import app.tournament.ReportFragment;
import app.tournament.StandingsFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import tv.pdc.app.R;
import tv.pdc.app.fragments.tournament_centre.match_centre.GarreMexActivity;
import tv.pdc.pdclib.database.entities.obraria.CurrentSeason;
import tv.pdc.pdclib.database.entities.obraria.Tournament;

public class TournamentCentre extends androidx.appcompat.app.AppCompatActivity implements MatchListingFragment.OnMatchSelectedListener, PlaybackListener, StandingsFragment.StandingsListener, CompetitorsFragment.OnCompetitorSelectedListener, ReportFragment.OnReportInteractionListener, HubFragment.OnBlueBirdsListInteractionListener {

    /**
     * Holds the activity itself, assigned in onCreate, and is used for managers, strings and
     * toasts.
     */
    private Context context;
    private Handler handler;

    /**
     * Stays null until SeasonLoadRunnable runs after the tournament lookup succeeds.
     */
    private TounrnamentPagerAdapter  pagerAdapter;
    private ViewPager viewPager;
    /**
     * Filled only by buildTabs, one page code per tab in the order the tabs are added; the
     * adapter's page count and page choice come from this list.
     */
    public List<Integer> tabPageIds = new ArrayList<Integer>(0);
    /**
     * Written by the standings callback and read when a page is selected, so it is false until the
     * standings load succeeds with at least one entry.
     */
    public boolean hasStandingsData = false;
    /**
     * Makes the full-table toast appear at most once, and is kept across activity recreation
     * through the saved instance state.
     */
    public boolean fullTableToastShown = false;

    /**
     * Initially taken from the intent; the season id, name and period may later be replaced by the
     * loaded tournament's current season.
     */
    private String tournamentId;
    private String tournamentName;
    private String seasonId;
    private String tournamentPeriod;

    private int tabIndex = 0;

    /**
     * Every optional tab defaults to shown; season flags can hide matches, results and standings,
     * and the tournament's event feed can hide news and report, while competitors is always added
     * last. For example, a season without standings and a feed with tags but no match report gives
     * Matches, Results, News and Competitors, with tabPageIds [0, 1, 2, 5].
     */
    private void buildTabs(TabLayout tabLayout, CurrentSeason season) {
        boolean showMatches = true;
        boolean showResults = true;
        boolean showReport = true;
        boolean showNews = true;
        boolean showStandings = true;

        if( season != null ) {
            showStandings = season.getHasStandings();
            showMatches = season.getHasMatches_count();
            showResults = season.getHasResultCount();
        }

        // This lookup uses ScheduleManager, not ScheduleManager2; if it returns null, the news and
        // report tabs keep their default of shown.
        Tournament tournament = ScheduleManager.getInstance(context).getTournament( tournamentId );
        if( tournament != null ) {
            // News needs a non-empty tag list in the event feed, and the report needs a non-empty
            // match report.
            showNews = (tournament.getEventFeed() != null &&
                    tournament.getEventFeed().getTags() != null &&
                    !tournament.getEventFeed().getTags().isEmpty());
            showReport = (tournament.getEventFeed() != null &&
                    tournament.getEventFeed().getMatchReport() != null &&
                    !tournament.getEventFeed().getMatchReport().isEmpty());
        }

        if(showMatches) {
            String tabName = context.getString(R.string.tab_tournamentcentre_matches);
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
            tabPageIds.add(0);

        }
        if(showResults) {
            String tabName = context.getString(R.string.tab_tournamentcentre_matches_results);
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
            tabPageIds.add(1);
        }
        if(showNews) {
            String tabName = context.getString(R.string.tab_tournamentcentre_news);
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
            tabPageIds.add(2);
        }
        if(showStandings) {
            String tabName = context.getString(R.string.tab_tournamentcentre_standings);
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
            tabPageIds.add(3);
        }
        if(showReport) {
            String tabName = context.getString(R.string.tab_tournamentcentre_report);
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
            tabPageIds.add(4);
        }
        // The competitors tab is added whatever the season and feed contain, so at least one tab
        // always exists after buildTabs.
        String tabName = context.getString(R.string.tab_tournamentcentre_competitors);
        tabLayout.addTab( tabLayout.newTab().setText(tabName) );
        tabPageIds.add(5);
    }

    /**
     * Hands the URL to any app that can view it through ACTION_VIEW.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse( url ));
        startActivity(intent);
    }

    /**
     * Runs with the season id from the intent, because it is called in onCreate before the
     * tournament lookup can replace seasonId.
     */
    private void loadStandingsAvailability() {
        // check whether the season has standings data
        StandingsManager.getInstance(this).loadStandings(seasonId, new StandingsManager.StandingsListener() {

            @Override
            public void onStandingsLoaded(List<RankedItem> standings) {
                // Any non-empty standings list enables the full-table toast; an empty list
                // disables it.
                if(standings.size() > 0) {
                    hasStandingsData = true;
                } else {
                    hasStandingsData = false;
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Only these two exact error messages clear the flag, so any other error leaves
                // its current value unchanged.
                if(errorMessage.equals("feedError") ||
                        errorMessage.equals("none_1@")) {
                    hasStandingsData = false;
                }
            }
        });
    }


    /**
     * Receives the ScheduleManager2 result and keeps the activity and tab layout that the setup
     * work needs.
     */
    private static class TournamentLoadCallback implements ScheduleManager2.TournamentListener {

        TournamentCentre centre;
        TabLayout tabLayout;

        TournamentLoadCallback(TournamentCentre centre, TabLayout tabLayout) {
            this.centre = centre;
            this.tabLayout = tabLayout;
        }

        /**
         * The result is posted to the activity handler so that tab and pager setup happen on the
         * UI thread.
         */
        @Override
        public void onTournamentLoaded(Tournament tournamentToLoad) {
            // Set up the season on the activity's handler thread
            centre.handler.post(new SeasonLoadRunnable(this, tournamentToLoad));
        }

        /**
         * On error nothing is built, so the pager keeps no adapter and no tabs are shown.
         */
        @Override
        public void onError(String errorMessage) {

        }
    }

    /**
     * Does the setup that needs the loaded tournament: it updates the season fields, builds the
     * tabs, attaches the adapter, and links the pager with the tabs.
     */
    private static class SeasonLoadRunnable implements Runnable {

        final private TournamentLoadCallback callback;
        final private Tournament tournament;

        SeasonLoadRunnable(TournamentLoadCallback callback, Tournament tournament) {
            this.callback = callback;
            this.tournament = tournament;
        }

        public void run() {
            // When the tournament has no current season, the intent values stay in place and
            // buildTabs falls back to showing every season-based tab.
            CurrentSeason season = tournament.getCurrentSeason();
            if( season != null ) {
                String seasonId = season.getId();
                // When present, the loaded season's id, name and period replace the ones that came with the intent.
                callback.centre.seasonId = seasonId;
                callback.centre.tournamentName = season.getName();
                callback.centre.tournamentPeriod = season.getPeriod();
            }

            // Tabs must be built before the adapter is set, because getCount reads tabPageIds.
            callback.centre.buildTabs(callback.tabLayout, season);
            // The adapter is an inner class, so it is created through the activity instance and
            // reads that activity's tabPageIds.
            callback.centre.pagerAdapter = callback.centre.new TounrnamentPagerAdapter(
                    callback.centre.getSupportFragmentManager(),
                    callback.centre.tournamentId,
                    callback.centre.seasonId,
                    callback.centre.tournamentName,
                    callback.centre.tournamentPeriod
            );

            callback.centre.viewPager.setAdapter(callback.centre.pagerAdapter);
            // Keeps up to two pages on each side of the current one alive.
            callback.centre.viewPager.setOffscreenPageLimit(2);
            // Passes the same season values again and calls notifyDataSetChanged on the freshly
            // attached adapter.
            callback.centre.pagerAdapter.updateArguments(
                    callback.centre.seasonId,
                    callback.centre.tournamentName,
                    callback.centre.tournamentPeriod
            );

            // These two listeners sync both ways: swiping the pager selects the matching tab, and
            // tapping a tab moves the pager.
            callback.centre.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(callback.tabLayout));
            callback.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(callback.centre.viewPager));
        }
    }

    @Override
    public void onMatchSelected(MenuItem2 item) {
        if(item instanceof MenuItem2.EventDetail) {
            Intent detailIntent = new Intent(this, GarreMexActivity.class);
            MenuItem2.EventDetail detail = ((MenuItem2.EventDetail)item);
            detailIntent.putExtra("match_id", item.title);
            detailIntent.putExtra("season_id", detail.getClock());
            startActivity(detailIntent);
        } else {
            // betting odds entry
            if( item.toViewType() == 14 ) {
                // A wrong cast or a null along the chain is caught and only printed, so a bad
                // betting entry neither opens a page nor logs an event.
                try {
                    BettingOdds.BettingOddsDetail betting = (BettingOdds.BettingOddsDetail)((MenuItem2.EntryItem) item).getEntry();
                    String url = betting.getContent().getUrl();
                    // A null or empty URL skips the browser, but the analytics event is still
                    // logged with that URL value.
                    if (url != null && !url.isEmpty()) {
                        openUrl(url);
                    }

                    // Fire analytics action event
                    String title = "";
                    String odd = "";
                    String bookmaker = "";
                    // Title, odds and bookmaker fall back to empty strings when the content is
                    // null.
                    if( betting.getContent() != null ) {
                        title = betting.getContent().getTitle();
                        bookmaker = betting.getContent().getPrimary();
                        odd = betting.getContent().getOdds();
                    }
                    Analytics.logActionEvent("Tournament Matches", "Betting", url, title, odd, bookmaker);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            // betting banner entry
            } else if( item.toViewType() == 15 ) {
                // Follows the same pattern as the odds entry, but only the title is logged, with
                // empty odds and bookmaker fields.
                try {
                    BettingOdds.BannerContent banner = (BettingOdds.BannerContent)((MenuItem2.EntryItem) item).getEntry();
                    String url = banner.getContent().getUrl();
                    if (url != null && !url.isEmpty()) {
                        openUrl(url);
                    }

                    // Fire analytics action event
                    String title = "";
                    if( banner.getContent() != null ) {
                        title = banner.getContent().getTitle();
                    }
                    Analytics.logActionEvent("Tournament Matches", "Betting Banner", url, title, "", "");
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one fragment per tab by looking up that tab's page code in tabPageIds; each fragment
     * gets the ids and names this adapter holds.
     */
    public class TounrnamentPagerAdapter extends FragmentPagerAdapter {

        String tournamentId;
        String seasonId;
        String tournamentPeriod;
        String tournamentName;

        public TounrnamentPagerAdapter(FragmentManager fm, String tournamentId, String seasonId, String tournamentName, String tournamentPeriod) {
            super(fm);
            this.tournamentId = tournamentId;
            this.tournamentName = tournamentName;
            this.tournamentPeriod = tournamentPeriod;
            this.seasonId = seasonId;
        }

        @Override
        public int getCount() {
            // Returns zero until buildTabs has run.
            return tabPageIds.size();
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            // A position past the list or an unknown code falls back to the match listing. For
            // example, with tabPageIds [0, 1, 3, 5], position 2 reads code 3 and builds a
            // StandingsFragment for seasonId.
            if( tabPageIds.size() > i) {
                switch(tabPageIds.get(i)) {
                    case 0: {fragment = MatchListingFragment.newInstance(tournamentId, seasonId, tournamentName, tournamentPeriod); break; }
                    case 1: {fragment = MatchResultsFragment.newInstance( tournamentId, seasonId, tournamentName, tournamentPeriod ); break; }
                    case 2: { fragment = NewsFragment.newInstance(tournamentId); break; }
                    case 3: { fragment = StandingsFragment.newInstance(seasonId); break; }
                    case 4: { fragment = ReportFragment.newInstance(tournamentId); break; }
                    case 5: { fragment = CompetitorsFragment.newInstance(seasonId); break; }
                    default: {fragment = MatchListingFragment.newInstance(tournamentId, seasonId, tournamentName, tournamentPeriod); break;}
                }
            } else {
                fragment = MatchListingFragment.newInstance(tournamentId, seasonId, tournamentName, tournamentPeriod);
            }
            return fragment;
        }

        /**
         * The new values affect only fragments created after this call, because getItemPosition is
         * not overridden and existing pages are kept.
         */
        public void updateArguments(String seasonId, String tournamentName, String tournamentPeriod) {
            this.seasonId = seasonId;
            this.tournamentName = tournamentName;
            this.tournamentPeriod = tournamentPeriod;
            notifyDataSetChanged();
        }
    }

    /**
     * Standing selections have no action in this activity.
     */
    @Override
    public void onStandingSelected(RankedItem item) {

    }

    @Override
    public void onUpdate(NewsListItem item, int position, int viewType) {
        if(viewType == 12) {
            Intent newsDetail = new Intent(this, TournamentNewsDetailActivity.class);
            newsDetail.putExtra("position", position);
            newsDetail.putExtra("sport_radar_id", (item).getNewsFeed().getSport_radar_id());
            startActivity(newsDetail);
        }
    }

    /**
     * Selections from the hub list have no action in this activity.
     */
    @Override
    public void onBlueBirdSelected(NewsBlock item) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_centre);

        // Created on the UI thread; both the season setup and the delayed toast are posted to it.
        handler = new Handler();

        // The theme must provide an action bar, because the result is used without a null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_tournament);

        context = this;
        // Missing extras leave these fields null; tournamentId is used for both tournament
        // lookups.
        tournamentId = getIntent().getStringExtra("tournament_id");
        seasonId = getIntent().getStringExtra("season_id");
        tournamentName = getIntent().getStringExtra("tournament_name");
        tournamentPeriod = getIntent().getStringExtra("tournament_period");

        viewPager = (ViewPager) findViewById(R.id.container);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Tabs and the adapter appear only after this lookup calls back, so the pager is empty
        // until then.
        ScheduleManager2.getInstance(context).findTournament( tournamentId, new TournamentLoadCallback(this, tabLayout) );
        // Runs at the same time as the tournament lookup, and either may finish first.
        loadStandingsAvailability();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only index 3 has a reaction; every other page selection does nothing here.
                switch(i) {
                    case 3:
                        if( hasStandingsData ) {
                            // The once-only flag is checked when the delayed runnable runs, so
                            // several selections within the 200 ms delay still show at most one
                            // toast.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if( !fullTableToastShown ) {
                                        Toast.makeText( context, context.getString(R.string.rotate_for_full_table), Toast.LENGTH_SHORT ).show();
                                        fullTableToastShown = true;
                                    }
                                }
                            }, 200 );
                        }
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tournament_centre, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Opens the settings screen from the action bar menu.
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivity( settingsIntent );
            return true;
        }

        if( id == android.R.id.home ) {
            // The home arrow behaves like the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // Restoring the flag stops the toast from appearing again after the activity is recreated,
        // for example on rotation.
        fullTableToastShown = inState.getBoolean("display_toast_status");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same key that onRestoreInstanceState reads.
        outState.putBoolean("display_toast_status", fullTableToastShown);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen-view events are paired through onStart and onStop, using a fixed screen name.
        Analytics.logScreenViewedFlagged( "Tournament Centre", null, true );
    }

    @Override
    public void onStop() {
        super.onStop();
        Analytics.logScreenViewed( "Tournament Centre", null );
    }

    @Override
    public void onCompetitorSelected(String competitorId) {
        // A null or empty competitor id is ignored; otherwise the players screen opens with the id
        // and the source "competitor_list".
        if(competitorId != null && !competitorId.isEmpty()) {
            Intent intent = new Intent(this, PlayersActivity.class);
            intent.putExtra("player_id", competitorId);
            intent.putExtra("from", "competitor_list");
            startActivity(intent);
        }
    }
}
