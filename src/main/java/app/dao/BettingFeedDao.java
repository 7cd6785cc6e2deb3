/*
 * Contract for caching betting data: one banners feed that is read or cleared as a whole, and odds
 * feeds that are stored, read and deleted per event id, with reads returned as RxJava Maybe.
 */
package app.dao;

import tv.pdc.pdclib.database.entities.betting.BettingBannersFeed;
import tv.pdc.pdclib.database.entities.betting.BettingOddsFeed;

public interface BettingFeedDao {

    io.reactivex.Maybe<BettingBannersFeed> getBannersFeed();

    io.reactivex.Maybe<BettingOddsFeed> getOddsFeed(String eventId);

    void deleteAllBanners();

    void insertOddsFeed(BettingOddsFeed bettingOddsFeed);

    void deleteOddsFeed(String eventId);

    void insertBannersFeed(BettingBannersFeed bettingBannersFeed);
}
