/*
 * Builds a Retrofit service for the news feeds. createService hands the fixed base URL to
 * Feeds.create, which may move it onto the server named by the feed system property. NewsApi
 * declares the two GET calls relative to that URL.
 */
package app.network;

import java.util.List;

import app.network2.Feeds;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewslistingAppFeed;

/**
 * Client of the news feeds: the news list and one article's listing.
 */
public class NewsApiClient {

    String baseUrl = "https://news-feed.example/api/";

    /**
     * Each call builds a new service with its own OkHttpClient.
     */
    public NewsApi createService() {
        return Feeds.create(baseUrl, NewsApi.class);
    }

    public interface NewsApi {
        @GET("news")
        Observable<List<NewsFeed>> getNews();

        @GET("news-listing/{news_id}")
        Observable<List<NewslistingAppFeed>> getNewsListing(@Path("news_id") String newsId);
    }
}
