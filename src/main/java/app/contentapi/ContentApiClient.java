/*
 * Builds a Retrofit service for the content feeds; its two GET calls return their JSON lists as
 * Observables.
 */
package app.contentapi;

import java.util.List;

import app.network2.Feeds;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed;

/**
 * Client of the content feeds: the event feed and the news of one tournament tag.
 */
public class ContentApiClient {

    /**
     * Package-visible and not final, so code in this package can change it before createApiService
     * is called.
     */
    String baseUrl = "https://content-feed.example/api/";

    public ContentApi createApiService() {
        return Feeds.create(baseUrl, ContentApi.class);
    }

    public interface ContentApi {
        @GET("event-feed")
        Observable<List<EventFeed>> getEventFeed();

        /**
         * Retrofit puts tagId into the path segment, URL-encoded.
         */
        @GET("tournament-news/{tag_id}")
        Observable<List<TournamentNewsFeed>> getTournamentNews(@Path("tag_id") String tagId);
    }
}
