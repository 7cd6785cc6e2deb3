/*
 * Hosts a three-page match screen (scores, stats, players) in a ViewPager kept in step with a
 * TabLayout, plus a score bar that slides up from below the screen. The match and season ids come
 * from the launching intent and are handed to each page fragment. loadMatchHeader fills the score
 * bar from the match repository on every resume and on every DataRefreshEvent received while
 * started, replacing any earlier subscription. The bar is always shown on pages other than the
 * first; on the first page it follows the last visibility the scores fragment reported through
 * onScoreBarVisibilityChanged. Player and betting clicks from the fragments open the players
 * screen or an external URL.
 */
package tv.pdc.app.fragments.tournament_centre.match_centre;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics;
import app.content.DisplayMode;
import app.content.MatchRepository;
import app.content.PlayerListRepository;
import app.data.model.BettingOdds;
import app.data.model.Player;
import app.data.model.PlayerSummary;
import app.data.model.Stat;
import app.events.DataRefreshEvent;
import app.support.ColorUtils;
import app.support.ImageLoadHelper;

import io.reactivex.Single;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import tv.pdc.app.R;
import tv.pdc.app.activities.PlayersActivity;
import tv.pdc.app.activities.SettingsActivity;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.widget.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Manages tabs
 */
public class GarreMexActivity extends AppCompatActivity implements MC_ScoresFragment.ScoreBarListener, MatchStatsFragment.OnStatClickListener, MatchPlayersFragment.OnPlayerClickListener, MC_ScoresFragment.ScoreBettingListener {


    private ViewPager viewPager;
    private GarreMexPagerAdapter pagerAdapter;
    /**
     * Stays null unless the intent carries "match_id"; it is passed unchanged to the fragments,
     * the repository and the analytics bundle.
     */
    private String matchId = null;
    private Context context;
    private MatchRepository matchRepository;
    private Handler handler;
    private View scoreBar;
    /**
     * Distance in pixels that the bar is moved down to hide it. It is set on the first pre-draw in
     * bindViews and stays zero before then.
     */
    private int scoreBarOffset;
    private PlayerListRepository playerRepository;
    /**
     * The current header subscription; loadMatchHeader disposes it before replacing it, and
     * onDestroy disposes it.
     */
    private io.reactivex.disposables.Disposable headerDisposable;

    // Score bar layout
    private TextView homeMainScore;
    private TextView homeTotalScore;
    private TextView homeAbbreviation;
    private TextView awayAbbreviation;
    private TextView awayTotalScore;
    private TextView awayMainScore;
    private CircleImageView homePicture;
    private CircleImageView awayPicture;
    /**
     * Read only when "match_id" is present, so it may be null even if the intent holds a season
     * id; only the scores fragment receives it.
     */
    private String seasonId;
    /**
     * Guards scoreBarShown, which is read and written only through isScoreBarVisible and
     * setScoreBarVisibleFlag.
     */
    private Object lock = new Object();
    /**
     * Last visibility applied by setScoreBarVisible, compared against so the bar only animates on
     * a change; false matches the hidden starting position set in bindViews.
     */
    private boolean scoreBarShown = false;
    /**
     * Last visibility reported by the scores fragment; it is restored when the user pages back to
     * page 0.
     */
    private boolean scoreBarDefault = false;

    /**
     * Returns a boxed Boolean so setScoreBarVisible can compare it with equals.
     */
    public Boolean isScoreBarVisible() {
        Boolean flag;

        synchronized (lock) {
            flag = scoreBarShown;
        }

        return flag;
    }

    public void setScoreBarVisibleFlag(boolean flag) {
        synchronized (lock) {
            scoreBarShown = flag;
        }
    }

