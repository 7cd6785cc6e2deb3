/*
 * Contract to store, clear and lazily read a single cached customer info feed.
 */
package app.dao;

import tv.pdc.pdclib.database.entities.streamAmg.customer_info.CustomerInfoFeed;

public interface CustomerInfoFeedDao {

    void deleteAll();

    void insert(CustomerInfoFeed feed);

    io.reactivex.Maybe<CustomerInfoFeed> getCustomerInfo();
}
