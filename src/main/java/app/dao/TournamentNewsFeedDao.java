package app.dao;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.TournamentNewsFeed;

public interface TournamentNewsFeedDao {

    public cd.h_2<List<TournamentNewsFeed>> getNewsFeedList(String eventId);

    public void insertAll(List<TournamentNewsFeed> tournamentNewsFeed);

    public void deleteNewsFeeds(String eventId);

    /**
     * Unlike getNewsFeedList, this gives one feed for the same kind of eventId key.
     */
    public cd.h_2<TournamentNewsFeed> getNewsFeed(String eventId);
}
