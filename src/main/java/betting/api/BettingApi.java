/*
 * Declares the betting feed endpoints for Retrofit; each call returns an RxJava Observable of the
 * parsed feed.
 */
package betting.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

import tv.pdc.pdclib.database.entities.betting.BettingBannersFeed;
import tv.pdc.pdclib.database.entities.betting.BettingOddsFeed;

public interface BettingApi {
    @GET("banners")
    Observable<BettingBannersFeed> getBanners();

    @GET("odds/{query}")
    Observable<BettingOddsFeed> getOdds(@Path("query") String query);
}
