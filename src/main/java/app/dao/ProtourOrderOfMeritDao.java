/*
 * Declares clearing, bulk-inserting and reading every row of the pro tour order-of-merit table.
 */
package app.dao;

import java.util.List;

import io.reactivex.Maybe;
import tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed;

public interface ProtourOrderOfMeritDao {
    void deleteAll();

    void insertAll(List<ProtourOrderOfMeritFeed> proTourOrderOfMerit);

    Maybe<List<ProtourOrderOfMeritFeed>> getAll();
}
