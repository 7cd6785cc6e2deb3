/*
 * Contract to store a sport event timeline and to read it back by event id.
 */
package app.dao;

import tv.pdc.pdclib.database.entities.obraria.SportEventTimeline;

public interface SportEventTimelineDao {

    public io.reactivex.Maybe<SportEventTimeline> getTimeline(String eventId);


    public void insert(SportEventTimeline timeline);
}
