/*
 * Builds the news screen as one list of NewsListItem rows drawn from five sources: a trending
 * carousel, a section title, a date-sorted news feed with ad rows mixed in, a quiz carousel and
 * betting promo rows. Each source is a cold Observable that emits at most one list and then
 * completes. Because of this, buildSections can concatenate the sources in a fixed order and
 * splice each result into one growing list, which it pushes through a BehaviorSubject. Index 6 of
 * that list is where promo rows and rows of view type 200 are inserted once enough rows come
 * before it. Separate entry points load single feeds, plain feed lists and an item's index.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import app.data.model.BettingOdds;
import app.data.model.NewsBlock;
import app.data.model.NewsListItem;
import app.repository.ConfigRepository;
import app.repository.NewsFeedRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Maybe;
import io.reactivex.ObservableEmitter;

import io.reactivex.disposables.Disposable;

import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewsRepository
{

    /**
     * Callback for loadFeedList: receives either the full newest-first list of feed rows, without
     * ad rows, or the store's error message.
     */
    public interface NewsFeedListener
    {
        void onNewsItems(List<NewsListItem> items);

        void onError(String  message);
    }

    /**
     * Context from the first getInstance call; ad views, AdManager and the betting config lookup
     * all use it.
     */
    private Context context;
    private QuizRepository quizRepository;
    private NewsFeedRepository newsStore;
    private BettingPicker bettingPicker;
    private NewsManager trendingNewsManager;


    /**
     * Single shared instance; volatile so the double-checked lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile NewsRepository instance;
    /**
     * Looks up the singleton of each backing repository once. The constructor is public, but
     * getInstance is the path that keeps one shared copy.
     */
    public NewsRepository(Context context)
    {
        this.context = context;
        this.newsStore = NewsFeedRepository.getInstance(context);
        this.bettingPicker = BettingPicker.getInstance(context);
        this.quizRepository = QuizRepository.Companion.getInstance(context);
        this.trendingNewsManager = NewsManager.getInstance(context);
    }

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static NewsRepository getInstance(Context context)
    {
        if(NewsRepository.instance == null)
        {
            synchronized (NewsRepository.class) {
                if (instance == null) {
                    instance = new NewsRepository(context);
                }
            }
        }
        return instance;
    }

    // The scheduler/map chain is built but not returned; the plain observable is handed out.
    @SuppressLint("CheckResult")
    private Observable<List<NewsListItem>> observeNews()
    {
        // The lambda runs loadNewsItems each time the observable is subscribed, so every
        // buildSections call triggers a fresh content load.
        Observable<List<NewsListItem>> observable = Observable.create(e -> loadNewsItems(e));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(NewsRepository::unwrapItems);
        return observable;
    }

    /**
     * Emits one list of news rows, or completes with no value when the store reports an error, so
     * the news section is simply left out.
     */
    private void loadNewsItems(ObservableEmitter<List<NewsListItem>> emitter) throws Exception
    {
        newsStore.loadContent(new NewsFeedRepository.FeedListCallback() {
            @Override
            public void onFeedList(List<NewsFeed> rawList)
            {
                // MAKE SURE LIST IS SORTED BY DATE
                List<NewsFeed> feedList = rawList;

                List<NewsListItem> items = new ArrayList<>(0);

                // feedList is the same object as rawList, so this in-place sort also reorders the
                // store's list. Comparing o2 against o1 puts the newest date first.
                Collections.sort(feedList, new Comparator<NewsFeed>() {
                    @Override
                    public int compare(NewsFeed o1, NewsFeed o2) {
                        return o2.getDate_localDateTime().compareTo(o1.getDate_localDateTime());
                    }
                });

                // Each ad position p puts an ad just before the p-th news item. For example,
                // positions [3] over five items give n1, n2, ad, n3, n4, n5. Positions beyond the
                // list size never match.
                List<Integer> adPositions = AdManager.getInstance(context).getNewsPositions(feedList.size());
                for(int i=0; i<rawList.size(); i++)
                {
                    // Ad slot before this position
                    if(adPositions.contains(i+1))
                    {
                        // A new ad view is created for every slot, each with the unit id AdManager
                        // returns at that moment.
                        String adUnitId = AdManager.getInstance(context).getNewsAdUnit();
                        items.add(createAdItem(adUnitId));
                    }
                    // Add news item
                    items.add(newFeedItem(feedList.get(i)));
                }

                // Emitting and then completing lets concat in buildSections move on to the quiz
                // stream.
                emitter.onNext(items);
                emitter.onComplete();
            }

            @Override
            public void onError(String message)
            {
                // Completing without a value makes buildSections skip the news rows and carry on
                // with the next source.
                emitter.onComplete();
            }
        });
    }

    /*
        QUIZ LIST (CARDS)
     */

    public Observable<List<NewsListItem>> observeQuizzes()
    {
        return Observable
                .create(e -> loadQuizzes (e));
    }

    private void loadQuizzes(ObservableEmitter<List<NewsListItem>> emitter) throws Exception
    {
        // Declared outside the callbacks so the error path can still emit an empty list.
        final List<NewsListItem> items = new ArrayList<>(0);
        quizRepository.observeQuizzes()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        quizSchedule -> {
                            // Only the first quiz value counts: the onComplete right after it
                            // makes the emitter drop any later values.
                            items.clear();
                            // A null schedule still emits an empty list, which buildSections skips
                            // apart from re-publishing.
                            if (quizSchedule!=null) {
                                items.add(wrapBlock(quizSchedule));
                            }
                            emitter.onNext(items);
                            emitter.onComplete();
                        },
                        // Don't show anything yet...
                        throwable -> {
                            emitter.onNext(items);
                            emitter.onComplete();
                        },
                        () -> {
                            // If the quiz source completes without a value, this stream also
                            // completes without emitting.
                            emitter.onComplete();
                        }
                );
    }


    /*
    TITLE
     */

    public Observable<List<NewsListItem>> observeTitle(String text)
    {
        return Observable
                .create(e -> emitTitleItem(text, e));
    }

    /**
     * Emits a single title row, which buildSections places between the trending block and the news
     * rows.
     */
    private void emitTitleItem(String text, ObservableEmitter<List<NewsListItem>> emitter) throws Exception
    {
        List<NewsListItem> items = new ArrayList<>(0);
        items.add(wrapTitle(text));
        emitter.onNext(items);
        emitter.onComplete();
    }

    public Observable<List<NewsListItem>> observeTrendingNews()
    {
        return Observable
                .create(e -> loadTrendingNews(e));
    }

    private void loadTrendingNews(ObservableEmitter<List<NewsListItem>> emitter) throws Exception
    {
        final List<NewsListItem> items = new ArrayList<>(0);
        trendingNewsManager.getNewsList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        newsList -> {
                            items.clear();
                            // Trending lists are capped at five entries. For example, eight
                            // entries become one TrendingItem holding the first five, while an
                            // empty list yields no row.
                            if (newsList.size()>0) {
                                if(newsList.size()>5) newsList = newsList.subList(0, 5);
                                items.add(wrapList(newsList));
                            }
                            emitter.onNext(items);
                            emitter.onComplete();
                        },
                        throwable -> {
                            // Don't show anything yet...
                            emitter.onNext(items);
                            emitter.onComplete();
                        },
                        () -> {
                            emitter.onComplete();
                        }
                );
    }

    // The scheduler/map chain is built but not returned; the plain observable is handed out.
    @SuppressLint("CheckResult")
    private Observable<List<NewsListItem>> observeBettingOdds()
    {
        Observable<List<NewsListItem>> observable = Observable.create(e -> loadBettingOdds(e));
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(NewsRepository::unwrapList);
        return observable;
    }

    private void loadBettingOdds(ObservableEmitter<List<NewsListItem>> emitter) throws Exception
    {
        // pickRandom receives the news betting mode from ConfigRepository; which odds come back
        // depends on BettingPicker.
        bettingPicker.pickRandom(ConfigRepository.getNewsBettingMode(context), new BettingPicker.ResultListener() {
            @Override
            public void onResult(List<BettingOdds> oddsList) {
                List<NewsListItem> items = new ArrayList<>(0);
                // Fill into promo items
                for(int i = 0; i<oddsList.size(); i++)
                {
                    final BettingOdds odds = oddsList.get(i);
                    // Odds type 2 maps to view type 15 and type 1 maps to 14. Any other type is
                    // dropped, so the emitted list can be empty.
                    if(odds.getType() == 2) items.add(createItem(15, odds));
                    else if(odds.getType() == 1) items.add(createItem(14, odds));
                }
                emitter.onNext(items);
                emitter.onComplete();
            }

            @Override
            public void onError(String message) {
                // An error completes the stream without any promo rows.
                emitter.onComplete();
            }
        });
    }

    /**
     * Wraps odds as a promo row carrying the given view type, which buildSections uses to decide
     * where the row goes.
     */
    private NewsListItem createItem(int type, BettingOdds odds)
    {
        return new app.data.model.NewsListItem.PromoItem(type, odds);
    }

    private NewsListItem newFeedItem(NewsFeed feed)
    {
        return new app.data.model.NewsListItem(feed, 1, 10);
    }

    /**
     * This wrapper and the two below each turn a whole source result into one row, so that section
     * takes a single list entry.
     */
    private static NewsListItem wrapList(List<NewsListItem> newsList)
    {
        return new app.data.model.NewsListItem.TrendingItem(newsList);
    }

    private static NewsListItem wrapBlock(List<NewsBlock> quizSchedule)
    {
        return new app.data.model.NewsListItem.QuizCarouselItem(quizSchedule);
    }

    private static NewsListItem wrapTitle(String text)
    {
        return new app.data.model.NewsListItem.SectionTitleItem(text);
    }

    // List WRAPPER
    private static List<NewsListItem> unwrapList(List<NewsListItem> original) throws Exception {

        return original;
    }

    // List WRAPPER
    private static List<NewsListItem> unwrapItems(List<NewsListItem> original) throws Exception {

        return original;
    }


    /**
     * Returns the index of the first row whose feed id equals newsId. A null id and an absent id
     * both give 0, which is the same result as a match on the first row.
     */
    public int indexOfNews(String newsId, List<NewsListItem> list)
    {
        if(newsId == null) return 0;
        // Every item must return a non-null value from getNewsFeed() for this comparison to run.
        for(int i=0; i<list.size(); i++) if(newsId.equals(list.get(i).getNewsFeed().getNewsId())) return i;
        return 0;
    }

    public void subscribeNews(String newsId, NewsFeedRepository.FeedCallback callback)
    {
        newsStore.loadFeed(newsId, callback);
    }

    public Maybe<NewsFeed> observeNewsFeed(String newsId)
    {
        return newsStore.loadNewsFeed(newsId);
    }

    @SuppressLint("CheckResult")
    public void loadFeedList(NewsFeedListener listener)
    {
        // Uses the same newest-first sort as loadNewsItems, but adds no ad rows and passes errors
        // to the listener instead of dropping them.
        newsStore.loadContent(new NewsFeedRepository.FeedListCallback() {
            @Override
            public void onFeedList(List<NewsFeed> rawList)
            {
                List<NewsFeed> feedList = rawList;

                List<NewsListItem> items = new ArrayList<>(0);

                Collections.sort(feedList, new Comparator<NewsFeed>() {
                    @Override
                    public int compare(NewsFeed o1, NewsFeed o2) {
                        return o2.getDate_localDateTime().compareTo(o1.getDate_localDateTime());
                    }
                });

                for(int i=0; i<rawList.size(); i++)
                {
                    items.add(newFeedItem(feedList.get(i)));
                }

                listener.onNewsItems(items);
            }

            @Override
            public void onError(String message)
            {
                listener.onError(message);
            }
        });
    }

    /**
     * Each call builds a new pipeline and reloads every source; no earlier BehaviorSubject is
     * reused.
     */
    public io.reactivex.subjects.BehaviorSubject<List<NewsListItem>> getSections()
    {
        return buildSections();
    }

    public synchronized io.reactivex.subjects.BehaviorSubject<List<NewsListItem>> buildSections()
    {
        // A BehaviorSubject replays the latest list to anyone who subscribes after rows have
        // arrived.
        final io.reactivex.subjects.BehaviorSubject<List<NewsListItem>> primer = io.reactivex.subjects.BehaviorSubject.create();

        // The same mutable list is re-sent on every update, so subscribers always receive one
        // object that grows as sources finish.
        final List<NewsListItem> response = new ArrayList<>(0);
        final List<Observable<List<NewsListItem>>> streamList = new ArrayList<>(0);

        streamList.clear();
        // concat subscribes to each source only after the previous one completes, so rows are
        // added in this order: trending, title, news, quizzes, then promos.
        streamList.add(observeTrendingNews());
        streamList.add(observeTitle("Latest News"));
        streamList.add(observeNews());
        streamList.add(observeQuizzes());
        streamList.add(observeBettingOdds());

        Observable.concat(streamList)
                .subscribe( new Observer<List<NewsListItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Clears the rows before the first source starts.
                        response.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error publishes the rows gathered so far, but neither completes nor
                        // errors the subject.
                        primer.onNext(response);
                    }

                    @Override
                    public void onComplete() {
                        primer.onComplete();
                    }

                    @Override
                    public void onNext(List<NewsListItem> t) {
                        if(t.size()>0)
                        {
                            // Promo rows of types 14 and 15 are inserted only when more than six
                            // rows already exist; with six or fewer they are dropped.
                            if(t.get(0).viewType == 15 || t.get(0).viewType == 14)
                            {
                                // Always place on fixed position if possible, others will follow
                                if(response.size()>6) response.addAll(6, t);
                            }
                            else if (t.get(0).viewType == 201){
                                // Rows of type 201 always go to the end.
                                response.addAll(t);
                            }
                            else if (t.get(0).viewType == 200) {
                                // Rows of type 200 go in at index 6 when the list has more than
                                // six rows, otherwise at the end. For example, with 12 rows they
                                // become rows 7 onward, and the old row 7 moves down.
                                if(response.size() > 6) {
                                    response.addAll(6, t);
                                } else {
                                    response.addAll(t);
                                }
                            }
                            else {
                                response.addAll(t);
                            }
                        }

                        // Runs even when the source emitted an empty list.
                        primer.onNext(response);
                    }
                });

        return primer;
    }

    @SuppressLint("CheckResult")
    protected NewsListItem.AdItem createAdItem(String adUnitId)
    {
        // Each ad row owns a fresh AdManagerAdView created with this repository's context.
        AdManagerAdView mAdView = new AdManagerAdView(context);
        // Allows an adaptive anchored banner sized for a 320 dp width in the current orientation,
        // with the standard banner as a second allowed size.
        mAdView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, 320), AdSize.BANNER);
        mAdView.setAdUnitId(adUnitId);
        NewsListItem.AdItem adItem = new app.data.model.NewsListItem.AdItem(mAdView);
        return adItem;
    }

}
