/*
 * Contract for tournament news feeds keyed by event id: read as a list, read singly, insert in
 * bulk, and delete the feeds for one event.
 */
package app.dao;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed;

public interface TournamentNewsFeedDao {

    public io.reactivex.Maybe<List<TournamentNewsFeed>> getNewsFeedList(String eventId);

    public void insertAll(List<TournamentNewsFeed> tournamentNewsFeed);

    public void deleteNewsFeeds(String eventId);

    public io.reactivex.Maybe<TournamentNewsFeed> getNewsFeed(String eventId);
}
