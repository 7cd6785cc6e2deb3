/*
 * A single Robolectric test of the tournaments tab. It builds MainActivity, switches the bottom
 * navigation to tournaments, waits for the list, checks the order of sections and tournaments, and
 * taps a row. Setup and teardown come from TournamentsTestSupport, so each run gets a fresh feed
 * server and fresh singletons. The paused looper runs only inside its waits and clicks.
 */
package app.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static app.tournament.TournamentsTestSupport.*;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import tv.pdc.app.MainActivity;
import tv.pdc.app.R;
import tv.pdc.app.activities.TournamentCentre;

/**
 * The tournaments tab in MainActivity, on the feeds under src/test/resources/tournaments (see
 * TournamentsTestSupport):
 * three tournaments (one past, one in play, one to come), the season in play with a finished
 * match of three legs, a live match and one to come, its standings and competitors, and the
 * timelines of the two played matches. Dates in the feeds are written relative to today.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h2400dp")
public class TournamentsTabTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void tournamentsTabListsTheTournamentsUnderTheirSectionsAndATapOpensTheCentre() throws Exception {
        // setup() takes the activity through create, start and resume before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tournaments);
        // The upcoming tournament is the last expected row, so once it is shown the list has been
        // filled.
        RecyclerView list = await(main, "World Matchplay");

        // sections in date order; the season in play shows the round of its next match to come
        assertInOrder(texts(list), "Past tournament", "World Championship", "Current tournament", "Premier League",
                "Semi-final", "Upcoming tournament", "World Matchplay");

        // click idles the main looper after the row click, so the started intent is already
        // recorded when it is read.
        click(list, "Premier League");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TournamentCentre.class.getName(), started.getComponent().getClassName());
        assertEquals("sr:tournament:2", started.getStringExtra("tournament_id"));
        assertEquals("sr:season:2", started.getStringExtra("season_id"));
    }
}
