package app.content;

import android.annotation.SuppressLint;
import android.content.Context;

import app.data.model.NewsListItem;
import app.repository.TournamentNewsRepository;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed;

//provides regular news specific to a tournament
public class TournamentNewsProvider {

    //tournament news repository
    private TournamentNewsRepository newsApi;
    /**
     * Holds the Context from the first getInstance call. Contexts passed later are ignored.
     */
    private Context context;
    //singleton instance holder
    private static volatile TournamentNewsProvider instance;
    //callback with news items for display
    public interface NewsItemsCallback {
        void onNewsLoaded(List<NewsListItem> newsList);
        void onError(String message);
    }
    //constructor that initializes context and API
    public TournamentNewsProvider(Context context) {
        this.context = context;
        newsApi = TournamentNewsRepository.getInstance(context);
    }

    //get singleton instance
    public static TournamentNewsProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (TournamentNewsProvider.class) {
                if (instance == null) {
                    instance = new TournamentNewsProvider(context);
                }
            }
        }
        return instance;
    }

    //returns the news feed for a tournament
    public Maybe<TournamentNewsFeed> fetchNews(String tournamentId) {

        // Returns the repository's cached feed as is, without the sorting and conversion done in
        // loadNews.
        return newsApi.loadCachedNews(tournamentId);
    }

    //loads news set and converts them to news items for display
    @SuppressLint("CheckResult")
    public void loadNews(String tournamentId, NewsItemsCallback callback) {
        newsApi.getNews(tournamentId, new TournamentNewsRepository.NewsCallback() {
            @Override
            public void onNewsLoaded(List<TournamentNewsFeed> news) {

                List<NewsListItem> newsList = new ArrayList<>(0);


                //sort newest first
                Collections.sort(news, new java.util.Comparator<TournamentNewsFeed>() {
                    @Override
                    public int compare(TournamentNewsFeed item1, TournamentNewsFeed item2) {
                        // Comparing item2 to item1 gives descending dates. The repository's list
                        // is sorted in place, so that list changes order too.
                        int result = item2.getDate_localDateTime().compareTo(item1.getDate_localDateTime());


                        return result;
                    }
                });

                for (int i = 0; i < news.size(); i++) {
                    newsList.add(buildNewsItem(news.get(i)));
                }

                callback.onNewsLoaded(newsList);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }


    //converts tournament news to normal news item
    private NewsListItem buildNewsItem(TournamentNewsFeed feed) {
        // Every tournament feed is wrapped with the same fixed arguments, 1 and 12.
        NewsListItem news = new NewsListItem(feed, 1, 12);
        return news;
    }
}
