/*
 * Declares the HTTP endpoints used by the API clients; Retrofit turns each method into a GET
 * request against the building client's base URL and emits the decoded body through an RxJava
 * Observable.
 */
package api;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import tv.pdc.pdclib.database.entities.streamAmg.TvSections;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.KsessionRequest;
import tv.pdc.pdclib.database.entities.streamAmg.authentication.LogIn;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.LiveurlFeed;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;
import tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed;

public interface StreamingService {

    @GET("fixtures/darts/p/3000668")
    Observable<StreamCalendarFeed> getStreamCalendar();

    /**
     * The full URL passed in replaces the base URL, so this call can reach any host.
     */
    @GET
    Observable<LiveurlFeed> getLiveUrl(@Url String url);

    /**
     * Returning Response<Void> exposes the status and headers, such as Set-Cookie, without
     * decoding a body.
     */
    @GET("session/setcookie/{auth_tok}?callbackurl=/")
    Observable<Response<Void>> setCookie(@Path("auth_tok") String auth_tok);

    @GET("session/ksession/")
    Observable<KsessionRequest> requestSession(@Query("entryid") String entry_id, @Query("apisessionid") String ksession);

    @GET("PARTNER_ID_PLACEHOLDER/API_KEY_PLACEHOLDER/en/feed/{feed_id}/sections")
    Observable<TvSections> getSections(@Path("feed_id") String feed_id);

    /**
     * Credentials travel as query parameters, and the session cookie is passed explicitly rather
     * than taken from a cookie jar.
     */
    @GET("session/start/")
    Observable<LogIn> logIn(@Header("Cookie") String cookie, @Query("emailaddress") String emailaddress, @Query("password") String password);

    @GET("account")
    Observable<CustomerInfoFeed> getAccount(@Query("apisessionid") String apisessionid);

}
