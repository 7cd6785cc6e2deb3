package app.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import feedserver.FeedServer;
import tv.pdc.app.MainActivity;
import tv.pdc.app.R;
import tv.pdc.app.activities.TournamentCentre;
import tv.pdc.app.fragments.tournament_centre.match_centre.GarreMexActivity;
import tv.pdc.app.fragments.tournament_centre.match_centre.LegDetailActivity;

/**
 * The tournaments jobs as the app reaches them, on the feeds under src/test/resources/tournaments:
 * three tournaments (one past, one in play, one to come), the season in play with a finished
 * match of three legs, a live match and one to come, its standings and competitors, and the
 * timelines of the two played matches. Dates in the feeds are written relative to today.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TournamentsTest {

    private static final String[] SINGLETONS = {
            "tv.pdc.pdclib.database.PdcDatabase", "app.repository.SportsRepository", "app.repository.EventFeedRepository",
            "app.repository.TimelineRepository", "app.repository.BettingRepository", "app.repository.ConfigRepository",
            "app.repository.PlayerRepository", "app.repository.ImageCache", "app.repository.TournamentNewsRepository",
            "app.content.BettingPicker", "app.content.ScheduleManager", "app.content.ScheduleManager2",
            "app.content.StandingsManager", "app.content.StandingsLoader", "app.content.MatchRepository",
            "app.content.StatisticsRepository", "app.content.PlayerListRepository", "app.content.PlayerRepository",
            "app.content.TournamentNewsProvider", "app.content.AdManager", "app.userdetails.UserDetailsStore"};

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        FeedServer.start(feeds());
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        resetSingletons();
    }

    @Test
    public void tournamentsTabListsTheTournamentsUnderTheirSectionsAndATapOpensTheCentre() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tournaments);
        RecyclerView list = await(main, R.id.recyclerview, "World Matchplay");

        // the list opens at the section in play; the past one is above it
        List<String> texts = texts(list);
        assertInOrder(texts, "Current tournament", "Premier League", "1/8", "Upcoming tournament", "World Matchplay");
        assertFalse(texts.toString(), texts.contains("World Championship"));
        list.scrollToPosition(0);
        settle(() -> texts(list).contains("World Championship"));
        assertInOrder(texts(list), "Past tournament", "World Championship", "Current tournament", "Premier League");

        click(list, "Premier League");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TournamentCentre.class.getName(), started.getComponent().getClassName());
        assertEquals("sr:tournament:2", started.getStringExtra("tournament_id"));
        assertEquals("sr:season:2", started.getStringExtra("season_id"));
    }

    @Test
    public void centreShowsTheTabsTheSeasonCallsForAndItsMatchesResultsAndStandings() throws Exception {
        Activity past = launch(TournamentCentre.class, centreIntent("sr:tournament:1", "sr:season:1"));
        settle(() -> tabs(past).size() > 0);
        // no matches to come and no standings: those tabs stay out
        assertEquals(List.of("Results", "News", "Report", "Competitors"), tabs(past));

        Activity centre = launch(TournamentCentre.class, centreIntent("sr:tournament:2", "sr:season:2"));
        settle(() -> tabs(centre).size() > 0);
        assertEquals(List.of("Matches", "Results", "News", "Standings", "Report", "Competitors"), tabs(centre));

        // matches: the live match and the one to come, not the finished one
        List<String> matches = texts(await(centre, "Littler"));
        assertTrue(matches.toString(), matches.contains("Humphries") && matches.contains("Littler"));
        assertFalse(matches.toString(), matches.contains("Price"));

        select(centre, 1);
        List<String> results = texts(await(centre, "Price"));
        assertTrue(results.toString(), results.contains("Smith") && results.contains("1/8"));

        select(centre, 3);
        List<String> standings = texts(await(centre, "Humphries"));
        assertInOrder(standings, "Premier League", "1", "Humphries", "6", "2", "Smith", "4");
    }

    @Test
    public void matchCentreShowsTheScoreAndTheStats() throws Exception {
        Activity centre = launch(GarreMexActivity.class, matchIntent("sr:match:21"));
        View bar = centre.findViewById(R.id.view_mc_score_bar);
        settle(() -> "SMI".contentEquals(((TextView) bar.findViewById(R.id.home_abbreviation)).getText()));
        assertEquals("PRI", ((TextView) bar.findViewById(R.id.away_abbreviation)).getText().toString());

        // the scores list: the result header, then the legs newest first
        List<String> scores = texts(await(centre, "Leg 1"));
        assertInOrder(scores, "Michael", "Smith", "2", "Gerwyn", "Price", "1", "Leg 3", "Leg 2", "Leg 1");

        select(centre, 1);
        List<String> stats = texts(await(centre, "104.37"));
        assertInOrder(stats, "104.37", "3-dart average", "96.12", "4", "180s", "1");
    }

    @Test
    public void aLegRowOpensThatLegsDarts() throws Exception {
        Activity centre = launch(GarreMexActivity.class, matchIntent("sr:match:21"));
        RecyclerView scores = await(centre, "Leg 2");
        click(scores, "Leg 2");
        Intent started = shadowOf(centre).getNextStartedActivity();
        assertEquals(LegDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("legNumber", 0));
        assertEquals(1, started.getIntExtra("setNumber", 0));

        Activity leg = launch(LegDetailActivity.class, started);
        List<String> darts = texts(await(leg, R.id.recycler_view, "5,20,20"));
        // leg 2: Price's maximum and his checkout, Smith's two visits; none of leg 1's darts
        assertTrue(darts.toString(), darts.contains("T20,T20,T20") && darts.contains("T20,T19,D12"));
        assertFalse(darts.toString(), darts.contains("T19,19,19"));
    }

    // ---------------------------------------------------------------------------------------------

    private static Intent centreIntent(String tournamentId, String seasonId) {
        return new Intent().putExtra("tournament_id", tournamentId).putExtra("season_id", seasonId)
                .putExtra("tournament_name", "").putExtra("tournament_period", "");
    }

    private static Intent matchIntent(String matchId) {
        return new Intent().putExtra("match_id", matchId).putExtra("season_id", "sr:season:2");
    }

    private static <T extends Activity> Activity launch(Class<T> type, Intent intent) {
        intent.setClassName("tv.pdc.app", type.getName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    private static List<String> tabs(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return names;
    }

    private static void select(Activity activity, int tab) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        settle(() -> true);
    }

    /** Waits until a shown list holds the text, and returns that list. */
    private static RecyclerView await(Activity activity, String text) throws Exception {
        RecyclerView[] found = new RecyclerView[1];
        settle(() -> (found[0] = shownListWith(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static RecyclerView await(Activity activity, int listId, String text) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        settle(() -> texts(list).contains(text));
        return list;
    }

    private static RecyclerView shownListWith(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView && texts(view).contains(text)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = shownListWith(group.getChildAt(i), text);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The shown texts under a view, trimmed, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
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

    private static void click(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String text : expected) {
            int at = texts.subList(from, texts.size()).indexOf(text);
            assertTrue(text + " after position " + from + " in " + texts, at >= 0);
            from += at + 1;
        }
    }

    /** Runs the main looper (and lets the feed requests finish) until the condition holds. */
    private static void settle(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            assertTrue("timed out", System.currentTimeMillis() < end);
        } while (!condition.getAsBoolean());
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Copies the feeds to a temporary folder, writing their relative dates as real ones. */
    private static File feeds() throws Exception {
        Path source = new File(TournamentsTest.class.getResource("/tournaments/feeds").toURI()).toPath();
        Path target = Files.createTempDirectory("tournaments-feeds");
        Pattern placeholder = Pattern.compile("\\{\\{(date|time):([+-]?\\d+)\\}\\}");
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC).withNano(0);
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = target.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                    continue;
                }
                Matcher matcher = placeholder.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                StringBuffer text = new StringBuffer();
                while (matcher.find()) {
                    long offset = Long.parseLong(matcher.group(2));
                    String value = matcher.group(1).equals("date")
                            ? LocalDate.now().plusDays(offset).toString()
                            : now.plusHours(offset).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXXXX"));
                    matcher.appendReplacement(text, value);
                }
                matcher.appendTail(text);
                Files.write(copy, text.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return target.toFile();
    }

    /** Forgets the app's singletons (and closes the database) so each test starts as a fresh app. */
    private static void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && field.getType() == type) {
                    field.setAccessible(true);
                    Object instance = field.get(null);
                    if (instance instanceof tv.pdc.pdclib.database.PdcDatabase) {
                        ((tv.pdc.pdclib.database.PdcDatabase) instance).close();
                    }
                    field.set(null, null);
                }
            }
        }
    }
}
