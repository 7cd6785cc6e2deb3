/*
 * NewsItem is an immutable card: title and description are public final fields, and the view type
 * is read through getViewType.
 */
package feed;

/**
 * Cards of a player's news list. View type 0 is an article, 1 a video and 2 a tweet.
 */
public class NewsFeed {

    public static class NewsItem {
        public final String title;
        public final String description;
        /**
         * Values outside 0 to 2 are stored as given; nothing here checks them.
         */
        private final int viewType;

        public NewsItem(String title, String description, int viewType) {
            this.title = title;
            this.description = description;
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }
}
