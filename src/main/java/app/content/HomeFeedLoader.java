/*
 * Assembles the home hub's list of HubItem rows from several content sources and picks which
 * sections to show from the current state of the tournament feed. buildItems first runs
 * checkLiveStatus, which reads the first tournament list from ScheduleManager and stores a state
 * from 0 to 3 in matchState. loadSections then picks an ordered set of section observables for
 * that state, concatenates them under an 8 second timeout and hands the merged list to its
 * callback, which buildItems forwards into a ReplaySubject. Each section wraps a load method in
 * Observable.create; the load method subscribes to a repository, manager or picker and emits at
 * most one list before completing, and on a source error most sections complete without emitting,
 * so they add no rows. Live match rows take a longer path: LiveEventsObserver builds one score
 * observable per live summary, and LiveScoreSubscriber folds their results into a header plus a
 * single match item or a carousel.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.repository.ConfigRepository;
import app.repository.NewsFeedRepository;
import app.repository.OrderOfMeritRepository;
import app.repository.OrderOfMeritRepository2;
import app.repository.SportsRepository;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import app.analytics.R_strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.model.BettingOdds;
import app.data.model.FeedEntry;
import app.data.model.HubItem;
import app.data.model.NewsBlock;
import app.data.model.NewsListItem;
import app.data.model.PlayerSummary;

import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.promos.Promo;
import tv.pdc.pdclib.database.entities.obraria.SportEvent;
import tv.pdc.pdclib.database.entities.obraria.Status;
import tv.pdc.pdclib.database.entities.obraria.Summary;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.OrderOfMeritFeed;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.subjects.ReplaySubject;

/**
 * Usually reached through getInstance as one shared loader, but the public constructor can also
 * build separate instances, each with its own repositories and its own matchState.
 */
public class HomeFeedLoader {
    /**
     * Set on the first getInstance call and kept for the rest of the process.
     */
    private static HomeFeedLoader instance;

    /**
     * Layout selector read by loadSections through getMatchStateValue: 0 means a live or delayed
     * match, 1 an upcoming match in the current tournament, 2 a finished current tournament, and
     * anything else the no-live layout. It starts at 3, so a load before any successful status
     * check uses the no-live layout.
     */
    public int matchState = 3;

    /**
     * Working copy of the state inside checkLiveStatus. It is reset to 3 at the start of each
     * check and tested there to decide whether the later status scans of an entry still need to
     * run.
     */
    int statusCode = 3;


    /**
     * Passed as the type to tournamentSection when matchState is 1; loadTournament's switch
     * matches it and builds event items with style 9.
     */
    public static final int CURRENT_TOURNAMENT = 1;


    /**
     * Stored in matchState when checkLiveStatus reaches a kind 2 entry before any deciding
     * current-tournament entry.
     */
    public static final int NO_LIVE_MATCH = 3;

    /**
     * loadSections sets this back to true when its merged load completes or fails.
     */
    boolean idle = true;
    private BettingPicker bettingPicker;
    private Context context;
    private QuizRepository quizRepo;

    private LoginManager prefsRepo;
    private NewsFeedRepository newsRepo;
    private SportsRepository sportsRepo;
    private ScheduleManager scheduleManager;
    private NewsManager trendingNewsManager;
    private OrderOfMeritRepository proTourOrderOfMeritRepo;
    private OrderOfMeritRepository2 orderOfMeritRepo;
    private PromoRepository promoRepo;
    private MatchRepository matchRepo;
    /**
     * Switched to FALSE by loadNews once the news repository answers, whether with a list or with
     * an error.
     */
    Boolean newsLoading = Boolean.TRUE;

    /**
     * Interface for receiving a list of HUB items
     */
    public interface ItemsCallback {
        /**
         * Receives the merged rows of every section that emitted before the concat ended; after a
         * timeout or error it is called with the partial list.
         */
        void onItems(List<HubItem> items);
        /**
         * Called by loadSections only after onItems has already delivered the partial list, with
         * the message of the throwable that ended the concat.
         */
        void onError(String message);
    }

    /*
     * Get instance
     */
    public static HomeFeedLoader getInstance(Context context) {
        // Builds the loader on the first call; later calls ignore their context argument and
        // return the same object.
        if (instance == null) {
            instance =  new HomeFeedLoader(context);
        }
        return instance;
    }

