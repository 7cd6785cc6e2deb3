/*
 * Models the rows of the news lists: a base row holding an optional news article with its view
 * type and tap action code, and subclasses for betting rows, carousels, section titles and ads.
 * Subclasses pass a null article and action code 0, and fix their view type except PromoItem,
 * whose type comes from the caller. AdItem also implements OverlayController, exposing its banner
 * view and an active flag.
 */
package app.data.model;

import java.util.List;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import ui.overlay.OverlayController;

import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;

/**
 * One row of the news lists. viewType picks the row's layout in NewsAdapter (1 news, 20 trending
 * news card, 14 betting odds, 15 betting banner, 200 quiz carousel, 201 trending carousel, 202
 * section title, 300 ad). actionType tells the tap handler which detail screen to open: 10 news,
 * 11 trending news, 12 tournament news. kind is the row's view type as the tap handler reads it.
 */
public class NewsListItem {

    public final int viewType;
    public final int actionType;
    /**
     * Always equal to viewType, since the constructor copies it.
     */
    public final int kind;
    private final NewsFeed newsFeed;

    public NewsListItem(NewsFeed newsFeed, int viewType, int actionType) {
        this.newsFeed = newsFeed;
        this.viewType = viewType;
        this.actionType = actionType;
        this.kind = viewType;
    }

    /**
     * Null for every subclass row, none of which passes an article.
     */
    public NewsFeed getNewsFeed() {
        return newsFeed;
    }

    /**
     * A betting row: type 14 wraps odds, 15 a banner.
     */
    public static class PromoItem extends NewsListItem {
        private final BettingOdds content;

        public PromoItem(int type, BettingOdds content) {
            // Action 0 is none of the codes 10, 11 or 12, so these rows carry no detail screen
            // code.
            super(null, type, 0);
            this.content = content;
        }

        public BettingOdds getContent() {
            return content;
        }
    }

    public static class TrendingItem extends NewsListItem {
        private final List<NewsListItem> newsItems;

        public TrendingItem(List<NewsListItem> newsItems) {
            // Type 201: a carousel of trending news rows, kept as passed.
            super(null, 201, 0);
            this.newsItems = newsItems;
        }

        public List<NewsListItem> getNewsItems() {
            return newsItems;
        }
    }

    public static class QuizCarouselItem extends NewsListItem {
        private final List<NewsBlock> quizzes;

        public QuizCarouselItem(List<NewsBlock> quizzes) {
            super(null, 200, 0);
            this.quizzes = quizzes;
        }

        public List<NewsBlock> getQuizzes() {
            return quizzes;
        }
    }

    public static class SectionTitleItem extends NewsListItem {
        private final String title;

        public SectionTitleItem(String title) {
            super(null, 202, 0);
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * An ad row holding its banner view; the adapter destroys the view when the row is recycled.
     */
    public static class AdItem extends NewsListItem implements OverlayController {
        private final AdManagerAdView ad;
        /**
         * False until setActive is called; nothing else here changes it.
         */
        private boolean active;

        public AdItem(AdManagerAdView ad) {
            super(null, 300, 0);
            this.ad = ad;
        }

        public AdManagerAdView getAd() {
            return ad;
        }

        @Override
        public AdManagerAdView getHost() {
            // The same view as getAd.
            return ad;
        }

        @Override
        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public boolean isActive() {
            return active;
        }
    }
}
