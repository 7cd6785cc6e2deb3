/*
 * Opens MainActivity, switches its bottom navigation to the news tab, and checks the news list the
 * tab builds from the served feeds. The tests cover the article order and ad rows, the articles
 * surviving a failed trending feed, the empty state when nothing arrives, and whether selecting
 * the tab asks for the consent form. openNewsTab, newsList and rowsOfType are shared with
 * NewsDetailPagerTest, which taps rows it finds this way. The messaging platform's recorded state
 * and the app singletons are reset around each test.
 */
package app.news;

import static app.news.NewsTestSupport.awaitTrue;
import static app.news.NewsTestSupport.feeds;
import static app.news.NewsTestSupport.idle;
import static app.news.NewsTestSupport.layout;
import static app.news.NewsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapter.NewsAdapter;
import app.support.SharedPrefs;
import feedserver.FeedServer;
import okhttp3.mockwebserver.MockResponse;
import tv.pdc.app.MainActivity;
import tv.pdc.app.R;

/**
 * The news tab as MainActivity's bottom navigation opens it: the list of the given articles with
 * its ad rows, with the trending feed failing, the empty state, and the consent form asked for on
 * entering the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.resetSingletons();
        // Clears the consent state and the form count, so a form shown in one test does not count
        // in the next.
        UserMessagingPlatform.reset();
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        NewsTestSupport.resetSingletons();
        UserMessagingPlatform.reset();
    }

    static MainActivity openNewsTab() {
        // setup runs the activity through create, start and resume, so the navigation view exists.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_news);
        // Runs the fragment transaction the selection posted, so the NewsTab fragment is present
        // when newsList looks it up.
        idle();
        return activity;
    }

    static RecyclerView newsList(MainActivity activity) {
        // The fragment is found by its tag. If the tab was never selected, the lookup returns null
        // and the call on it fails.
        NewsFragment fragment = (NewsFragment) activity.getSupportFragmentManager().findFragmentByTag("NewsTab");
        return fragment.requireView().findViewById(R.id.recyclerview);
    }

    /** Adapter positions of the rows of the given view type. */
    static List<Integer> rowsOfType(RecyclerView list, int viewType) {
        List<Integer> rows = new ArrayList<>();
        // Scans every adapter position, including rows that are not yet laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == viewType) {
                rows.add(i);
            }
        }
        return rows;
    }

    @Test
    public void theTabListsTheGivenArticlesNewestFirstWithAdRowsAtTheComputedPositions() throws Exception {
        FeedServer.start(feeds("feeds"));
        MainActivity activity = openNewsTab();
        RecyclerView list = newsList(activity);
        // Both the eight articles and the two ad rows must be in the adapter before layout,
        // because the ads are inserted between articles.
        awaitTrue(() -> rowsOfType(list, 1).size() == 8 && rowsOfType(list, 300).size() == 2);
        layout(list);

        // After layout the texts come in view order, so the filtered headlines reflect the list
        // order.
        List<String> shown = texts(list);
        List<String> headlines = new ArrayList<>();
        for (String text : shown) {
            if (text.startsWith("Headline ")) {
                headlines.add(text);
            }
        }
        assertEquals(List.of("Headline 1", "Headline 2", "Headline 3", "Headline 4", "Headline 5",
                "Headline 6", "Headline 7", "Headline 8"), headlines);
        assertTrue(shown.contains("Latest News"));

        // Defaults: the first banner before the 2nd article, then every 6 articles (before the
        // 8th); each slot takes the next news ad unit in turn.
        List<Integer> articles = rowsOfType(list, 1);
        List<Integer> ads = rowsOfType(list, 300);
        // Each banner row sits directly before an article: one position before the second article,
        // then one position before the eighth.
        assertEquals(articles.get(1) - 1, (int) ads.get(0));
        assertEquals(articles.get(7) - 1, (int) ads.get(1));
        // The expected ad units, in slot order.
        String[] units = {"/YOUR_NETWORK_CODE/APP/And/N1", "/YOUR_NETWORK_CODE/APP/And/N2"};
        for (int i = 0; i < 2; i++) {
            NewsAdapter.AdViewHolder holder = (NewsAdapter.AdViewHolder) list.findViewHolderForAdapterPosition(ads.get(i));
            // Each ad row's container holds its banner as its first child.
            AdManagerAdView banner = (AdManagerAdView) holder.adContainer.getChildAt(0);
            assertEquals(units[i], banner.getAdUnitId());
            assertTrue(banner.isLoaded());
        }
    }

    @Test
    public void aFailedTrendingFeedStillListsTheArticles() throws Exception {
        FeedServer.start(feeds("feeds"));
        // The test passes once all eight articles arrive; otherwise awaitTrue fails it after 30 s.
        FeedServer.route("/news-feed.example/api/trending-news", request -> new MockResponse().setResponseCode(404));
        RecyclerView list = newsList(openNewsTab());
        awaitTrue(() -> rowsOfType(list, 1).size() == 8);
    }

    @Test
    public void anEmptyFeedEndsInTheEmptyState() throws Exception {
        FeedServer.start(feeds("empty"));
        MainActivity activity = openNewsTab();
        // The sections load in turn from the trending carousel; an empty trending feed calls
        // nothing back, so the articles are never asked for and nothing arrives to cancel the
        // tab's 15 s fallback, which then shows the empty state.
        awaitTrue(() -> FeedServer.requestedPaths().stream().anyMatch(p -> p.endsWith("/api/trending-news")));
        // Gives the background thread time to handle the response before the clock is moved on.
        Thread.sleep(200);
        // Advances the main looper's clock by 16 s and runs every task that falls due, so the 15 s
        // fallback fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));

        NewsFragment fragment = (NewsFragment) activity.getSupportFragmentManager().findFragmentByTag("NewsTab");
        // The empty state shows and the progress bar is hidden, and the list holds no article
        // rows.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.no_data_container).getVisibility());
        assertEquals(View.GONE, fragment.requireView().findViewById(R.id.darts_progressbar).getVisibility());
        assertEquals(0, rowsOfType(newsList(activity), 1).size());
    }

    @Test
    public void theConsentFormIsAskedForOnEnteringTheTabOnlyWhileTheFlagIsOn() throws Exception {
        FeedServer.start(feeds("feeds"));
        Context context = ApplicationProvider.getApplicationContext();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Marks consent as required before the tab is selected, because the check runs on entering
        // the tab.
        UserMessagingPlatform.setConsentState(ConsentInformation.ConsentStatus.REQUIRED, true);
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_news);
        idle();
        // One form is shown for one entry into the tab.
        assertEquals(1, UserMessagingPlatform.getFormShowCount());

        UserMessagingPlatform.reset();
        // A second activity runs after the platform's state and the singletons are cleared, so
        // nothing from the first run counts.
        NewsTestSupport.resetSingletons();
        // Storing "no" as ad_interstitial turns the flag off; with the flag off, no form is shown
        // even though consent is required.
        SharedPrefs.putString2(context, "ad_interstitial", "no");
        MainActivity flagOff = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserMessagingPlatform.setConsentState(ConsentInformation.ConsentStatus.REQUIRED, true);
        ((BottomNavigationView) flagOff.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_news);
        idle();
        assertEquals(0, UserMessagingPlatform.getFormShowCount());
    }
}