    /**
     * Caches the score bar's child views and must run after scoreBar is found. Once the bar is
     * measured it also places the bar hidden below its resting position.
     */
    private void bindViews() {
        // Main score
        homeMainScore = (TextView) scoreBar.findViewById(R.id.home_main_score);
        homeTotalScore = (TextView) scoreBar.findViewById(R.id.home_tv_total_score);
        homeAbbreviation = (TextView) scoreBar.findViewById(R.id.home_abbreviation);
        awayAbbreviation = (TextView) scoreBar.findViewById(R.id.away_abbreviation);
        awayTotalScore = (TextView) scoreBar.findViewById(R.id.away_tv_total_score);
        awayMainScore = (TextView) scoreBar.findViewById(R.id.away_main_score);

        // Player picture
        homePicture = (CircleImageView) scoreBar.findViewById(R.id.home_player_picture);
        awayPicture = (CircleImageView) scoreBar.findViewById(R.id.away_player_picture);

        final float margin = ColorUtils.dpToPx(this, 10.0F);
        // The height is only known after layout, so the offset is taken on the first pre-draw and
        // the listener removes itself to run once. For example, a 150 px bar with a margin that
        // converts to 30 px gives an offset of 180 and the bar starts 180 px down.
        scoreBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                scoreBar.getViewTreeObserver().removeOnPreDrawListener(this);
                scoreBarOffset = (int) (scoreBar.getHeight() + margin);
                scoreBar.setTranslationY(scoreBarOffset);
                // Returning true lets this frame draw with the new translation.
                return true;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garremex);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tab_tournamentcentre_matches);

        Intent intent = getIntent();
        context = this;
        handler = new Handler();
        // Without this extra both matchId and seasonId stay null.
        if (intent.hasExtra("match_id")) {
            matchId = intent.getStringExtra("match_id");
            seasonId = intent.getStringExtra("season_id");
        }

        matchRepository = MatchRepository.getInstance(this);
        playerRepository = PlayerListRepository.getInstance(context);
        scoreBar = findViewById(R.id.view_mc_score_bar);
        // Must come before the pager setup, because page changes call setScoreBarVisible, which
        // uses scoreBar and scoreBarOffset.
        bindViews();

        // Create the adapter that will return a fragment for each of the three
        // primary sections of the activity.
        pagerAdapter = new GarreMexPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps every page fragment alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // These two listeners link the tabs and the pager both ways: swiping moves the tab
        // indicator and tapping a tab changes the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                // Page 0 is the scores list, which decides the bar itself through
                // onScoreBarVisibilityChanged; every other page forces the bar up.
                if (pageIndex != 0) {
                    GarreMexActivity.this.setScoreBarVisible(true);
                } else {
                    GarreMexActivity.this.setScoreBarVisible(scoreBarDefault);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_matches, menu);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so refresh events only reach this activity
        // between start and stop.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        Bundle bundle = new Bundle();
        if(matchId != null){
            bundle.putString("match_id", matchId);
        }
        // The bundle carries match_id only when it is known; otherwise an empty bundle is logged.
        Analytics.logScreenViewedFlagged( "Match Centre", bundle, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        Analytics.logScreenViewed("Match Centre", null);
    }

    @Override
    protected void onDestroy() {
        if (headerDisposable != null) {
            headerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DataRefreshEvent event) {
        loadMatchHeader();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The Up arrow behaves exactly like the back button.
            onBackPressed();
            return true;
        }

        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    private void loadMatchHeader() {

        // Disposing the earlier subscription first keeps resumes and refresh events from stacking
        // several subscribers that all write into the bar.
        if (headerDisposable != null) {
            headerDisposable.dispose();
        }
        // The repository is queried off the main thread and results are delivered on the main
        // thread, where the views are updated; the season argument is null here, unlike the scores
        // fragment's query.
        headerDisposable = matchRepository.observeAll(null, matchId, false, DisplayMode.NONE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<PlayerSummary>>() {
                    @Override
                    public void accept(List<PlayerSummary> playerSummaries) throws Exception {
                        // Only the first summary of type 4 or 5 is used; it is cast to
                        // PlayerStats, and the loop stops there. If no such entry exists, the bar
                        // keeps its previous text and pictures.
                        if (playerSummaries != null && playerSummaries.size() > 0) {
                            for(int i =0;i< playerSummaries.size();i++) {
                                if (playerSummaries.get(i).getType() == 4 || playerSummaries.get(i).getType() == 5) {
                                    PlayerSummary.PlayerStats stats = (PlayerSummary.PlayerStats) playerSummaries.get(i);
                                    if (stats != null) {
                                        homeMainScore.setText(stats.getHomeMainScore());
                                        homeTotalScore.setText(stats.getHomeTotalScore());
                                        homeAbbreviation.setText(stats.getHomeAbbreviation());

                                        awayAbbreviation.setText(stats.getAwayAbbreviation());
                                        awayTotalScore.setText(stats.getAwayTotalScore());
                                        awayMainScore.setText(stats.getAwayMainScore());
                                        // Player ids are converted through PlayerFeed before the
                                        // picture lookup in loadPicture.
                                        GarreMexActivity.this.loadPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.homePlayerId), homePicture);
                                        GarreMexActivity.this.loadPicture(PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(stats.awayPlayerId), awayPicture);
                                    }
                                    break;
                                }
                            }

                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    // Errors are ignored, so the bar keeps whatever it last showed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The header loads on every resume, in addition to refresh events received while started.
        loadMatchHeader();
    }

    private void loadPicture(String playerId, final CircleImageView target) {
        // A tag on the image view is used directly as the image URL and must be a String, or the
        // cast below throws. Without a tag, the picture comes from the player repository's feed.
        Object image = target.getTag();
        if (image == null) {
            // load picture from playerlist
            Single single = playerRepository.getPlayerFeedSingle(playerId);
            // The feed is fetched on an io thread and delivered on the main thread; success loads
            // the feed's image and any error sets the fallback drawable.
            new io.reactivex.disposables.CompositeDisposable().add(
                    single.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(
                                    new io.reactivex.functions.Consumer<PlayerFeed>() {
                                        public void accept(PlayerFeed feed) throws Exception {
                                            GarreMexActivity.this.decodePicture(target, feed);
                                        }
                                    },
                                    new io.reactivex.functions.Consumer<Throwable>() {
                                        public void accept(Throwable throwable) throws Exception {
                                            GarreMexActivity.this.showFallbackPicture(target, throwable);
                                        }
                                    }));
        } else {
            ImageLoadHelper.loadCircleImage(context, target, (String) image, R.drawable.ic_player_fallbacksmall, 100, 100);
        }
    }

    /**
     * Uses the same fallback drawable and 100 by 100 size as the tagged-image branch in
     * loadPicture.
     */
    private void decodePicture(CircleImageView target, PlayerFeed item) throws Exception {
        ImageLoadHelper.loadCircleImage(context, target, item.getImage(), R.drawable.ic_player_fallbacksmall, 100, 100);
    }

    private void showFallbackPicture(CircleImageView target, Throwable throwable) throws Exception {
        target.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_player_fallbacksmall));
    }

    /**
     * Hands the URL to any activity that can view it; startActivity throws
     * ActivityNotFoundException if none can, which the try blocks in onBettingSelected catch.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Stat clicks from the stats page have no effect.
     */
    @Override
    public void onStatClick(Stat stat) {

    }

    @Override
    public void onPlayerClick(Player player) {

        // Only MatchPlayer instances navigate, and only when their id is non-empty; other clicks
        // do nothing.
        if (player instanceof Player.MatchPlayer) {
            Player.MatchPlayer mcPlayer = (Player.MatchPlayer) player;
            // Get player id
            String playerId = mcPlayer.getPlayerId();

            if (!playerId.isEmpty()) {
                Intent intent = new Intent(this, PlayersActivity.class);
                intent.putExtra("player_id", playerId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBettingSelected(PlayerSummary summary) {

        // Check what was selected
        if (summary.getType() == 14) {
            // open betting
            try {
                PlayerSummary.BettingItem s = (PlayerSummary.BettingItem) summary;
                BettingOdds.BettingOddsDetail detail = (BettingOdds.BettingOddsDetail) s.getContent();
                // The URL is opened before the event is logged; a null or empty URL opens nothing
                // and is logged as "".
                String url = detail.getOffer().getUrl();
                if (url != null && !url.isEmpty()) {
                    openUrl(url);
                } else {
                    url = "";
                }

                String arg1 ="";
                String arg2 ="";
                String arg3 ="";

                if (detail.getOffer() != null) {
                    arg1 = detail.getOffer().getTitle();
                    arg2 = detail.getOffer().getPrimary();
                    arg3 = detail.getOffer().getOdds();
                }
                // The odds value (arg3) is passed before the primary text (arg2), so the logging
                // call receives title, odds, primary in that order.
                Analytics.logActionEvent("Match Scores", "Betting", url, arg1, arg3, arg2);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (summary.getType() == 15) {
            // Open betting
            try {
                PlayerSummary.BettingItem s = (PlayerSummary.BettingItem) summary;
                BettingOdds.BannerContent detail = (BettingOdds.BannerContent) s.getContent();

                String url = detail.getOffer().getUrl();
                if (url != null && !url.isEmpty()) {
                    openUrl(url);
                } else {
                    url = "";
                }

                String arg1 ="";

                if (detail.getOffer() != null) {
                    arg1 = detail.getOffer().getTitle();
                }
                // Banner clicks log only the URL and the title, with the other two fields empty;
                // failures in this branch are swallowed silently.
                Analytics.logActionEvent("Match Scores", "Betting Banner", url, arg1, "", "");

            } catch (Exception e) {
                // Does nothing
            }
        }
    }

    /**
     * Called by the scores fragment on scroll. The value is stored as the page 0 default as well
     * as applied at once, even while another page is showing.
     */
    @Override
    public void onScoreBarVisibilityChanged(Boolean visibility) {
        scoreBarDefault = visibility;
        setScoreBarVisible(visibility);
    }

    /**
     * Slides the bar to translation 0 to show it or to scoreBarOffset to hide it, animating only
     * on a change. For example, with the flag false, a call with true animates up and sets the
     * flag; a second call with true does nothing visible.
     */
    private void setScoreBarVisible(Boolean visibility) {

        if (visibility) {
            // Only animate when visibility changes
            if (!isScoreBarVisible().equals(visibility)) {
                scoreBar.animate().translationY(0.0F).start();
            }

        } else {
            // Only animate when visibility changes
            if (!isScoreBarVisible().equals(visibility)) {
                scoreBar.animate().translationY(scoreBarOffset).start();
            }
        }

        setScoreBarVisibleFlag(visibility);
    }

    /**
     * Garremex pager adapter
     */
    public class GarreMexPagerAdapter extends FragmentPagerAdapter {

        public GarreMexPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Get a fragment at the specified position
         *
         * @param position The position of the fragment
         * @return The fragment for that page
         */
        @Override
        public Fragment getItem(int position) {
            // Position 0 is scores, 1 stats and 2 players. The default branch is not reached while
            // getCount() returns 3, so the two methods must change together.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = MC_ScoresFragment.newInstance(seasonId, matchId);
                    break;

                case 1:
                    fragment = MatchStatsFragment.newInstance(matchId);
                    break;

                case 2:
                    fragment = MatchPlayersFragment.newInstance(matchId);
                    break;

                default:
                    // The section number is one-based, so position 3 would show section 4.
                    fragment = GarreMexActivity.SectionFragment.newInstance(position + 1);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Shows one label built from the section_format string and its section number; it is only
     * created by the default branch of getItem.
     */
    public static class SectionFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static GarreMexActivity.SectionFragment newInstance(int sectionNumber) {
            GarreMexActivity.SectionFragment fragment = new GarreMexActivity.SectionFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public SectionFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_matches, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.section_label);
            // getArguments() must be non-null here, which holds only when the fragment was created
            // through newInstance.
            textView.setText(getString(R.string.section_format, getArguments().getInt(ARG_SECTION_NUMBER)));
            return rootView;
        }
    }
}
