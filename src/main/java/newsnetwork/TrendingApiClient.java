/*
 * Builds the service through Feeds.create with this base URL; getTrendingNews issues a GET for the
 * trending-news path and emits the parsed list.
 */
package newsnetwork;

import java.util.List;

import app.network2.Feeds;
import io.reactivex.Observable;
import retrofit2.http.GET;
import tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed;

/**
 * Client of the trending news feed.
 */
public class TrendingApiClient {

    String baseUrl = "https://news-feed.example/api/";

    public TrendingApi createApiService() {
        return Feeds.create(baseUrl, TrendingApi.class);
    }

    public interface TrendingApi {
        @GET("trending-news")
        Observable<List<TrendingNewsFeed>> getTrendingNews();
    }
}
