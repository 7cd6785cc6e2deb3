/*
 * Builds the service through Feeds.create with this base URL; getOrderOfMerit issues a GET for the
 * protour-order-of-merit path and emits the parsed list of entries.
 */
package meritapi;

import java.util.List;

import app.network2.Feeds;
import io.reactivex.Observable;
import retrofit2.http.GET;
import tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed;

/**
 * Client of the ProTour order of merit feed.
 */
public class OrderOfMeritApiClient {

    String baseUrl = "https://content-feed.example/api/";

    public OrderOfMeritApi createService() {
        return Feeds.create(baseUrl, OrderOfMeritApi.class);
    }

    public interface OrderOfMeritApi {
        @GET("protour-order-of-merit")
        Observable<List<ProtourOrderOfMeritFeed>> getOrderOfMerit();
    }
}
