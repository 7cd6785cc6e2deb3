package betting.api;

import cd.k_2;

import hg.f_2;
import hg.s_2;

import tv.pdc.pdclib.database.entities.betting.BettingBannersFeed;
import tv.pdc.pdclib.database.entities.betting.BettingOddsFeed;

public interface BettingApi {
    @f_2("banners")
    k_2<BettingBannersFeed> getBanners();

    /**
     * The query argument fills the {query} placeholder in the relative path.
     */
    @f_2("odds/{query}")
    k_2<BettingOddsFeed> getOdds(@s_2("query") String query);
}
