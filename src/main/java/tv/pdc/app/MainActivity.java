package tv.pdc.app;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.Single;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.repository.ConfigRepository;
import app.repository.NewsFeedRepository;
import app.repository.PlayerRepository;

import io.reactivex.disposables.CompositeDisposable;

import app.data.model.BettingOdds;
import app.data.model.FeedEntry;
import app.data.model.HubItem;
import app.data.model.NewsBlock;
import app.data.model.NewsListItem;
import app.data.model.PlayerSummary;

import app.content.AdManager;
import app.content.MatchRepository;
import app.content.NewsRepository;
import app.content.PlayerListRepository;

import app.news.HubFragment;
import app.news.NewsFragment;
import app.tv.section.HomeFeedFragment;
import app.news.PlayersFragment;
import app.news.TicketsFragment;
import app.news.TournamentsFragment;

import app.adapter.HubAdapter;

import app.analytics.Analytics;
import app.analytics.PlayerPaths;
import app.analytics.RefreshTimer;

import app.news.listeners.PlaybackListener;

import app.location.LocationPermissionPrompt;


import tv.pdc.app.activities.NewsDetailActivity;
import tv.pdc.app.activities.PlayersActivity;
import tv.pdc.app.activities.SettingsActivity;
import tv.pdc.app.activities.TournamentCentre;
import tv.pdc.app.activities.TournamentNewsDetailActivity;
import tv.pdc.app.activities.TrendingNewsDetailActivity;
import tv.pdc.app.fragments.hub.OrderOfMeritActivity;
import tv.pdc.app.fragments.hub.ProTourOrderOfMeritActivity;
import tv.pdc.app.fragments.tournament_centre.match_centre.GarreMexActivity;
import tv.pdc.app.quiz.QuizActivity;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.PlayerFeed;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.Competitor;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;

/**
 * Single host activity for the bottom-navigation tabs. Each tab fragment is shown in
 * R.id.pdc_main_content under a fixed tag ("HubTab", "NewsTab", "PlayersTab", "PDCTvTab",
 * "TicketsTab", "TournamentsTab"), and taps coming from the fragments' listener interfaces are
 * routed to detail activities. Notification extras and deep links are read in onCreate.
 */
