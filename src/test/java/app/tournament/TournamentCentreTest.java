/*
 * Robolectric tests that launch TournamentCentre, GarreMexActivity and LegDetailActivity with
 * intents built by TournamentsTestSupport, and read the screens through its helpers. setUp gives
 * each test fresh singletons and the feed server, and tearDown resets the server and Picasso's
 * singleton. The looper is paused, so posted work runs only inside settle, await or click. The
 * tall screen qualifier gives long lists room to bind their rows. Navigation is checked through
 * the shadow's next started intent; only the leg detail is then launched, from that captured
 * intent.
 */
package app.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.tournament.TournamentsTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import androidx.test.core.app.ApplicationProvider;

import app.content.PlayerListRepository;
import app.data.model.RankingEntry;

import tv.pdc.app.R;
import tv.pdc.app.activities.PlayersActivity;
import tv.pdc.app.activities.TournamentCentre;
import tv.pdc.app.fragments.tournament_centre.match_centre.GarreMexActivity;
import tv.pdc.app.fragments.tournament_centre.match_centre.LegDetailActivity;

/**
 * The tournament centre, the match centre and the leg detail, on the feeds under
 * src/test/resources/tournaments (see TournamentsTestSupport):
 * three tournaments (one past, one in play, one to come), the season in play with a finished
 * match of three legs, a live match and one to come, its standings and competitors, the
 * timelines of the two played matches and one player. Dates in the feeds are written relative
 * to today.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h2400dp")
public class TournamentCentreTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void centreShowsTheTabsTheSeasonCallsForAndItsMatchesResultsAndStandings() throws Exception {
        Activity past = launch(TournamentCentre.class, centreIntent("sr:tournament:1", "sr:season:1"));
        // The tabs are built only after the season feeds arrive, so the wait is for any tab at
        // all.
        settle(() -> tabs(past).size() > 0);
        // no matches to come and no standings: those tabs stay out
        assertEquals(List.of("Results", "News", "Report", "Competitors"), tabs(past));

        Activity centre = launch(TournamentCentre.class, centreIntent("sr:tournament:2", "sr:season:2"));
        settle(() -> tabs(centre).size() > 0);
        assertEquals(List.of("Matches", "Results", "News", "Standings", "Report", "Competitors"), tabs(centre));

        // matches: the live match and the one to come, not the finished one
        RecyclerView matchList = await(centre, "Littler");
        List<String> matches = texts(matchList);
        assertTrue(matches.toString(), matches.contains("Humphries") && matches.contains("Littler"));
        assertFalse(matches.toString(), matches.contains("Price"));
        // assertScores reads home_score and away_score from the row found by a player's name.
        assertScores(rowWith(matchList, "Littler"), "1", "0");

        // Tab indices follow the list asserted above: 1 is Results, 3 Standings, 4 Report and 5
        // Competitors.
        select(centre, 1);
        RecyclerView resultList = await(centre, "Price");
        List<String> results = texts(resultList);
        assertTrue(results.toString(), results.contains("Smith") && results.contains("1/8"));
        assertScores(rowWith(resultList, "Price"), "2", "1");

        select(centre, 3);
        List<String> standings = texts(await(centre, "Humphries"));
        // assertInOrder lets other texts sit between these, so only their relative order is
        // checked.
        assertInOrder(standings, "Premier League", "1", "Humphries", "6", "2", "Smith", "4");

        // back on the results from the report, two pages away, a result still opens its match
        select(centre, 4);
        // Results and Report are three pages apart, more than a ViewPager keeps by default, so the
        // Results page may be rebuilt. The click must still go through whichever list is shown
        // now.
        select(centre, 1);
        click(await(centre, "Price"), "Price");
        // click has already idled the looper, so a started intent is recorded.
        // getNextStartedActivity removes it from the queue.
        Intent match = shadowOf(centre).getNextStartedActivity();
        assertEquals(GarreMexActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("sr:match:21", match.getStringExtra("match_id"));
    }

    private static void assertScores(View row, String home, String away) {
        assertEquals(home, ((TextView) row.findViewById(R.id.home_score)).getText().toString());
        assertEquals(away, ((TextView) row.findViewById(R.id.away_score)).getText().toString());
    }

    @Test
    public void aCompetitorRowOpensThatPlayer() throws Exception {
        // the players feed cached, as the players list leaves it
        List<List<RankingEntry>> players = new ArrayList<>();
        // Subscribing through the singleton loads and caches the players list. The wait is for an
        // emission holding two entries, not just for the first emission.
        PlayerListRepository.getInstance(ApplicationProvider.getApplicationContext()).getPlayersObservable().subscribe(players::add);
        settle(() -> !players.isEmpty() && players.get(players.size() - 1).size() == 2);

        Activity centre = launch(TournamentCentre.class, centreIntent("sr:tournament:2", "sr:season:2"));
        settle(() -> tabs(centre).size() > 0);
        select(centre, 5);
        click(await(centre, "Humphries"), "Humphries");
        Intent[] player = new Intent[1];
        // This intent can come after further asynchronous work, so the test polls for it. The
        // one-element array lets the lambda hand the intent out.
        settle(() -> (player[0] = shadowOf(centre).getNextStartedActivity()) != null);
        assertEquals(PlayersActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals("301", player[0].getStringExtra("player_id"));
    }

    @Test
    public void matchCentreShowsTheScoreAndTheStats() throws Exception {
        Activity centre = launch(GarreMexActivity.class, matchIntent("sr:match:21"));
        View bar = centre.findViewById(R.id.view_mc_score_bar);
        // The score bar fills only once the match feed is read, so the wait is on its home
        // abbreviation. contentEquals compares against the CharSequence from getText.
        settle(() -> "SMI".contentEquals(((TextView) bar.findViewById(R.id.home_abbreviation)).getText()));
        assertEquals("PRI", ((TextView) bar.findViewById(R.id.away_abbreviation)).getText().toString());

        // the scores list: the result header, then the legs newest first
        List<String> scores = texts(await(centre, "Leg 1"));
        assertInOrder(scores, "Michael", "Smith", "2", "Gerwyn", "Price", "1", "Leg 3", "Leg 2", "Leg 1");

        // Tab 1 of the match centre holds the stats list.
        select(centre, 1);
        List<String> stats = texts(await(centre, "104.37"));
        assertInOrder(stats, "104.37", "3-dart average", "96.12", "4", "180s", "1");
    }

    @Test
    public void aLegRowOpensThatLegsDarts() throws Exception {
        Activity centre = launch(GarreMexActivity.class, matchIntent("sr:match:21"));
        // await returns only after the Leg 2 row is bound and shown, so the click can find it.
        RecyclerView scores = await(centre, "Leg 2");
        click(scores, "Leg 2");
        Intent started = shadowOf(centre).getNextStartedActivity();
        assertEquals(LegDetailActivity.class.getName(), started.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails these asserts.
        assertEquals(2, started.getIntExtra("legNumber", 0));
        assertEquals(1, started.getIntExtra("setNumber", 0));

        Activity leg = launch(LegDetailActivity.class, started);
        // Waits on the recycler_view list by id until a known dart text appears, since the leg's
        // darts arrive after launch.
        List<String> darts = texts(await(leg, R.id.recycler_view, "5,20,20"));
        // leg 2: Price's maximum and his checkout, Smith's two visits; none of leg 1's darts
        assertTrue(darts.toString(), darts.contains("T20,T20,T20") && darts.contains("T20,T19,D12"));
        assertFalse(darts.toString(), darts.contains("T19,19,19"));
    }
}
