/*
 * Contract to read, bulk insert and clear the cached list of event feeds, with reads returned as
 * Maybe.
 */
package app.dao;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;

public interface EventFeedDao {

    public io.reactivex.Maybe<List<EventFeed>> getEventFeeds();

    public void insertAll(List<EventFeed> events);

    public void deleteAll();
}
