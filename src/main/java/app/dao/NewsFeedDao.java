/*
 * Declares storage operations for NewsFeed and TrendingNewsFeed records: lookup by id, fetch all,
 * bulk delete and insert. Reads return RxJava Maybe values, so callers choose when a query runs.
 */
package app.dao;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed;

public interface NewsFeedDao {

    public io.reactivex.Maybe<TrendingNewsFeed> getTrendingNews(String newsId);

    public io.reactivex.Maybe<NewsFeed> getNews(String newsId);


    public io.reactivex.Maybe<List<NewsFeed>> getAllNews();

    public io.reactivex.Maybe<List<TrendingNewsFeed>> getAllTrendingNews();

    public void deleteTrendingNews();

    public void insertTrendingNews(List<TrendingNewsFeed> trendingNews);

    public void insertNewsList(List<NewsFeed> news);

    public void insertNews(NewsFeed news);

    public void deleteNews();
}
