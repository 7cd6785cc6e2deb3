/*
 * Models the rows of the hub list as a base class holding an integer view type, plus subclasses
 * that each carry the data of one kind of row. Most subclasses fix their view type in the
 * constructor; PlayerMatchItem, EventItem and BettingItem take it from the caller, so one class
 * can back several layouts. Values are held as given, lists included and not copied, and the only
 * field that can change after construction is TournamentItem's tag.
 */
package app.data.model;

import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;
import tv.pdc.pdclib.database.entities.pdczedcloud.EventFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.NewsFeed;
import tv.pdc.pdclib.database.entities.pdczedcloud.ProtourOrderOfMeritFeed;
import tv.pdc.pdclib.database.entities.promos.Promo;

/**
 * One row of the hub list. The view type picks the row's layout in HubAdapter: 0 section header,
 * 1 news article, 5 order of merit, 6 ProTour order of merit, 7 tournament, 8 live match, 9/10/11
 * and 4 tournament events, 12 betting odds, 13 betting banner, 15 news carousel, 16 live match
 * carousel, 17 quizzes, 18 promo and 19 membership.
 */
public class HubItem {

    /**
     * Set once by the constructor; no subclass changes it later.
     */
    private final int viewType;

    public HubItem(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The same value as getViewType; the click handlers read it under this name.
     */
    public int getType() {
        return viewType;
    }

    /**
     * A section header: a title, the text of its action link and the action it names.
     */
    public static class SectionItem extends HubItem {
        private final String title;
        private final String actionText;
        private final String action;

        public SectionItem(String title, String actionText, String action) {
            // Type 0; title, action text and action are stored as given, and nothing here rejects
            // a null.
            super(0);
            this.title = title;
            this.actionText = actionText;
            this.action = action;
        }

        public String getTitle() {
            return title;
        }

        public String getActionText() {
            return actionText;
        }

        public String getAction() {
            return action;
        }
    }

    /**
     * A news article; position is its place in the hub's news block, 0 for the newest.
     */
    public static class NewsItem extends HubItem {
        private final NewsFeed news;
        private final int position;

        public NewsItem(NewsFeed news, int position) {
            // Type 1; getNews and getNewsFeed return the same article.
            super(1);
            this.news = news;
            this.position = position;
        }

        public NewsFeed getNews() {
            return news;
        }

        public NewsFeed getNewsFeed() {
            return news;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class RankingItem extends HubItem {
        private final CompetitorRanking ranking;

        public RankingItem(CompetitorRanking ranking) {
            // Type 5, holding one competitor's order of merit entry.
            super(5);
            this.ranking = ranking;
        }

        public CompetitorRanking getRanking() {
            return ranking;
        }
    }

    public static class PlayerRankingItem extends HubItem {
        private final ProtourOrderOfMeritFeed summary;

        public PlayerRankingItem(ProtourOrderOfMeritFeed summary) {
            // Type 6, holding one ProTour order of merit entry.
            super(6);
            this.summary = summary;
        }

        public ProtourOrderOfMeritFeed getSummary() {
            return summary;
        }
    }

    public static class TournamentItem extends HubItem {
        private final String title;
        private final String period;
        /**
         * Public and final, read directly rather than through a getter.
         */
        public final EventFeed eventFeed;
        /**
         * Public, untyped and mutable; it starts null.
         */
        public Object tag;

        public TournamentItem(String title, String period, EventFeed eventFeed) {
            super(7);
            this.title = title;
            this.period = period;
            this.eventFeed = eventFeed;
        }

        public String getTitle() {
            return title;
        }

        public String getPeriod() {
            return period;
        }
    }

    /**
     * A live match card (type 8) with the match's score card and its caption.
     */
    public static class PlayerMatchItem extends HubItem {
        private final PlayerSummary.PlayerStats stats;
        private final String key;
        private final String caption;

        public PlayerMatchItem(int type, PlayerSummary.PlayerStats stats, String key, String caption) {
            // Unlike most rows the type is passed in, so nothing here enforces the 8 named in the
            // class comment.
            super(type);
            this.stats = stats;
            this.key = key;
            this.caption = caption;
        }

        public PlayerSummary.PlayerStats getStats() {
            return stats;
        }

        public String getKey() {
            return key;
        }

        public String getCaption() {
            return caption;
        }
    }

    /**
     * Several live match cards shown side by side.
     */
    public static class CarouselItem extends HubItem {
        private final List<PlayerMatchItem> items;

        public CarouselItem(List<PlayerMatchItem> items) {
            // Type 16; the list is kept as passed, not copied.
            super(16);
            this.items = items;
        }

        public List<PlayerMatchItem> getItems() {
            return items;
        }
    }

    /**
     * A tournament event card; the type (4, 9, 10 or 11) picks the upcoming, current, finished or
     * last tournament layout.
     */
    public static class EventItem extends HubItem {
        private final FeedEntry entry;

        public EventItem(int type, FeedEntry entry) {
            // The caller supplies 4, 9, 10 or 11; any other value is stored unchecked.
            super(type);
            this.entry = entry;
        }

        public FeedEntry getEntry() {
            return entry;
        }
    }

    public static class NewsCarouselItem extends HubItem {
        private final List<NewsListItem> items;

        public NewsCarouselItem(List<NewsListItem> items) {
            // Type 15; the carousel holds NewsListItem rows, kept as passed.
            super(15);
            this.items = items;
        }

        public List<NewsListItem> getItems() {
            return items;
        }
    }

    public static class QuizItem extends HubItem {
        private final List<NewsBlock> quizzes;

        public QuizItem(List<NewsBlock> quizzes) {
            // Type 17, wrapping the quiz blocks of one row.
            super(17);
            this.quizzes = quizzes;
        }

        public List<NewsBlock> getQuizzes() {
            return quizzes;
        }
    }

    /**
     * A betting row: style 12 wraps odds, 13 a banner.
     */
    public static class BettingItem extends HubItem {
        private final BettingOdds detail;

        public BettingItem(int style, BettingOdds detail) {
            // The style is stored as given and is independent of detail.getType(), which uses 1
            // and 2 for the same two cases.
            super(style);
            this.detail = detail;
        }

        public BettingOdds getDetail() {
            return detail;
        }

        /**
         * The same object as getDetail.
         */
        public BettingOdds getContent() {
            return detail;
        }
    }

    public static class PromoItem extends HubItem {
        private final Promo promo;

        public PromoItem(Promo promo) {
            super(18);
            this.promo = promo;
        }

        public Promo getPromo() {
            return promo;
        }
    }

    public static class MembershipItem extends HubItem {
        public MembershipItem() {
            // Type 19; the row carries no data of its own.
            super(19);
        }
    }
}