    /**
     * Creates its own schedule, news, ranking and betting helpers, while the match, quiz, promo
     * and login objects come from their shared getInstance accessors.
     */
    public HomeFeedLoader(Context context) {

        this.context = context;
        // repositories
        sportsRepo = new SportsRepository(context);
        // Used for items data
        orderOfMeritRepo = new OrderOfMeritRepository2(context);
        proTourOrderOfMeritRepo = new OrderOfMeritRepository(context);
        newsRepo = new NewsFeedRepository(context);
        scheduleManager = new ScheduleManager(context);
        trendingNewsManager = new NewsManager(context);
        bettingPicker = new BettingPicker(context);
        matchRepo = MatchRepository.getInstance(context);
        quizRepo = QuizRepository.Companion.getInstance(context);
        promoRepo = PromoRepository.companion.getInstance(context);
        // Prefs
        prefsRepo = LoginManager.getInstance(context);
    }

    // Get promos banner(s)
    private HubItem promoItem(Promo promo) {
        return new HubItem.PromoItem(promo);
    }


    /*
     * Items loaders
     */
    /**
     * Local observer for live score items
     */
    private class LiveEventsObserver implements MaybeObserver<List<FeedEntry>> {

        /**
         * Untyped lists shared with LiveScoreSubscriber: observables collects one live score
         * observable per live summary, and matchItems collects the PlayerMatchItem rows built from
         * their results.
         */
        final List observables;
        final List matchItems;
        /**
         * Emitter of the matches section; it is completed here on error, or later by
         * LiveScoreSubscriber.
         */
        final ObservableEmitter<List<HubItem>> emitter;
        final HomeFeedLoader loader;
        LiveEventsObserver(HomeFeedLoader feedLoader, List observableList, List matchItemList, ObservableEmitter<List<HubItem>> listEmitter) {
            loader = feedLoader;
            observables = observableList;
            matchItems = matchItemList;
            emitter = listEmitter;
        }
        @Override
        public void onComplete() {
        }


        @Override
        public void onSubscribe(Disposable d) {

        }


        @Override
        public void onSuccess(List<FeedEntry> entries) {

            // Filled by LiveScoreSubscriber, which receives this list and emits it as the
            // section's rows.
            ArrayList<HubItem> items = new ArrayList<>(0);
            List<FeedEntry> feedList = new ArrayList<>(0);
            List<String> eventIds = new ArrayList<>(0);

            String caption;
            int i = 0;
            while (i < entries.size()) {
                FeedEntry entry = entries.get(i);
                String key = entry.key;
                // Captioned entries pass their caption on to each score observable, which stamps
                // it onto the stats as the label; other entries pass an empty caption.
                if(entry instanceof FeedEntry.CaptionedFeedEntry) {

                    caption =  ((FeedEntry.CaptionedFeedEntry) entry).getCaption();
                } else {
                    caption = "";
                }
                // Add only match feeds, with summaries
                if( entry.toKindCode() == 1 && entry.toLayoutCode() == 1 &&   entry.getSummaries() != null && entry.getSummaries().size() > 0 ) {

                    int j = 0;
                    while (j < entry.getSummaries().size()) {
                        Summary summary = entry.getSummaries().get(j);
                        Status status = summary.getSportEventStatus();
                        SportEvent sportEvent = summary.getSportEvent();
                        // A summary with no status is skipped rather than dereferenced.
                        if(status != null && status.getSTATUS().equals(Status.STATUS.LIVE)) {
                            eventIds.add(sportEvent.getId());
                            feedList.add(entry);

                            EventFeed feed = entry.getFeed();
                            String id = sportEvent.getId();

                            observables.add(loader.liveScoreObservable(id, key, feed, caption));
                        }
                        j++;
                    }
                }
                i++;
            }
            // Do the observable
            Observable.concat(observables)
                    .timeout(8L, TimeUnit.SECONDS)
                    .subscribe(new LiveScoreSubscriber(this,  items));
        }

        /**
         * If the tournament list fails, the section completes without emitting any rows.
         */
        @Override
        public void onError(Throwable e) {
            emitter.onComplete();
        }
    }

    @SuppressLint("CheckResult")
    public Observable<List<HubItem>> promosObservable() {

        // Each subscription starts a new promo load that emits one list of promo rows.
        return Observable.create(loader->{
            loadPromos(loader);

        });
    }

