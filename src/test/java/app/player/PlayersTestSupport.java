/*
 * Helpers for Robolectric UI tests. feeds() finds the players feed folder on the test classpath.
 * awaitTrue polls a condition while draining the main looper. layout, rows and texts make a list
 * bind every row and then read back the visible TextView texts, one list per row. resetSingletons
 * runs between tests so each test starts without the database or the repository instances an
 * earlier test created.
 */
package app.player;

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


/**
 * Shared steps of the players and quiz tests: the feed folder, waiting for the repositories'
 * background threads, laying out a list, and dropping the singletons the app keeps between tests.
 */
public final class PlayersTestSupport {

    /**
     * Fully qualified class names, passed together to HubFeeds.forget by resetSingletons. The
     * database name is not among them and is forgotten separately.
     */
    private static final String[] SINGLETONS = {
            "app.content.PlayerListRepository", "app.content.PlayerRepository", "app.repository.PlayerRepository",
            "app.repository.OrderOfMeritRepository", "app.repository.OrderOfMeritRepository2",
            "app.repository.QuizzesRepository", "app.content.QuizRepository", "app.content.QuizCache",
            "app.repository.UserDetailsRepository"};

    private PlayersTestSupport() {
    }

    public static File feeds() throws Exception {
        // getResource returns null when the folder is not on the test classpath, so a missing
        // folder fails here with a NullPointerException.
        return new File(PlayersTestSupport.class.getResource("/players/feeds").toURI());
    }

    public static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        // The deadline is thirty seconds from now. The condition is checked first, so a condition
        // that already holds returns without idling the looper.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the main-looper tasks already queued, so callbacks posted back to the main
            // thread are delivered. The sleep then gives background threads time to make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lays the list out tall enough for all its rows to be bound. */
    public static void layout(View list) {
        // Both sizes are EXACTLY. A RecyclerView only creates views for rows that fit, so the
        // 20000-pixel height lets every row of a short test list be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The texts of the visible TextViews under the view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The texts of each row of a laid-out list. */
    public static List<List<String>> rows(RecyclerView list) {
        // Layout comes first so that getChildCount counts the rows just bound, each child giving
        // one row's texts.
        layout(list);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Returning before the children are visited drops the whole subtree of a GONE or INVISIBLE
        // view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Empty texts are kept, so blank fields still hold their place in a row's list.
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Closes the database and drops the app's cached singletons. */
    public static void resetSingletons() throws Exception {
        HubFeeds.forget("tv.pdc.pdclib.database.PdcDatabase");
        HubFeeds.forget(SINGLETONS);
    }
}
