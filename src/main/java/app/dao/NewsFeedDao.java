package app.dao;

import java.util.List;

import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.TrendingNewsFeed;

/**
 * Access to NewsFeed and TrendingNewsFeed, each kept in its own table; single lookups go by
 * newsId.
 */
public interface NewsFeedDao {

    public cd.h_2<TrendingNewsFeed> getTrendingNews(String newsId);

    public cd.h_2<NewsFeed> getNews(String newsId);


    public cd.h_2<List<NewsFeed>> getAllNews();

    public cd.h_2<List<TrendingNewsFeed>> getAllTrendingNews();

    public void deleteTrendingNews();

    public void insertTrendingNews(List<TrendingNewsFeed> trendingNews);

    public void insertNewsList(List<NewsFeed> news);

    public void insertNews(NewsFeed news);

    public void deleteNews();
}
