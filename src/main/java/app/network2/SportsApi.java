/*
 * Declares the GET endpoints that Retrofit turns into HTTP calls, each returning an RxJava
 * Observable of a parsed feed type. Paths have no leading slash, so they resolve under the base
 * URL's path rather than the host root. Retrofit substitutes the @Path values into the URL and
 * URL-encodes them.
 */
package app.network2;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import tv.pdc.pdclib.database.entities.othermedia.splashscreen.SplashscreenFeed;
import tv.pdc.pdclib.database.entities.promos.PromosFeed;
import tv.pdc.pdclib.database.entities.quiz.QuizzesFeed;
import tv.pdc.pdclib.database.entities.obraria.SeasonSummaries;
import tv.pdc.pdclib.database.entities.obraria.SportEventTimeline;
import tv.pdc.pdclib.database.entities.obraria.StandingFeed;
import tv.pdc.pdclib.database.entities.obraria.TournamentInfo;
import tv.pdc.pdclib.database.entities.obraria.TournamentList;
import tv.pdc.pdclib.database.entities.obraria.order_of_merit.OrderOfMeritFeed;

public interface SportsApi {

    /**
     * For season_id "abc" the request is the base URL plus "seasons/abc/summaries", with api_key
     * appended by the client's interceptor.
     */
    @GET("seasons/{season_id}/summaries")
    Observable<SeasonSummaries> getSeasonSummaries(@Path("season_id") String season_id);

    @GET("sport_events/{sport_event_id}/timeline")
    Observable<SportEventTimeline> getSportEventTimeline(@Path("sport_event_id") String sport_event_id);

    /**
     * Without a path parameter the URL is fixed, so every subscription fetches the same resource.
     */
    @GET("tournaments")
    Observable<TournamentList> getTournaments();

    @GET("seasons/{season_id}/standings")
    Observable<StandingFeed> getSeasonStandings(@Path("season_id") String season_id);

    @GET("promos")
    Observable<PromosFeed> getPromos();

    @GET("quizzes")
    Observable<QuizzesFeed> getQuizzes();

    @GET("splash")
    Observable<SplashscreenFeed> getSplashscreen();

    /**
     * The trailing segment is fixed in the path and cannot be changed by callers.
     */
    @GET("rankings/40")
    Observable<OrderOfMeritFeed> getOrderOfMerit();


    @GET("seasons/{season_id}/info")
    Observable<TournamentInfo> getTournamentInfo(@Path("season_id") String season_id);
}
