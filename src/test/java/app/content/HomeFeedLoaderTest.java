/*
 * Builds a HomeFeedLoader against the local feed server and checks the hub item list it emits in
 * three cases: with the current-tournament feeds, with the trending feed answering 404, and with
 * the upcoming-tournament files laid over the same folder. Each test starts the server, creates
 * the loader with the application context, and reads the loader's first non-empty emission through
 * hubItems. describe then turns that list into one string the test can compare. Singletons are
 * cleared before and after every test, so no loader or repository carries feeds over from another
 * test in the same sandbox.
 */
package app.content;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.model.HubItem;
import feedserver.FeedServer;
import okhttp3.mockwebserver.MockResponse;

/**
 * The hub's items as HomeFeedLoader builds them from the feeds: the sections follow the state the
 * tournament feed settles (a live match, or only a tournament to come).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFeedLoaderTest {

    /**
     * Clears the singletons before the test as well, because another test class in the same
     * sandbox may have left them set.
     */
    @Before
    public void setUp() throws Exception {
        HubFeeds.resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the feed server; the next test starts its own server on its own folders.
        FeedServer.reset();
        HubFeeds.resetSingletons();
    }

    private static List<HubItem> hubItems(HomeFeedLoader loader) throws Exception {
        // The list is synchronized because the subscription can deliver on a background thread
        // while the polling loop reads the list on the test thread.
        List<HubItem> items = Collections.synchronizedList(new ArrayList<>());
        // Errors are swallowed, so a failed load shows up only as the 20 s wait ending with an
        // empty list and the assertions below failing.
        loader.getItems().subscribe(items::addAll, error -> { });
        // Returns after the first non-empty delivery; a later emission would append to the same
        // list, so callers read it straight after the wait.
        HubFeeds.await(() -> !items.isEmpty());
        return items;
    }

    private static String describe(List<HubItem> items) {
        StringBuilder text = new StringBuilder();
        for (HubItem item : items) {
            // Each item becomes its simple class name and view type in brackets, and a section
            // also adds its title: a section with view type 0 titled In Play gives "SectionItem(0
            // In Play)". The entries are joined with spaces and the last trailing space is
            // trimmed.
            text.append(item.getClass().getSimpleName()).append('(').append(item.getViewType());
            if (item instanceof HubItem.SectionItem) {
                text.append(' ').append(((HubItem.SectionItem) item).getTitle());
            }
            text.append(") ");
        }
        return text.toString().trim();
    }

    @Test
    public void aLiveMatchPutsTheInPlayBlockUnderTheHighlights() throws Exception {
        FeedServer.start(HubFeeds.feeds("/content/hub"));
        HomeFeedLoader loader = new HomeFeedLoader(ApplicationProvider.getApplicationContext());

        List<HubItem> items = hubItems(loader);

        // This is the match state the loader settles on for the live-match feeds; the
        // upcoming-only test expects 3.
        assertEquals(0, loader.getMatchStateValue());
        assertEquals("NewsCarouselItem(15) SectionItem(0 In Play) PlayerMatchItem(8) SectionItem(0 Acme Order of Merit)"
                + " RankingItem(5) RankingItem(5) RankingItem(5) QuizItem(17) PromoItem(18)", describe(items));
        // Positions follow the description above: 0 is the carousel, 2 is the match, and 4 to 6
        // are the three rankings.
        assertEquals(2, ((HubItem.NewsCarouselItem) items.get(0)).getItems().size());
        HubItem.PlayerMatchItem match = (HubItem.PlayerMatchItem) items.get(2);
        assertEquals("sr:match:22", match.getStats().getMatchId());
        assertEquals("HUM", match.getStats().getHomeAbbreviation());
        // the order of merit keeps its top three
        assertEquals(Integer.valueOf(1), ((HubItem.RankingItem) items.get(4)).getRanking().getRank());
        assertEquals(Integer.valueOf(3), ((HubItem.RankingItem) items.get(6)).getRanking().getRank());
    }

    @Test
    public void aFailedTrendingFeedLeavesTheCarouselEmptyAndTheOtherSectionsShown() throws Exception {
        FeedServer.start(HubFeeds.feeds("/content/hub"));
        // Only the trending path fails; every other route keeps serving the hub folder.
        FeedServer.route("/news-feed.example/api/trending-news", request -> new MockResponse().setResponseCode(404));
        HomeFeedLoader loader = new HomeFeedLoader(ApplicationProvider.getApplicationContext());

        List<HubItem> items = hubItems(loader);

        assertEquals("NewsCarouselItem(15) SectionItem(0 In Play) PlayerMatchItem(8) SectionItem(0 Acme Order of Merit)"
                + " RankingItem(5) RankingItem(5) RankingItem(5) QuizItem(17) PromoItem(18)", describe(items));
        // The carousel row is still emitted but holds no entries, so the section layout matches
        // the first test exactly.
        assertEquals(0, ((HubItem.NewsCarouselItem) items.get(0)).getItems().size());
    }

    @Test
    public void withOnlyATournamentToComeTheHubShowsTheLatestNewsAndTheNextTournament() throws Exception {
        // The upcoming folder is copied after the hub folder, so its files replace same-named hub
        // files and all other hub files are kept.
        FeedServer.start(HubFeeds.feeds("/content/hub", "/content/hub-upcoming"));
        HomeFeedLoader loader = new HomeFeedLoader(ApplicationProvider.getApplicationContext());

        List<HubItem> items = hubItems(loader);

        assertEquals(3, loader.getMatchStateValue());
        assertEquals("NewsCarouselItem(15) NewsItem(1) NewsItem(1) QuizItem(17) SectionItem(0 Next Tournament) EventItem(4)"
                + " SectionItem(0 Acme Order of Merit) RankingItem(5) RankingItem(5) RankingItem(5) PromoItem(18)", describe(items));
        // the two newest articles, newest first
        assertEquals("Newest news", ((HubItem.NewsItem) items.get(1)).getNewsFeed().getHeadline());
        assertEquals("Middle news", ((HubItem.NewsItem) items.get(2)).getNewsFeed().getHeadline());
        // The next-tournament header at position 4 carries this action string.
        assertEquals("action_upcoming_tournament", ((HubItem.SectionItem) items.get(4)).getAction());
    }
}
