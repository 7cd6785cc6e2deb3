/*
 * Static helpers shared by the tournaments tests. start and stop bracket each test: start forgets
 * the listed singletons and serves the dated feed folder, and stop resets the server and clears
 * Picasso's static instance. Tests launch activities with the intent builders and wait for feeds
 * with settle, which drains the paused main looper in 50 ms steps. await and shownListWith find
 * the on-screen RecyclerView holding a text, texts and rowWith read from it, and click and select
 * drive it.
 */
package app.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.content.HubFeeds;
import feedserver.FeedServer;
import tv.pdc.app.R;

/**
 * Shared by the tournaments tests. The tournaments jobs as the app reaches them, on the feeds under src/test/resources/tournaments:
 * three tournaments (one past, one in play, one to come), the season in play with a finished
 * match of three legs, a live match and one to come, its standings and competitors, and the
 * timelines of the two played matches. Dates in the feeds are written relative to today.
 */
final class TournamentsTestSupport {

    private TournamentsTestSupport() {
    }

    /**
     * Passed to HubFeeds.forget in a single call. Unlike the players list, this one includes the
     * database class itself.
     */
    static final String[] SINGLETONS = {
            "tv.pdc.pdclib.database.PdcDatabase", "app.repository.SportsRepository", "app.repository.EventFeedRepository",
            "app.repository.TimelineRepository", "app.repository.BettingRepository", "app.repository.ConfigRepository",
            "app.repository.PlayerRepository", "app.repository.ImageCache", "app.repository.TournamentNewsRepository",
            "app.content.BettingPicker", "app.content.ScheduleManager", "app.content.ScheduleManager2",
            "app.content.StandingsManager", "app.content.StandingsLoader", "app.content.MatchRepository",
            "app.content.StatisticsRepository", "app.content.PlayerListRepository", "app.content.PlayerRepository",
            "app.content.TournamentNewsProvider", "app.content.AdManager", "app.userdetails.UserDetailsStore"};

    /** Starts each test as a fresh app on the feed server with the tournaments feeds. */
    static void start() throws Exception {
        // The singletons are forgotten before the server starts, so everything the new app builds
        // is built while this test's feeds are served.
        resetSingletons();
        FeedServer.start(feeds());
    }

    static void stop() throws Exception {
        FeedServer.reset();
        // the next test's application sets its own Picasso singleton
        Field picasso = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    static Intent centreIntent(String tournamentId, String seasonId) {
        // The name and period extras are empty, and no test here reads them back.
        return new Intent().putExtra("tournament_id", tournamentId).putExtra("season_id", seasonId)
                .putExtra("tournament_name", "").putExtra("tournament_period", "");
    }

    static Intent matchIntent(String matchId) {
        // The season is always sr:season:2, the season in play, whichever match is asked for.
        return new Intent().putExtra("match_id", matchId).putExtra("season_id", "sr:season:2");
    }

    static <T extends Activity> Activity launch(Class<T> type, Intent intent) {
        // The intent's component is set to this package and the given type, overriding any
        // component the intent already had.
        intent.setClassName("tv.pdc.app", type.getName());
        // setup() takes the activity through create, start, resume and visible. The controller is
        // dropped afterwards, so these helpers never destroy an activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into the string null instead of throwing.
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return names;
    }

    static void select(Activity activity, int tab) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // the pager's smooth scroll steps on draws, which Robolectric does not make: step it here
        ViewPager pager = activity.findViewById(R.id.container);
        // Selecting a tab sets the pager's current item at once, while its scroll position is
        // still moving toward that page.
        assertEquals(tab, pager.getCurrentItem());
        settle(() -> {
            pager.computeScroll();
            // Done when the scroll offset equals the page index times the width: for example, tab
            // 3 on a pager 1000 px wide settles at scrollX 3000.
            return pager.getScrollX() == tab * pager.getWidth();
        });
    }

    /** Waits until a shown list holds the text, and returns that list. */
    static RecyclerView await(Activity activity, String text) throws Exception {
        RecyclerView[] found = new RecyclerView[1];
        // The search starts again from the decor view on every pass, so a list that replaced an
        // earlier one while waiting is still found.
        settle(() -> (found[0] = shownListWith(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    static RecyclerView await(Activity activity, int listId, String text) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Only this list is read. If it is not VISIBLE its texts stay empty and the wait times
        // out.
        settle(() -> texts(list).contains(text));
        return list;
    }

    static RecyclerView shownListWith(View view, String text) {
        // isShown also needs every ancestor to be visible, so lists under hidden parents are
        // skipped.
        if (!view.isShown()) {
            return null;
        }
        // Outer lists are tested before their children, and the first match in child order wins.
        if (view instanceof RecyclerView && texts(view).contains(text)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // of a pager, only the page on screen
                if (view instanceof ViewPager && group.getChildAt(i).getLeft() != view.getScrollX()) {
                    continue;
                }
                RecyclerView list = shownListWith(group.getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The shown texts under a view, trimmed, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Trimming and dropping empty texts keeps blank placeholders out of the lists that
            // assertInOrder and contains read.
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    static View rowWith(RecyclerView list, String text) {
        // Only bound children are searched, so a row outside the laid-out area is reported as
        // missing, along with the list's texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    static void click(RecyclerView list, String text) {
        rowWith(list, text).performClick();
        // Idling after the click runs whatever the click posted, such as starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String text : expected) {
            // Each expected text is searched only after the previous match. For texts [a, b, a, c]
            // and expected a, c: a is found at 0 and from becomes 1; then c is at index 2 of [b,
            // a, c], so from becomes 4.
            int at = texts.subList(from, texts.size()).indexOf(text);
            assertTrue(text + " after position " + from + " in " + texts, at >= 0);
            from += at + 1;
        }
    }

    /** Runs the main looper (and lets the feed requests finish) until the condition holds. */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        do {
            // idleFor advances the paused clock by 50 ms and runs the tasks due by then. The sleep
            // lets feed requests on other threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            // The deadline is checked before the condition, so a condition that only holds after
            // 30 seconds still fails.
            assertTrue("timed out", System.currentTimeMillis() < end);
        } while (!condition.getAsBoolean());
        // After the condition holds, five more 50 ms steps run the work posted by that same update
        // before the test reads the views.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The feeds copied to a temporary folder, their relative dates written as real ones. */
    static File feeds() throws Exception {
        return HubFeeds.feeds("/tournaments/feeds");
    }

    /** Forgets the app's singletons (and closes the database) so each test starts as a fresh app. */
    static void resetSingletons() throws Exception {
        HubFeeds.forget(SINGLETONS);
    }
}
