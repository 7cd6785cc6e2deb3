/*
 * Shares one static, mutable list of news items. It starts empty, and anything added to it stays
 * for the life of the process.
 */
package app.news;

import java.util.ArrayList;
import java.util.List;

import feed.NewsFeed.NewsItem;

/**
 * The news cards of the player page. Nothing in the player's feed carries news, so the list is
 * empty (the page shows no cards) rather than holding fixed items.
 */
public class NewsContent {

    public static final List<NewsItem> ITEMS = new ArrayList<>();
}
