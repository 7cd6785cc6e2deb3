/*
 * Wraps the cached trending news store so screens can get single items and a newest-first list of
 * news rows. A process-wide instance is created lazily from the first Context passed to
 * getInstance. Each list request creates its own ReplaySubject, starts a cached-news load through
 * the repository callback, and returns the subject at once. The callback later pushes exactly one
 * list and completes the subject. Because the subject replays, a subscriber that attaches after
 * the load has finished still receives that list and the completion.
 */
package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.Maybe;

import app.data.model.NewsListItem;

import app.repository.TrendingNewsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed;

import io.reactivex.subjects.ReplaySubject;

public class NewsManager {

    /**
     * Volatile so the double-checked lock in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile NewsManager instance;
    private TrendingNewsRepository newsRepository;
    private Context context;

    public NewsManager(Context context) {
        this.context = context;
        this.newsRepository = TrendingNewsRepository.getInstance(context);
    }

    /**
     * Each TrendingNewsFeed in the loaded list is passed here as a NewsFeed; the two numbers go to
     * NewsListItem unchanged.
     */
    public static NewsListItem toNewsItem(NewsFeed data) {
        return new NewsListItem(data, 20, 11);
    }

    /**
     * Only the first call's Context is kept; later calls return the same object whatever Context
     * they pass.
     */
    public static NewsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsManager.class) {
                if (instance == null) {
                    instance = new NewsManager(context);
                }
            }
        }
        return instance;
    }

    public Maybe<TrendingNewsFeed> getTrendingNews(String newsId) {
        return newsRepository.observeNews(newsId);
    }

    /**
     * Delegates to loadNewsList, so every call starts a fresh repository load.
     */
    public ReplaySubject<List<NewsListItem>> getNewsList() {
        return loadNewsList();
    }

    /**
     * The returned subject emits nothing until the repository calls back.
     */
    @SuppressLint("CheckResult")
    public ReplaySubject<List<NewsListItem>> loadNewsList() {

        final ReplaySubject<List<NewsListItem>> subject =
                ReplaySubject.create();

        newsRepository.loadCachedNews(
                new TrendingNewsRepository.TrendingNewsCallback() {
                    @Override
                    public void onNewsLoaded(List<TrendingNewsFeed> newsList) {

                        List<NewsListItem> finalList = new ArrayList<>(0);

                        // The second date is compared against the first, so later dates sort
                        // first: items dated day 3 and day 1 come out as day 3, day 1.
                        final Comparator<TrendingNewsFeed> byDateDescending =
                                (d1, d2) -> d2.getDate_localDateTime().compareTo(d1.getDate_localDateTime());

                        // The repository's list is sorted in place before the rows are built.
                        Collections.sort(newsList, byDateDescending);

                        for (int index = 0; index < newsList.size(); index++) {
                            finalList.add(NewsManager.toNewsItem(newsList.get(index)));
                        }

                        // One emission followed by completion, so subscribers get a single
                        // finished list.
                        subject.onNext(finalList);
                        subject.onComplete();
                    }

                    // On error the list ends empty and complete, so the other sections still show.
                    @Override
                    public void onError(String error) {
                        subject.onNext(new ArrayList<>(0));
                        subject.onComplete();
                    }
                });

        return subject;
    }
}
