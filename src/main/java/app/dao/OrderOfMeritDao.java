package app.dao;

import tv.pdc.pdclib.database.entities.obraria.order_of_merit.OrderOfMeritFeed;

/**
 * Reads, deletes and inserts the stored order of merit feed as separate calls.
 */
public interface OrderOfMeritDao {
    /**
     * Get the order_of_merit feed
     * @return the order_of_merit feed
     */
    public io.reactivex.Maybe<OrderOfMeritFeed> getOrderOfMeritFeed();

    public void deleteOrderOfMerit();

    /**
     * Insert the order of merit feed
     */
    public void insertOrderOfMerit(OrderOfMeritFeed orderOfMeritFeed);

}