public class MainActivity extends AppCompatActivity
        implements PlaybackListener,
        HubFragment.OnTvInteractionListener,
        TournamentsFragment.OnTournamentInteractionListener,
        PlayersFragment.OnPlayerListInteractionListener,
        HubFragment.OnBlueBirdsListInteractionListener {
    private FragmentManager fragmentManager;
    private Handler handler;
    private MatchRepository matchRepository;
    private RefreshTimer refreshTimer;
    private AdManager adManager;
    private BottomNavigationView navigationView;
    private int primaryColor;
    private AdManager consentManager;
    private PlayerListRepository playerFeedRepository;

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.navigation_hub:
                    showHubTab();
                    return true;
                case R.id.navigation_tournaments:
                    showTournamentsTab();
                    return true;
                case R.id.navigation_tv:
                    showPdcTvTab();
                    return true;
                case R.id.navigation_news:
                    showNewsTab();
                    showAppPrompt();
                    return true;
                case R.id.navigation_tickets:
                    showTicketsTab();
                    return true;
            }
            return false;
        }
    };

    /**
     * Looks up the PlayerFeed for playerId off the calling path and reports through imageCallback.
     * A null id fails at once without a lookup. A null callback is tolerated on every path.
     */
    private void resolvePlayerId(String playerId, HubAdapter.ImageCallback imageCallback) {
        if (playerId != null) {
            Single<PlayerFeed> playerFeedSingle = playerFeedRepository.getPlayerFeedSingle(playerId);

            CompositeDisposable subscriber = new CompositeDisposable();
            subscriber.add(playerFeedSingle
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(feed -> handlePlayerResolved(imageCallback, feed), error -> handlePlayerResolveError(imageCallback, error)));
        } else if (imageCallback != null) {
            imageCallback.onPlayerFailed();
        }
    }

    private static void handlePlayerResolved(HubAdapter.ImageCallback imageCallback, PlayerFeed feed) throws Exception {
        // The callback gets the id stored in the feed, not the id that was looked up.
        if (imageCallback != null) imageCallback.onPlayerIdReady(feed.getPlayerId());
    }

    private static void handlePlayerResolveError(HubAdapter.ImageCallback imageCallback, Throwable error) throws Exception {
        if (imageCallback != null) imageCallback.onPlayerFailed();
    }

    /**
     * Reuses the fragment still registered under "HubTab" when there is one. c(...) is used for an
     * empty container and s(...) when a fragment is already shown. The other tab methods follow
     * the same pattern.
     */
    private void showHubTab() {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.pdc_main_content);
        Bundle arguments = new Bundle();
        HubFragment nextFragment = (HubFragment) fragmentManager.findFragmentByTag("HubTab");

        if (nextFragment == null) {
            nextFragment = HubFragment.newInstance();
        }

        FragmentTransaction transaction = currentFragment == null ?
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.pdc_main_content, nextFragment, "HubTab") :
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.pdc_main_content, nextFragment, "HubTab");

        transaction.commit();
    }

    private void openUrlViaAlias(String url) {
        // This activity is disabled while the link is sent, so the link opens outside the app
        setLauncherAliasState(PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } finally {
            // This must follow every disable. Until it runs, this activity's component, and with it
            // this screen, can't be started.
            setLauncherAliasState(PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
        }
    }

    /**
     * Throws ActivityNotFoundException when nothing handles the URL. The betting callers wrap it
     * in their own catch blocks.
     */
    private void openBrowserUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * matchId is expected in full "sr:sport_event:" form, as built by the callers.
     */
    private void startGarreMex(String matchId) {
        Intent intent = new Intent(this, GarreMexActivity.class);
        intent.putExtra("match_id", matchId);
        startActivity(intent);
    }

    private void showNewsTab() {
        // The consent form is shown on every switch to the news tab while interstitials are
        // enabled, before the tab changes.
        if (consentManager.isInterstitialEnabled()) {
            adManager.showInterstitial(this);
        }
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.pdc_main_content);
        Bundle arguments = new Bundle();
        NewsFragment nextFragment = (NewsFragment) fragmentManager.findFragmentByTag("NewsTab");

        if (nextFragment == null) {
            nextFragment = NewsFragment.newInstance();
        }

        FragmentTransaction transaction = currentFragment == null ?
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.pdc_main_content, nextFragment, "NewsTab") :
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.pdc_main_content, nextFragment, "NewsTab");

        transaction.commitAllowingStateLoss();
    }

    private void showPlayersTab() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.pdc_main_content);
        Bundle arguments = new Bundle();
        PlayersFragment nextFragment = (PlayersFragment) fragmentManager.findFragmentByTag("PlayersTab");

        if (nextFragment == null) {
            nextFragment = PlayersFragment.newInstance();
        }

        FragmentTransaction transaction = currentFragment == null ?
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.pdc_main_content, nextFragment, "PlayersTab") :
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.pdc_main_content, nextFragment, "PlayersTab");

        transaction.commit();
    }

    /**
     * Every case selects its nav item before showing the tab. An unrecognised action only logs its
     * event and shows nothing. onCreate skips showHubTab whenever an action extra is present, so
     * the screen stays empty in that case.
     */
    @SuppressLint("CheckResult")
    private void handleNotificationAction(String action, String value) {
        // Example: action "open_news" logs "Notification Action - open_news".
        String event = "Notification Action - " + action;
        Analytics.logEvent(event);
        switch (action) {
            case "open_hub":
                navigationView.setSelectedItemId(R.id.navigation_hub);
                showHubTab();
                break;
            case "open_news":
                navigationView.setSelectedItemId(R.id.navigation_news);
                showNewsTab();
                if (value != null) {
                    Intent intent = new Intent(this, NewsDetailActivity.class);
                    intent.putExtra("news_id", value);
                    startActivity(intent);
                }
                break;
            case "open_news_list":
                navigationView.setSelectedItemId(R.id.navigation_news);
                showNewsTab();
                break;
            case "open_pdc_tv":
                navigationView.setSelectedItemId(R.id.navigation_tv);
                showPdcTvTab();
                break;
            case "open_tournaments_list":
                navigationView.setSelectedItemId(R.id.navigation_tournaments);
                showTournamentsTab();
                break;
            case "open_match_centre":
                navigationView.setSelectedItemId(R.id.navigation_tournaments);
                showTournamentsTab();
                if (value != null && !value.isEmpty()) {
                    // A value starting with "sr" is kept as is. Otherwise "12345" becomes
                    // "sr:sport_event:12345".
                    String sportEventId = value.startsWith("sr") ? value : "sr:sport_event:" + value;
                    matchRepository.fetchCompetitionId(sportEventId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .firstElement()
                            .observeOn(io.reactivex.schedulers.Schedulers.computation())
                            .subscribe(new io.reactivex.functions.Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // Tournament centre is started first so that match centre
                                    // opens on top of it, and back from the match returns to its
                                    // tournament.
                                    startTournamentCentre(s);
                                    startGarreMex(sportEventId);
                                }
                            }, new io.reactivex.functions.Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                }
                            });
                }
                break;
            case "open_url":
                navigationView.setSelectedItemId(R.id.navigation_hub);
                showHubTab();
                // Only values starting with "https" are opened. A link no app can handle is
                // caught, and the hub tab stays showing.
                if (value != null && !value.isEmpty() && value.startsWith("https")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "open_tournament":
                navigationView.setSelectedItemId(R.id.navigation_tournaments);
                showTournamentsTab();
                // Example: "12" becomes "sr:tournament:12", while an "sr" value is kept as is.
                if (value != null) {
                    String tournamentId = value.startsWith("sr") ? value : "sr:tournament:" + value;
                    startTournamentCentre(tournamentId);
                }
                break;
        }
    }

    private void showPdcTvTab() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.pdc_main_content);
        Bundle arguments = new Bundle();

        HomeFeedFragment nextFragment = (HomeFeedFragment) fragmentManager.findFragmentByTag("PDCTvTab");
        if (nextFragment == null) {
            nextFragment = HomeFeedFragment.newInstance();
        }

        FragmentTransaction transaction = currentFragment == null ?
                getSupportFragmentManager().beginTransaction().add(R.id.pdc_main_content, nextFragment, "PDCTvTab") :
                getSupportFragmentManager().beginTransaction().replace(R.id.pdc_main_content, nextFragment, "PDCTvTab");

        transaction
                .addToBackStack(null)
                .commit();
    }

    private void showTicketsTab() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.pdc_main_content);
        Bundle arguments = new Bundle();
        TicketsFragment nextFragment = (TicketsFragment) fragmentManager.findFragmentByTag("TicketsTab");

        if (nextFragment == null) {
            nextFragment = TicketsFragment.newInstance();
        }

        FragmentTransaction transaction = currentFragment == null ?
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.pdc_main_content, nextFragment, "TicketsTab") :
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.pdc_main_content, nextFragment, "TicketsTab");

        transaction.commit();
    }

    private void startTournamentCentre(String tournamentId) {
        Intent intent = new Intent(this, TournamentCentre.class);
        intent.putExtra("tournament_id", tournamentId);
        startActivity(intent);
    }

    private void showTournamentsTab() {
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.pdc_main_content);
        Bundle arguments = new Bundle();
        TournamentsFragment nextFragment = (TournamentsFragment) fragmentManager.findFragmentByTag("TournamentsTab");

        if (nextFragment == null) {
            nextFragment = TournamentsFragment.newInstance();
        }

        FragmentTransaction transaction = currentFragment == null ?
                getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.pdc_main_content, nextFragment, "TournamentsTab") :
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.pdc_main_content, nextFragment, "TournamentsTab");

        transaction.commit();
    }

    /**
     * Armed by the first back press and cleared 2.5 s later by that press's timer.
     */
    private boolean exitPending = false;

    @SuppressLint("CheckResult")
    private void handleDeepLink() {
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
        if (appLinkData == null) {
            return;
        }
        String appLinkPath = appLinkData.getPath();
        if (PlayerPaths.playerPaths.containsKey(appLinkPath)) {
            openUrlViaAlias(appLinkData.toString());
        } else if (appLinkPath.contains("order-of-merit")) {
            startActivity(new Intent(this, ProTourOrderOfMeritActivity.class));
        } else if (appLinkPath.equals("/news")) {
            navigationView.setSelectedItemId(R.id.navigation_news);
            showNewsTab();
        } else if (appLinkPath.contains("news")) {
            NewsRepository.getInstance(this).subscribeNews(appLinkPath, new NewsFeedRepository.FeedCallback() {
                @Override
                public void onFeed(NewsFeed newsFeed) {
                    // Posted through handler so the tab switch runs on the thread that created
                    // handler, which is the main thread in setupMainComponents.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            navigationView.setSelectedItemId(R.id.navigation_news);
                            showNewsTab();
                        }
                    });
                    String newsId = newsFeed.getNewsId();
                    Intent newsDetail = new Intent(MainActivity.this, NewsDetailActivity.class);
                    newsDetail.putExtra("news_id", newsId);
                    startActivity(newsDetail);
                }

                @Override
                public void onError(String cause) {
                    // If the path can't be resolved to a feed item, the link is sent out of the
                    // app instead.
                    openUrlViaAlias(appLinkData.toString());
                }
            });
        } else if (appLinkPath.equals("/players")) {
            showPlayersTab();
        } else if (appLinkPath.contains("players")) {
            PlayerListRepository.getInstance(this).refreshPlayers(appLinkPath, new PlayerRepository.PlayerListener() {
                @Override
                public void onSuccess(PlayerFeed player) {
                    showPlayersTab();
                    String playerId = player.getPlayerId();
                    Intent playerDetail = new Intent(MainActivity.this, PlayersActivity.class);
                    playerDetail.putExtra("player_id", playerId);
                    startActivity(playerDetail);
                }

                @Override
                public void onError(String cause) {
                    openUrlViaAlias(appLinkData.toString());
                }
            });
        }
    }

    /**
     * fragmentManager and navigationView must be set before any show*Tab or deep-link call, and
     * consentManager must exist before loadAds reads it. The Handler is created here on the main
     * thread for later posts.
     */
    private void setupMainComponents() {
        fragmentManager = getSupportFragmentManager();
        navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationItemSelectedListener(navigationListener);
        primaryColor = ContextCompat.getColor(this, R.color.pdc_blue);
        refreshTimer = RefreshTimer.getInstance(this);
        adManager = new AdManager(this);
        consentManager = new AdManager(this);
        consentManager.showInterstitial(this);
        matchRepository = MatchRepository.getInstance(this);
        playerFeedRepository = PlayerListRepository.getInstance(this);
        handler = new Handler();
        loadAds();
    }

    /**
     * Toggles this class's own component, tv.pdc.app.MainActivity. DONT_KILL_APP keeps the process
     * running across the state change.
     */
    private void setLauncherAliasState(int state) {
        ComponentName componentName = new ComponentName(getPackageName(), "tv.pdc.app.MainActivity");
        Context context = getApplicationContext();
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
    }

    private void loadAds() {
        if (consentManager.isInterstitialEnabled()) {
            adManager.showInterstitial(this);
        }
    }

    @Override
    public void onUpdate(NewsListItem newsFeed, int position, int viewType) {
        // View types: 10 news, 11 trending news, 12 tournament news; kinds 14 and 15 are betting items
        if (viewType == 10) {
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("news_id", newsFeed.getNewsFeed().getNewsId());
            startActivity(intent);
        } else if (viewType == 11) {
            Intent intent = new Intent(this, TrendingNewsDetailActivity.class);
            intent.putExtra("position", position);
            startActivity(intent);
        } else if (viewType == 12) {
            Intent intent = new Intent(this, TournamentNewsDetailActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("sport_radar_id", newsFeed.getNewsFeed().getSport_radar_id());
            startActivity(intent);
        } else if (newsFeed != null && newsFeed.kind == 14) {
            try {
                // A cast or a null offer throws into the catch below, so a malformed promo opens
                // nothing and logs nothing.
                BettingOdds.BettingOddsDetail content = (BettingOdds.BettingOddsDetail) ((NewsListItem.PromoItem) newsFeed).getContent();
                String url = content.getOffer().getUrl();
                if (url != null && !url.isEmpty()) {
                    openBrowserUrl(url);
                } else {
                    // With no URL nothing opens, but the click is still logged with an empty url.
                    url = "";
                }

                String odds = "";
                String primary = "";
                String secondary = "";
                if (content.getOffer() != null) {
                    primary = content.getOffer().getTitle();
                    secondary = content.getOffer().getPrimary();
                    odds = content.getOffer().getOdds();
                }

                // The offer's title is logged as "primary" and its getPrimary() as "secondary".
                Analytics.logActionEvent("News", "Betting", url, primary, odds, secondary);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (newsFeed != null && newsFeed.kind == 15) {
            try {
                BettingOdds.BannerContent content = (BettingOdds.BannerContent) ((NewsListItem.PromoItem) newsFeed).getContent();
                String url = content.getOffer().getUrl();
                if (url != null && !url.isEmpty()) {
                    openBrowserUrl(url);
                } else {
                    url = "";
                }

                String primary = "";
                if (content.getOffer() != null) {
                    primary = content.getOffer().getTitle();
                }

                Analytics.logActionEvent("News", "Betting Banner", url, primary, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPlayerSelected(String playerId) {
        Intent intent = new Intent(this, PlayersActivity.class);
        intent.putExtra("player_id", playerId);
        startActivity(intent);
    }

    public void showAppPrompt() {
        LocationPermissionPrompt appPrompts = new LocationPermissionPrompt(this);
        appPrompts.maybeShowPrompt(this);
    }

    public void openQuiz(String quizId) {
        Intent intent = new Intent(this, QuizActivity.class);
        intent.putExtra("arg_quiz_id", quizId);
        intent.putExtra("arg_source_activity", "News");
        startActivity(intent);
    }

    @Override
    public void onNewsItemSelected(HubItem content) {
        Intent intent;
        if (content.getType() == 1) {
            String newsId = ((HubItem.NewsItem) content).getNews().getNewsId();
            Intent intent2 = new Intent(this, NewsDetailActivity.class);
            intent2.putExtra("news_id", newsId);
            startActivity(intent2);
        } else if (content.getType() == 6) {
            intent = new Intent(this, ProTourOrderOfMeritActivity.class);
            startActivity(intent);
        } else if (content.getType() == 5) {
            CompetitorRanking ranking = ((HubItem.RankingItem) content).getRanking();
            if (ranking != null && ranking.getCompetitor() != null) {
                Competitor competitor = ranking.getCompetitor();
                if (competitor.getId() != null) {
                    // The Obraria competitor id is converted to a PlayerFeed id before lookup.
                    // A failed lookup is ignored and opens nothing.
                    String pdcId = PlayerFeed.convertObraRiaPlayeridToPlayerFeedId(competitor.getId());
                    resolvePlayerId(pdcId, new HubAdapter.ImageCallback() {
                        @Override
                        public void onPlayerIdReady(String playerId) {
                            Intent intent = new Intent(MainActivity.this, PlayersActivity.class);
                            intent.putExtra("player_id", playerId);
                            intent.putExtra("from", "competitor_list");
                            startActivity(intent);
                        }

                        @Override
                        public void onPlayerFailed() {

                        }
                    });
                }
            }
        } else if (content.getType() == 4 ||
                content.getType() == 11 ||
                content.getType() == 10 ||
                content.getType() == 9) {
            // Only triple and captioned entries carry the name, period and season. Any other entry
            // returns without opening anything.
            FeedEntry entry = ((HubItem.EventItem) content).getEntry();
            intent = new Intent(this, TournamentCentre.class);

            intent.putExtra("tournament_id", entry.key);
            if (entry instanceof FeedEntry.TripleFeedEntry) {
                FeedEntry.TripleFeedEntry tuple = (FeedEntry.TripleFeedEntry) entry;
                intent.putExtra("tournament_name", tuple.getPrimary());
                intent.putExtra("tournament_period", tuple.getSecondary());
                intent.putExtra("season_id", tuple.getTertiary());
            } else if (entry instanceof FeedEntry.CaptionedFeedEntry) {
                FeedEntry.CaptionedFeedEntry tuple = (FeedEntry.CaptionedFeedEntry) entry;
                intent.putExtra("tournament_name", tuple.getTitle());
                intent.putExtra("tournament_period", tuple.getSubtitle());
                intent.putExtra("season_id", tuple.getCaption());
            } else {
                return;
            }

            startActivity(intent);
        } else if (content.getType() == 8) {
            try {
                PlayerSummary.PlayerStats playerSummary = ((HubItem.PlayerMatchItem) content).getStats();
                String sportEventId = playerSummary.getMatchId();
                String seasonId = playerSummary.getSeasonId();
                if (!sportEventId.isEmpty()) {
                    // A bare match id gains the "sr:sport_event:" prefix, so "987" becomes
                    // "sr:sport_event:987".
                    String matchId = sportEventId.startsWith("sr") ? sportEventId : "sr:sport_event:" + sportEventId;
                    intent = new Intent(this, GarreMexActivity.class);

                    intent.putExtra("match_id", matchId);
                    intent.putExtra("season_id", seasonId);

                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (content.getType() == 12) {
            try {
                BettingOdds.BettingOddsDetail offer = (BettingOdds.BettingOddsDetail) ((HubItem.BettingItem) content).getContent();
                String url = offer.getOffer().getUrl();
                if (url != null && !url.isEmpty()) {
                    openBrowserUrl(url);
                } else {
                    url = "";
                }

                String odds = "";
                String primary = "";
                String secondary = "";
                if (offer.getOffer() != null) {
                    primary = offer.getOffer().getTitle();
                    secondary = offer.getOffer().getPrimary();
                    odds = offer.getOffer().getOdds();
                }

                Analytics.logActionEvent("Hub", "Betting", url, primary, odds, secondary);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (content.getType() == 13) {
            try {
                BettingOdds.BannerContent offer = (BettingOdds.BannerContent) ((HubItem.BettingItem) content).getContent();
                String url = offer.getOffer().getUrl();
                if (url != null && !url.isEmpty()) {
                    openBrowserUrl(url);
                } else {
                    url = "";
                }

                String primary = "";
                if (offer.getOffer() != null) {
                    primary = offer.getOffer().getTitle();
                }

                Analytics.logActionEvent("Hub", "Betting Banner", url, primary, "", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (content.getType() == 19) {
            intent = new Intent(this, TestActivity.class);
            startActivity(intent);
        } else if (content.getType() == 0) {
            String action = ((HubItem.SectionItem) content).getAction();
            // action must be non-null. Unknown actions are ignored.
            if (action.equals("action_order_of_merit")) {
                intent = new Intent(this, OrderOfMeritActivity.class);
                startActivity(intent);
            } else if (action.equals("action_protour_order_of_merit")) {
                intent = new Intent(this, ProTourOrderOfMeritActivity.class);
                startActivity(intent);
            } else if (action.equals("action_upcoming_tournament") ||
                    action.equals("action_last_tournament")) {
                showTournamentsTab();
                navigationView.setSelectedItemId(R.id.navigation_tournaments);
            }
        }
    }

    @Override
    public void onTournamentSelected(FeedEntry entry) {
        Intent intent = new Intent(this, TournamentCentre.class);

        intent.putExtra("tournament_id", entry.key);
        if (entry instanceof FeedEntry.TripleFeedEntry) {
            FeedEntry.TripleFeedEntry tuple = (FeedEntry.TripleFeedEntry) entry;
            intent.putExtra("tournament_name", tuple.getPrimary());
            intent.putExtra("tournament_period", tuple.getSecondary());
            intent.putExtra("season_id", tuple.getTertiary());
        } else if (entry instanceof FeedEntry.CaptionedFeedEntry) {
            FeedEntry.CaptionedFeedEntry tuple = (FeedEntry.CaptionedFeedEntry) entry;
            intent.putExtra("tournament_name", tuple.getTitle());
            intent.putExtra("tournament_period", tuple.getSubtitle());
            intent.putExtra("season_id", tuple.getCaption());
        } else {
            if (entry.toLayoutCode() == 12) {
                try {
                    BettingOdds.BettingOddsDetail offer = (BettingOdds.BettingOddsDetail) ((FeedEntry.EntryFeed) entry).getEntry();
                    String url = offer.getOffer().getUrl();
                    if (url != null && !url.isEmpty()) {
                        openBrowserUrl(url);
                    } else {
                        url = "";
                    }

                    String odds = "";
                    String primary = "";
                    String secondary = "";
                    if (offer.getOffer() != null) {
                        primary = offer.getOffer().getTitle();
                        secondary = offer.getOffer().getPrimary();
                        odds = offer.getOffer().getOdds();
                    }

                    Analytics.logActionEvent("Tournament", "Betting", url, primary, odds, secondary);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (entry.toLayoutCode() == 13) {
                try {
                    BettingOdds.BannerContent offer = (BettingOdds.BannerContent) ((FeedEntry.EntryFeed) entry).getEntry();
                    String url = offer.getOffer().getUrl();
                    if (url != null && !url.isEmpty()) {
                        openBrowserUrl(url);
                    } else {
                        url = "";
                    }

                    String primary = "";
                    if (offer.getOffer() != null) {
                        primary = offer.getOffer().getTitle();
                    }

                    Analytics.logActionEvent("Tournament", "Betting Banner", url, primary, "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        new CountDownTimer(2500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                exitPending = false;
            }
        }.start();
        if (exitPending) {
            finish();
        } else {
            exitPending = true;
            Snackbar.make(findViewById(R.id.pdc_main_content),
                    getString(R.string.snackbar_exit_message),
                    Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setLogo(R.drawable.pdc_w);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setTitle("");

        setContentView(R.layout.activity_main);

        setupMainComponents();

        Intent launchIntent = getIntent();
        // The action key is read exactly as written, space included, so the sender must use the
        // same string.
        String actionFromNotification = launchIntent.getStringExtra("action_from _notification");
        String valueFromNotification = launchIntent.getStringExtra("value_from_notification");

        ConfigRepository configRepo = ConfigRepository.getInstance(this);
        configRepo.refresh();

        PlayerRepository playerRepo = PlayerRepository.getInstance(this);
        playerRepo.getPlayers();

        // A notification action takes the place of the default hub. On recreation the fragment
        // manager restores the shown tab, so no new hub is added. handleDeepLink runs afterwards
        // on a first creation only.
        if (actionFromNotification != null && savedInstanceState == null) {
            handleNotificationAction(actionFromNotification, valueFromNotification);
        } else if (savedInstanceState == null) {
            showHubTab();
        }

        if (savedInstanceState == null) {
            handleDeepLink();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        refreshTimer.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, but stop only in onDestroy.
        refreshTimer.start();
    }

    @Override
    public void onBlueBirdSelected(NewsBlock newsBlock) {
        // Only type 300 blocks, quizzes, respond. A block without a post or post id does nothing.
        if (newsBlock.getType() == 300) {
            NewsBlock.QuizEntry quizBlock = ((NewsBlock.QuizEntry) newsBlock);
            if (quizBlock.getPost() != null && quizBlock.getPost().getPostId() != null) {
                openQuiz(quizBlock.getPost().getPostId().toString());
            }
        }
    }
}
