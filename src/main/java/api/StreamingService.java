package api;

import cd.k_2;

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
    k_2<StreamCalendarFeed> getStreamCalendar();

    @GET
    k_2<LiveurlFeed> getLiveUrl(@Url String url);

    @GET("session/setcookie/{auth_tok}?callbackurl=/")
    k_2<Response<Void>> setCookie(@Path("auth_tok") String auth_tok);

    @GET("session/ksession/")
    k_2<KsessionRequest> requestSession(@Query("entryid") String entry_id, @Query("apisessionid") String ksession);

    @GET("PARTNER_ID_PLACEHOLDER/API_KEY_PLACEHOLDER/en/feed/{feed_id}/sections")
    k_2<TvSections> getSections(@Path("feed_id") String feed_id);

    @GET("session/start/")
    k_2<LogIn> logIn(@Header("Cookie") String cookie, @Query("emailaddress") String emailaddress, @Query("password") String password);

    @GET("account")
    k_2<CustomerInfoFeed> getAccount(@Query("apisessionid") String apisessionid);

}