    /**
     * Takes only the first promo list, because completing the emitter makes it drop later pushes
     * from observePromos. A null list or a failed load still emits promoItems, which is empty in
     * those cases, so this section always contributes a list.
     */
    private void loadPromos(final ObservableEmitter<List<HubItem>> emitter) throws Exception {
        final List<HubItem> promoItems = new ArrayList<>(0);
        promoRepo.observePromos()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        new Consumer<List<Promo>>() {
                            @Override
                            public void accept(List<Promo> promos) throws Exception {
                                // Cleared before filling so a repeated callback never appends to
                                // the rows built by an earlier one.
                                promoItems.clear();
                                if(promos != null) {
                                    int i = 0;
                                    while ( i < promos.size() ) {
                                        Promo promo = promos.get(i);
                                        HubItem item = promoItem(promo);
                                        promoItems.add(item);
                                        i++;
                                    }
                                }
                                emitter.onNext(promoItems);
                                emitter.onComplete();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                emitter.onNext(promoItems);
                                emitter.onComplete();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                emitter.onComplete();
                            }
                        }
                );
    }


    @SuppressLint("CheckResult")
    public Observable<List<HubItem>> standingsObservable() {

        // Each subscription starts a new quiz load that emits a single quiz row, or an empty list.
        return Observable.create(loader->{
            loadStandings(loader);

        });
    }

    /**
     * Betting rows come from a random pick made in the mode ConfigRepository returns for this
     * context. Odds of type 2 become style 13 rows and type 1 become style 12 rows, while other
     * types are dropped. The header is inserted at index 0 when the pick is not empty, so [type 1,
     * type 3, type 2] gives header, style 12 row and style 13 row, while a pick holding only other
     * types yields the header alone.
     */
    private void loadLive(final ObservableEmitter<List<HubItem>> emitter) throws Exception {
        bettingPicker.pickRandom(ConfigRepository.getHubBettingMode(context), new BettingPicker.ResultListener() {
            @Override
            public void onResult(List<BettingOdds> bList) {
                List<HubItem> items = new ArrayList<>(0);
                // Betting match items
                for (int i = 0; i < bList.size(); i++) {
                    BettingOdds odds = bList.get(i);
                    if(odds.getType() == 2) {
                        items.add(liveMatchItem(13, odds));
                    } else if(odds.getType() == 1) {
                        items.add(liveMatchItem(12, odds));
                    }
                }
                if(bList.size() > 0) {
                    items.add(0, actionItem(context.getString(R_strings.betting_header), "", "action_none"));
                }
                emitter.onNext(items);
                emitter.onComplete();
            }

            @Override
            public void onError(String errorCode) {
                // A failed pick completes the section without rows.
                emitter.onComplete();
            }
        });
    }

    /**
     * Reads only the first tournament list and passes it to LiveEventsObserver, which owns the
     * emitter from then on and completes it on every outcome except a score observable that never
     * ends.
     */
    private void loadMatches(final List observables, final List matchItems, final ObservableEmitter<List<HubItem>> emitter) throws Exception {

        scheduleManager.getTournaments(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement().subscribe(new LiveEventsObserver(this, observables,  matchItems, emitter));
    }

    /**
     * Builds the current tournament section from every kind 1, layout 1 captioned entry. A single
     * header precedes the first matching entry, and type picks the row style: CURRENT_TOURNAMENT
     * gives style 9 and 2 gives style 10. Any other type emits an empty list, and so does a feed
     * with no matching entry.
     */
    private void loadTournament(final int type, final ObservableEmitter<List<HubItem>> emitter ) throws Exception {
        scheduleManager.getTournaments(false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement().subscribe(new MaybeObserver<List<FeedEntry>>() {
            @Override
            public void onComplete() {

            }
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onSuccess(List<FeedEntry> feedEntries) {
                List<HubItem> items = new ArrayList<>(0);
                int playItem = 0;
                FeedEntry entry;
                for (int i = 0; i < feedEntries.size(); i++) {
                    entry = feedEntries.get(i);
                    if(entry.toKindCode() == 1 && entry.toLayoutCode() == 1 && entry instanceof FeedEntry.CaptionedFeedEntry) {
                        switch (type) {
                            case CURRENT_TOURNAMENT:
                                // playItem records that the header has been added, so three
                                // matching entries give one header followed by three event rows.
                                if(playItem == 0) {
                                    items.add( actionItem("Current Tournament", "", "action_none"));
                                    playItem = 1;
                                }
                                items.add(eventItem(9, entry));
                                break;
                            case 2:
                                if(playItem == 0) {
                                    items.add(actionItem("Current Tournament", "", "action_none"));
                                    playItem = 1;
                                }
                                items.add(eventItem(10, entry));
                        }
                    }
                }
                emitter.onNext(items);
                emitter.onComplete();

            }

            @Override
            public void onError(Throwable e) {
                emitter.onComplete();
            }
        });
    }

    /**
     * Wraps the trending news into exactly one carousel row, even when the list is empty.
     */
    private void loadHighlights(final ObservableEmitter<List<HubItem>> emitter) throws Exception{
        trendingNewsManager.getNewsList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .firstElement().subscribe(new MaybeObserver<List<NewsListItem>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<NewsListItem> content) {
                List<HubItem> items = new ArrayList<>(0);
                // Limit list to 5
                if(content.size() > 5) {
                    // Keeps at most the first five news entries, so a list of eight becomes the
                    // first five.
                    content = content.subList(0, 5);
                }
                items.add(highlightsItem(content));
                emitter.onNext(items);
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                emitter.onComplete();
            }
        });

    }

    // Returns latest news
    private void loadNews( final ObservableEmitter<List<HubItem>> emitter) throws Exception {
        newsRepo.loadContent(new NewsFeedRepository.FeedListCallback() {
            @Override
            public void onFeedList(List<NewsFeed> feedList) {
                // Sort newest first
                Collections.sort(feedList, new Comparator<NewsFeed>() {
                    public int compare(NewsFeed f1, NewsFeed f2) {
                        // Comparing f2 to f1 reverses the natural date order, so later dates sort
                        // to the front.
                        return f2.getDate_localDateTime().compareTo(f1.getDate_localDateTime());
                    }
                });

                List<HubItem> newsItems = new ArrayList<>(0);
                // Limit list to 2
                    if (feedList.size() > 2) {
                // With five feeds only the two newest remain, at positions 0 and 1.
                feedList = feedList.subList(0, 2);
                    }
                for (int i = 0; i < feedList.size(); i++) {
                    newsItems.add(newsItem(feedList.get(i), i));
                }
                newsLoading = Boolean.FALSE;
                emitter.onNext(newsItems);
                emitter.onComplete();
            }

            @Override
            public void onError(String message) {

                // Even on error the flag is cleared, and the section completes with no rows.
                newsLoading = Boolean.FALSE;
                emitter.onComplete();
            }
        });
    }

    // Returns order of merit rankings
    private void loadOrderOfMerit(final ObservableEmitter<List<HubItem>> emitter) throws Exception {
        orderOfMeritRepo.loadOrderOfMerit(new OrderOfMeritRepository2.OrderOfMeritCallback() {
            @Override
            public void onFeed(OrderOfMeritFeed orderOfMeritFeed) {
                int i = 0;
                HubItem item;
                List<HubItem> items = new ArrayList<>(0);
                // Title
                items.add(actionItem("Acme Order of Merit", "See All", "action_order_of_merit"));
                // Items
                List<CompetitorRanking> competitorRankingList = orderOfMeritFeed.getCompetitorRankings();
                if(competitorRankingList != null && competitorRankingList.size() > 3) {
                    // A list of twenty rankings is cut to its first three.
                    competitorRankingList = competitorRankingList.subList(0, 3);
                }
                while (competitorRankingList != null && i < competitorRankingList.size()) {
                    CompetitorRanking competitorRanking = competitorRankingList.get(i);
                    item = rankingItem(competitorRanking);
                    items.add(item);
                    i++;
                }
                emitter.onNext(items);
                emitter.onComplete();
            }

            @Override
            public void onError(String fug) {

               emitter.onComplete();
            }
        });
    }


    /**
     * Takes only the first quiz list and wraps it whole into a single quiz row. A null list or an
     * error emits an empty list instead.
     */
    private void loadStandings(final ObservableEmitter<List<HubItem>> emitter) throws Exception {

        final List<HubItem> standingsItems = new ArrayList<>(0);
        quizRepo.observeQuizzes()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        new Consumer<List<NewsBlock>>() {
                            @Override
                            public void accept(List<NewsBlock> quizItems) throws Exception {

                                // Cleared so the single emitted list never carries rows from an
                                // earlier callback.
                                standingsItems.clear();
                                if(quizItems != null) {
                                    HubItem item = standingsItem(quizItems);
                                    standingsItems.add(item);

                                }
                                emitter.onNext(standingsItems);
                                emitter.onComplete();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                emitter.onNext(standingsItems);
                                emitter.onComplete();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                emitter.onComplete();
                            }
                        }
                );
    }

    /**
     * Scans for the first entry of kind 2, layout 0 and stops there. Only when that entry is a
     * TripleFeedEntry does it emit a header plus one style 4 event row; otherwise, or when no
     * entry matches, it emits an empty list.
     */
    private void loadNextTournament(final ObservableEmitter<List<HubItem>> emitter) throws Exception {
        scheduleManager.getTournaments(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement().subscribe(new MaybeObserver<List<FeedEntry>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<FeedEntry> feedEntries) {
                List<HubItem> items = new ArrayList<>(0);
                FeedEntry entry;
                int i = 0;
                while (i < feedEntries.size()) {
                    entry = feedEntries.get(i);
                    if (entry.toKindCode() == 2 && entry.toLayoutCode() == 0) {
                            if(entry instanceof FeedEntry.TripleFeedEntry) {
                                items.add(actionItem("Next Tournament", "See All", "action_upcoming_tournament"));
                                items.add(eventItem(4, entry));
                            }
                        // The break sits outside the type check, so an earlier non-Triple match
                        // hides any later kind 2 entry.
                        break;
                    }
                    i++;
                }
                emitter.onNext(items);
                emitter.onComplete();
            }
            @Override
            public void onError(Throwable e) {
                emitter.onComplete();
            }
        });
    }

    // Returns live scores
    @SuppressLint("CheckResult")
    private Observable<PlayerSummary.PlayerStats> liveScoreObservable(final String eventId, final String feedKey, final EventFeed feed, final String feedCaption) {

        // Cold source; every subscription, which concat makes one at a time, asks the match
        // repository again for this event.
        Observable<PlayerSummary.PlayerStats> observable = Observable.create(emitter->{
            loadLiveScores(eventId, feedKey, feed, feedCaption, emitter);
        });
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(stats -> keepScoreCard(stats));
        return observable;
    }

    private void loadLiveScores(String eventId, String feedKey, EventFeed feed, String feedCaption, final ObservableEmitter<PlayerSummary.PlayerStats> emitter) throws Exception {
        matchesRepoObserveAll(eventId, feed, feedKey, feedCaption, emitter);
    }


    /**
     * Watches every match summary for the event and sends on the first summary of type 4 or 5,
     * cast to PlayerStats and stamped with the feed's caption, feed, event id and key, then
     * completes. Updates after that first emission are dropped by the completed emitter.
     */
    private void matchesRepoObserveAll(String id, EventFeed feed, String feedKey, String feedCaption, final ObservableEmitter<PlayerSummary.PlayerStats> emitter) {
        matchRepo.observeAll(null,  id,  false, DisplayMode.NONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<List<PlayerSummary>>() {
                            @Override
                            public void accept(List<PlayerSummary> content) throws Exception {
                                // Validate & notify
                                if(content  == null ||content.size() <= 0) {
                                    // An empty or null update emits and completes nothing, so the
                                    // observable keeps waiting for the next update from the
                                    // repository.
                                    return;
                                }
                                int i = 0;
                                while (i < content.size()) {
                                    if(content.get(i).getType() == 4 || content.get(i).getType() == 5) {
                                        // PlayerScoreCard
                                        PlayerSummary.PlayerStats stats = (PlayerSummary.PlayerStats) content.get(i);
                                        stats.setLabel(feedCaption);
                                        stats.setFeed(feed);
                                        stats.setEventId(id);
                                        stats.setKey(feedKey);
                                        emitter.onNext(stats);
                                        emitter.onComplete();
                                        break;
                                    }
                                    i++;
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A repository error completes the score observable without stats,
                                // so the concat moves on to the next live match.
                                emitter.onComplete();
                            }
                        }
                );
    }

    /*
     * Ranking items
     */
    private HubItem rankingItem(CompetitorRanking ranking) {
        return new HubItem.RankingItem(ranking);
    }

    private HubItem newsItem(NewsFeed  feed, int frequencyPublished) {
        // The second argument is the entry's position in the trimmed news list.
        return new HubItem.NewsItem(feed, frequencyPublished);
    }

    /*
     * Returns a generic betting match item
     */
    private HubItem liveMatchItem(int style, BettingOdds odds) {
        return new HubItem.BettingItem(style, odds);
    }
    /**
     * Identity upcast used when only one live match needs a row.
     */
    private HubItem asItem(HubItem.PlayerMatchItem scoreItem) {
        return scoreItem;
    }

    /*
     * Quiz item
     */
    private static HubItem standingsItem(List<NewsBlock> items) {
        return new HubItem.QuizItem(items);
    }
    private HubItem actionItem(String leftLabel, String rightLabel, String action) {
        return new HubItem.SectionItem(leftLabel, rightLabel, action);
    }
    
    private HubItem eventItem(int itemsListStyle, FeedEntry feedEntry) {
        return new HubItem.EventItem(itemsListStyle, feedEntry);
    }
    private HubItem highlightsItem(List<NewsListItem> content) {
        return new HubItem.NewsCarouselItem(content);
    }
    private HubItem groupItem(List<HubItem.PlayerMatchItem> matchItems) {
        return new HubItem.CarouselItem(matchItems);
    }

    // Tournament
    @SuppressLint("CheckResult")
    private Observable<List<HubItem>> tournamentSection(final int type) {

        Observable<List<HubItem>> section = Observable.create(emitter->{
            loadTournament(type, emitter);
        });
        section.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(items -> keepTournamentItems(items));
        return section;
    }

    // Highlights
    @SuppressLint("CheckResult")
    private Observable<List<HubItem>> highlightsSection() {

        Observable<List<HubItem>> section = Observable.create(emitter->{
            loadHighlights(emitter);
        });
        section.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(items -> keepHighlightItems(items));
        return section;
    }

    // News
    @SuppressLint("CheckResult")
    private Observable<List<HubItem>> newsSection() {

        Observable<List<HubItem>> section = Observable.create(emitter->{
            loadNews(emitter);
        });
        // The fallback is an empty observable, so news that takes longer than 4 seconds to arrive
        // makes this section complete with no rows instead of failing the whole merged load.
        section = section.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).timeout(4L, TimeUnit.SECONDS, Observable.<List<HubItem>>empty()).<List<HubItem>>map(items -> keepNewsItems(items));
        return section;
    }

    // Live betting
    @SuppressLint("CheckResult")
    private Observable<List<HubItem>> liveSection() {

        Observable<List<HubItem>> section = Observable.create(emitter->{
            loadLive(emitter);
        });
        section.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(items -> keepLiveItems(items));
        return section;
    }

    // Next Tournament
    @SuppressLint("CheckResult")
    private Observable<List<HubItem>> nextTournamentSection() {

        Observable<List<HubItem>> section = Observable.create(emitter->{
            loadNextTournament(emitter);
        });
        section.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(items -> keepNextTournamentItems(items));
        return section;
    }

    // Live matches
    @SuppressLint("CheckResult")
    private Observable<List<HubItem>> matchesSection() {
        // Raw lists shared with LiveEventsObserver and LiveScoreSubscriber; they are created once
        // per call, and every subscription to the returned section reuses them.
        final List observables = new ArrayList<>(0);
        final List matchItems = new ArrayList<>(0);
        Observable<List<HubItem>> section = Observable.create(emitter->{
            loadMatches( observables, matchItems, emitter);
        });
        section.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(items -> keepGroupItems(items));
        return section;
    }

    // Order of merit top 3
    @SuppressLint("CheckResult")
    private Observable<List<HubItem>> orderOfMeritSection() {

        Observable<List<HubItem>> section = Observable.create(emitter->{
            loadOrderOfMerit(emitter);
        });
        section.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).map(items -> keepOrderOfMeritItems(items));
        return section;
    }

    /**
     * Identity pass-through; the rows come back unchanged.
     */
    private static List keepLiveItems(List items) throws Exception {
        return items;
    }

    private static List keepGroupItems(List items) throws Exception {
        return items;
    }

    private static List keepTournamentItems(List items) throws Exception {
        return items;
    }

    private static List keepHighlightItems(List items) throws Exception {
        return items;
    }

    private static List keepNewsItems(List items) throws Exception {
        return items;
    }

    private static List keepOrderOfMeritItems(List items) throws Exception {
        return items;
    }

    private static List keepNextTournamentItems(List items) throws Exception {
        return items;
    }

    private static PlayerSummary.PlayerStats keepScoreCard(PlayerSummary.PlayerStats stats) throws Exception {
        return stats;
    }

    /**
     * Collects the score results of one matches section. The In Play header goes into items on the
     * first stats, each result is wrapped as a style 8 PlayerMatchItem in the shared matchItems,
     * and on completion the match rows are appended after the header and the list is emitted.
     */
    private class LiveScoreSubscriber implements Observer<PlayerSummary.PlayerStats> {

        final LiveEventsObserver outer;
        final List items;
        LiveScoreSubscriber(LiveEventsObserver liveEventsObserver, List itemList) {
            outer = liveEventsObserver;
            items = itemList;
        }
        @Override
        public void onComplete() {
            // One match is added as a plain row and several are wrapped into one carousel, so
            // three live matches emit [header, carousel of three].
            if(outer.matchItems != null && outer.matchItems.size() != 0) {
                if(outer.matchItems.size() == 1) {
                    // Match item
                    items.add(asItem((HubItem.PlayerMatchItem) outer.matchItems.get(0)));
                } else {
                    // Return group item
                    items.add(groupItem(outer.matchItems));
                }
            }
            outer.emitter.onNext(items);
            outer.emitter.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Both lists are emptied before any result arrives, so re-running the section does not
            // repeat earlier rows.
            items.clear();
            outer.matchItems.clear();
        }

        @Override
        public void onNext(PlayerSummary.PlayerStats content) {
            if(items.size() == 0) {
                // Add header item
                items.add(actionItem("In Play", "", "action_none"));
            }

            String caption = "";
            // A null caption becomes an empty string before the match item is built.
            if(content.getCaption() != null) {
                caption = content.getCaption();
            }
            HubItem.PlayerMatchItem matchItem = new HubItem.PlayerMatchItem(8, content, content.getListener(), caption);
            outer.matchItems.add(matchItem);
        }

        @Override
        public void onError(Throwable e) {
            // A timeout or source error completes the section without rows, dropping any match
            // items gathered so far.
            outer.emitter.onComplete();
        }
    }

    /**
     * Folds any stored state into 0 to 3: 0, 1 and 2 come back unchanged and every other value
     * returns 3, so a stored 7 or -1 selects the no-live layout.
     */
    public int getMatchStateValue() {
        int state = matchState;
        if(state != 0) {
            if(state == 1) {
                return 1;
            }
            if(state == 2) {
                return 2;
            }
            return 3;
        } else {
            return 0;
        }
    }


    /**
     * Each call starts a full status check and load and returns a new subject for it.
     */
    public ReplaySubject<List<HubItem>> getItems() {

       return buildItems();
    }

    public interface ReadyCallback {
        void onReady();
    }



    public void setMatchState(int state) {
        matchState = state;
    }

    /**
     * Builds the section order for the current state. State 0 shows highlights, live matches,
     * betting, order of merit, quiz and promos; states 1 and 2 put the current tournament section,
     * with type 1 or 2, in place of the live matches; the remaining state shows highlights, news,
     * quiz, next tournament, order of merit, betting and promos. Only that last layout includes
     * news and the next tournament.
     */
    public synchronized void loadSections(final ItemsCallback callback) {

        final List<Observable<List<HubItem>>> localSections = new ArrayList<Observable<List<HubItem>>>(0);
        final List<HubItem> items = new ArrayList<HubItem>(0);
        int nm2 = getMatchStateValue();
        if(nm2 != 0) {
            if(nm2 != 1) {
                if(nm2 != 2 ) {
                    localSections.clear();
                    localSections.add( highlightsSection() );
                    localSections.add(newsSection());
                    localSections.add(standingsObservable());
                    localSections.add(nextTournamentSection());
                    localSections.add(orderOfMeritSection());
                    localSections.add(liveSection());
                    localSections.add(promosObservable());
                } else {
                    localSections.clear();
                    localSections.add( highlightsSection() );
                    localSections.add(tournamentSection(2));
                    localSections.add(liveSection());
                    localSections.add(orderOfMeritSection());
                    localSections.add(standingsObservable());
                    localSections.add(promosObservable());
                }
            } else {
                localSections.clear();
                localSections.add( highlightsSection() );
                localSections.add(tournamentSection(1));
                localSections.add(liveSection());
                localSections.add(orderOfMeritSection());
                localSections.add(standingsObservable());
                localSections.add(promosObservable());
            }

        } else {
            localSections.clear();
            localSections.add( highlightsSection() );
            localSections.add(matchesSection());
            localSections.add(liveSection());
            localSections.add(orderOfMeritSection());
            localSections.add(standingsObservable());
            localSections.add(promosObservable());
        }

        // Merge section into items
        Observable.concat(localSections).timeout(8L, TimeUnit.SECONDS).subscribe(new Observer<List<HubItem>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Clearing on subscribe keeps rows from an earlier load out of the merged list.
                items.clear();
            }

            @Override
            public void onNext(List<HubItem> localItems) {
                // Merge items into records;
                items.addAll(localItems);
            }

            @Override
            public void onError(Throwable e) {
                // Rows gathered before the failure are delivered first, then the error message.
                callback.onItems(items);
                callback.onError(e.getMessage());
                idle = true;
            }

            @Override
            public void onComplete() {
                // Return merged items
               callback.onItems(items);
                idle = true;
            }
        });
    }

    /**
     * A ReplaySubject keeps the merged list, so a subscriber that arrives after loading has
     * finished still receives it. The status check must finish before the sections are chosen,
     * which is why loadSections runs inside onReady.
     */
    public ReplaySubject<List<HubItem>> buildItems() {
        // Prepare subject
        final ReplaySubject<List<HubItem>> subject = ReplaySubject.create();
        checkLiveStatus(new ReadyCallback() {
            @Override
            public void onReady() {
                loadSections(new ItemsCallback() {
                    @Override
                    public void onItems(List<HubItem> items) {
                        subject.onNext(items);
                        subject.onComplete();
                    }

                    @Override
                    public void onError(String err) {
                        if (subject.hasObservers()) {
                            subject.onError(new Throwable(err));
                            subject.onComplete();
                        }
                    }
                });
            }
        });
        return subject;
    }


    /**
     * Classifies the first tournament list into matchState and then calls back in every outcome,
     * including errors. matchState is not reset here, so when no entry decides, or the list fails
     * to load, the previously stored state is kept.
     */
    public void checkLiveStatus(ReadyCallback callback) {
        statusCode = 3;


        scheduleManager.getTournaments(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .firstElement().subscribe(new MaybeObserver<List<FeedEntry>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<FeedEntry> feedEntries) {
                boolean matchFound = false;
                FeedEntry entry;
                // First pass: any entry, whatever its kind or layout, with a LIVE or DELAYED
                // summary sets state 0. The break leaves only the summary loop, so later entries
                // are still scanned, but they can only set the same state.
                for (int i = 0; i < feedEntries.size(); i++) {
                    entry = feedEntries.get(i);
                    // Check current feeds
                    if (entry.getSummaries() != null && entry.getSummaries().size() > 0) {
                        int k = 0;
                        while (k < entry.getSummaries().size()) {
                            Summary summary = entry.getSummaries().get(k);
                            Status status = summary.getSportEventStatus();
                            if (status.getSTATUS().equals(Status.STATUS.LIVE) || status.getSTATUS().equals(Status.STATUS.DELAYED)) {
                                setMatchState(0);
                                statusCode = 0;
                                matchFound = true;
                                break;
                            }
                            k++;
                        }
                    }
                }
                FeedEntry feedEntry;
                // Second pass, skipped when the first found a live match. Entries are walked in
                // order and the first one that decides stops the loop: a kind 1, layout 1 entry
                // decides by its summaries, one with no summaries sets 2, and a kind 2 entry sets
                // 3. Entries of other kinds and layouts are passed over.
                for(int i = 0; i < feedEntries.size() && !matchFound; i++) {
                    feedEntry = feedEntries.get(i);
                    if(feedEntry.toKindCode() == 1 && feedEntry.toLayoutCode() == 1) {
                        if(feedEntry.getSummaries() !=null && feedEntry.getSummaries().size() > 0) {
                            int k = 0;
                            while (k < feedEntry.getSummaries().size()) {
                                Summary summary = feedEntry.getSummaries().get(k);
                                Status status = summary.getSportEventStatus();
                                if(status.getSTATUS().equals(Status.STATUS.LIVE) || status.getSTATUS().equals(Status.STATUS.DELAYED)) {
                                    setMatchState(0);
                                    statusCode = 0;
                                    matchFound =true;
                                    break;
                                }
                                k++;
                            }
                            // No live
                            if(statusCode != 0) {
                                // Check next
                                k = 0;
                                while (k < feedEntry.getSummaries().size()) {
                                    Summary summary = feedEntry.getSummaries().get(k);
                                    Status status = summary.getSportEventStatus();
                                    if(status.getSTATUS().equals(Status.STATUS.NOT_STARTED) || status.getSTATUS().equals(Status.STATUS.POSTPONED)) {
                                        setMatchState(1);
                                        statusCode=1;
                                        matchFound =true;
                                        break;
                                    }
                                    k++;
                                }
                            }
                            // Current tournament
                            if(statusCode != 1 && statusCode != 0) {
                                k = 0;
                                while (k < feedEntry.getSummaries().size()) {
                                    Summary summary = feedEntry.getSummaries().get(k);
                                    Status status = summary.getSportEventStatus();
                                    if(status.getSTATUS().equals(Status.STATUS.ENDED) || status.getSTATUS().equals(Status.STATUS.CLOSED) || status.getSTATUS().equals(Status.STATUS.CANCELED)) {
                                        setMatchState(2);
                                        statusCode=2;
                                        matchFound =true;
                                        break;
                                    }
                                    k++;
                                }
                            }

                        } else {
                            // No summaries
                            statusCode=2;
                            setMatchState(2);
                            break;
                        }
                    } else if(feedEntry.toKindCode() == 2) {
                        // Next tournament
                        statusCode = 3;
                        setMatchState(NO_LIVE_MATCH);
                        break;
                    }
                }
                // Runs on the main thread after classification, so loadSections starts from there.
                callback.onReady();
            }

            @Override
            public void onError(Throwable e) {

                // Loading still proceeds on error, with whatever matchState was stored before.
                callback.onReady();
            }
        });
    }
}
