/*
 * Drives the three news detail screens end to end. Two tests open the news tab in MainActivity,
 * tap an article row or a trending card, capture the intent the tap would start, and build the
 * detail activity from that intent. The third test builds the tournament detail screen from a
 * hand-made intent. assertPageShows then waits for the pager to reach the tapped page and lays the
 * window out so page fragments get views. It checks the title, the HTML given to the WebView and
 * the next button.
 */
package app.news;

import static app.news.NewsTestSupport.awaitTrue;
import static app.news.NewsTestSupport.feeds;
import static app.news.NewsTestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.news2.NewsDetailFragment;
import feedserver.FeedServer;
import tv.pdc.app.MainActivity;
import tv.pdc.app.R;
import tv.pdc.app.activities.NewsDetailActivity;
import tv.pdc.app.activities.TournamentNewsDetailActivity;
import tv.pdc.app.activities.TrendingNewsDetailActivity;

/**
 * The detail pagers as a tap in the news tab opens them: the tapped article's title and HTML, and
 * the next-article button paging on.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailPagerTest {

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.resetSingletons();
        // Every test here serves the same news folder.
        FeedServer.start(feeds("feeds"));
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        NewsTestSupport.resetSingletons();
    }

    @Test
    public void aTappedArticleOpensOnItsPageAndNextPagesOn() throws Exception {
        MainActivity main = NewsTabTest.openNewsTab();
        RecyclerView list = NewsTabTest.newsList(main);
        // Waits for all eight article rows, view type 1, before laying out, so the tapped position
        // is final.
        awaitTrue(() -> NewsTabTest.rowsOfType(list, 1).size() == 8);
        layout(list);
        // Index 2 is the third article row, at whatever adapter position the header and ad rows
        // push it to.
        int third = NewsTabTest.rowsOfType(list, 1).get(2);
        list.findViewHolderForAdapterPosition(third).itemView.performClick();

        // Robolectric records the started intent instead of launching it; the detail activity is
        // built from that intent below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("n3", intent.getStringExtra("news_id"));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Page 2 is the zero-based index of the third article, the same article the intent names
        // as n3.
        assertPageShows(detail, 2, "Headline 3", "Body of article 3");
    }

    @Test
    public void aTappedTrendingCardOpensOnItsPageAndNextPagesOn() throws Exception {
        MainActivity main = NewsTabTest.openNewsTab();
        RecyclerView list = NewsTabTest.newsList(main);
        // View type 201 is the row holding the trending carousel, and exactly one such row is
        // expected.
        awaitTrue(() -> NewsTabTest.rowsOfType(list, 201).size() == 1);
        layout(list);
        RecyclerView carousel = list.findViewHolderForAdapterPosition(NewsTabTest.rowsOfType(list, 201).get(0))
                .itemView.findViewById(R.id.recycler_view);
        // The inner carousel needs its own layout before its cards have view holders.
        layout(carousel);
        carousel.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TrendingNewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The card's adapter position is passed on as the pager page, so the second card opens
        // page 1.
        assertEquals(1, intent.getIntExtra("position", -1));

        TrendingNewsDetailActivity detail = Robolectric.buildActivity(TrendingNewsDetailActivity.class, intent).setup().get();
        assertPageShows(detail, 1, "Trending 2", "Trending body 2");
    }

    @Test
    public void aTournamentArticleOpensOnItsPageAndNextPagesOn() throws Exception {
        // As the tournament centre's news list opens it: the tapped position and the tournament.
        Intent intent = new Intent().putExtra("position", 1).putExtra("sport_radar_id", "sr:tournament:1");
        // No list tap is involved here; the intent alone decides the page.
        TournamentNewsDetailActivity detail = Robolectric.buildActivity(TournamentNewsDetailActivity.class, intent).setup().get();
        assertPageShows(detail, 1, "Worlds 2", "Worlds body 2");
    }

    /** The pager stands at the page, whose fragment shows the title and HTML; next pages on. */
    private static void assertPageShows(AppCompatActivity detail, int page, String title, String body) throws Exception {
        ViewPager pager = detail.findViewById(R.id.container);
        // Waits until the pager has moved to the target page and a page after it exists, so the
        // next button has somewhere to go.
        awaitTrue(() -> pager.getAdapter().getCount() > page + 1 && pager.getCurrentItem() == page);
        // Without a measured window the pager attaches no page views, and pageFragment would never
        // find one.
        layoutWindow(detail);
        awaitTrue(() -> pageFragment(detail, page) != null);
        NewsDetailFragment fragment = pageFragment(detail, page);
        View view = fragment.requireView();
        // The title is set only after the article loads, so it is polled rather than read once.
        awaitTrue(() -> title.contentEquals(((TextView) view.findViewById(R.id.tv_title)).getText()));
        WebView web = view.findViewById(R.id.web_view_content);
        // Reads the last loadDataWithBaseURL call the WebView received; its data must contain the
        // article body.
        assertNotNull(shadowOf(web).getLastLoadDataWithBaseURL());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(body));

        view.findViewById(R.id.next_button).performClick();
        // The click moves the pager synchronously, so no wait is needed before the check.
        assertEquals(page + 1, pager.getCurrentItem());
    }

    private static NewsDetailFragment pageFragment(AppCompatActivity detail, int page) {
        // The pager keeps the fragments of neighbouring pages alive, so the wanted one is picked
        // by its position argument, and only once it has a view.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsDetailFragment && fragment.getView() != null
                    && fragment.requireArguments().getInt("position") == page) {
                return (NewsDetailFragment) fragment;
            }
        }
        // Returns null while no match exists, which keeps the awaitTrue in assertPageShows
        // polling.
        return null;
    }

    private static void layoutWindow(AppCompatActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures a 1080 by 1920 window exactly, then idles so the tasks posted by the layout
        // run.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        NewsTestSupport.idle();
    }
}
