package tv.pdc.pdclib.database.entities.pdczedcloud;

/**
 * Adds nothing of its own, so equality and hashing come from NewsFeed.
 */
public class TrendingNewsFeed extends NewsFeed {

    // Extends NewsFeed and distinguishes a trending news feed object

}
