/*
 * Contract to store the stream calendar feed and to read it back as a Maybe.
 */
package app.dao;

import tv.pdc.pdclib.database.entities.streamAmg.calendar.StreamCalendarFeed;

public interface StreamCalendarFeedDao {

    io.reactivex.Maybe<StreamCalendarFeed> getCalendarFeed();

    void insert(StreamCalendarFeed streamCalendarFeed);
}
