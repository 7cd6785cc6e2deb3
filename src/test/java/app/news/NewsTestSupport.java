/*
 * Holds helpers shared by the news tests. feeds resolves a folder under the /news classpath
 * resources, and awaitTrue and idle pump the main looper. layout and texts make a RecyclerView's
 * rows bound and readable. resetSingletons clears cached app state before and after each test.
 */
package app.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.content.HubFeeds;
import tv.pdc.app.StartFeeds;

/**
 * Shared steps of the news tests: the feed folders, waiting for the repositories' background
 * threads, laying out a list, and clearing the singletons the app keeps between tests (Robolectric
 * keeps static state within one sandbox).
 */
final class NewsTestSupport {

    private NewsTestSupport() {
    }

    static File feeds(String name) throws Exception {
        // getResource returns null for a missing folder, so a wrong name fails here with an
        // exception.
        return new File(NewsTestSupport.class.getResource("/news/" + name).toURI());
    }

    static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked before any idling, so a condition that is already true returns
        // at once without running queued tasks.
        while (!condition.getAsBoolean()) {
            // Fails with "timed out" after 30 s, unlike HubFeeds.await, which returns silently.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for all its rows to be bound. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** The texts of every TextView under the view, depth first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Visibility is checked on the TextView only, so a visible TextView inside a hidden group
        // is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Closes the database and drops the app's cached singletons: the start chain's and hub's (a
     * singleton left holding an earlier test's context, such as RefreshTimer or MatchRepository,
     * would reopen that test's database) and the news screens' own.
     */
    static void resetSingletons() throws Exception {
        StartFeeds.reset();
        // Also drops the tournament news classes, which the HubFeeds list does not name.
        HubFeeds.forget("app.content.TournamentNewsProvider", "app.repository.TournamentNewsRepository");
    }
}
