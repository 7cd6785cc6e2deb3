/*
 * Declares saving a promos feed and reading one back by id.
 */
package app.dao;

import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.promos.PromosFeed;

public interface PromosFeedDao {
    void insert(PromosFeed promosFeed);

    Maybe<PromosFeed> getById(String id);
}
