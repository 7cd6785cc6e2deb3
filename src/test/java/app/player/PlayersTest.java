/*
 * Checks the player screens on the players, rankings and ProTour feeds. MainActivity opened by a
 * players link lists the players and starts PlayersActivity for a tapped row, and a player link
 * starts PlayersActivity directly. PlayersActivity's profile and bio pages show one player's
 * fields, and the two order of merit activities list their ranking rows. The profile and order of
 * merit tests first load the players feed through PlayerListRepository, so the player data they
 * read is already cached. Every test starts the feed server on the same folder and clears the
 * singletons around it.
 */
package app.player;

import static app.player.PlayersTestSupport.awaitTrue;
import static app.player.PlayersTestSupport.feeds;
import static app.player.PlayersTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.content.PlayerListRepository;
import app.data.model.RankingEntry;
import app.player.ui.PlayerBioFragment;
import app.player.ui.PlayerProfileFragment;
import feedserver.FeedServer;
import tv.pdc.app.MainActivity;
import tv.pdc.app.R;
import tv.pdc.app.activities.PlayersActivity;
import tv.pdc.app.fragments.hub.OrderOfMeritActivity;
import tv.pdc.app.fragments.hub.ProTourOrderOfMeritActivity;

/**
 * The players list (MainActivity's /players link), a player's link, the player screen (profile and bio) and both
 * order of merit screens, on the players, rankings and ProTour feeds of src/test/resources/players.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * The application context, set before each test.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        PlayersTestSupport.resetSingletons();
        context = ApplicationProvider.getApplicationContext();
        FeedServer.start(feeds());
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        PlayersTestSupport.resetSingletons();
    }

    /** Loads the players feed into the cache, as the players list does. */
    private List<RankingEntry> loadPlayers() throws Exception {
        List<List<RankingEntry>> lists = new ArrayList<>();
        // The observable can emit more than once; every list is kept and only the latest is used.
        PlayerListRepository.getInstance(context).getPlayersObservable().subscribe(lists::add);
        // Four entries are expected: the carousel header plus three players.
        awaitTrue(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 4);
        return lists.get(lists.size() - 1);
    }

    private static Activity openPlayer(String playerId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlayersActivity.class);
        intent.putExtra("player_id", playerId);
        // The player id goes in the player_id extra, the same extra a list tap's intent carries.
        return Robolectric.buildActivity(PlayersActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : ((PlayersActivity) activity).getSupportFragmentManager().getFragments()) {
            // Returns the first fragment of the given type in the activity's fragment manager, so
            // the profile and bio pages are found whichever page is showing.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test when no page of that type was added.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        // Throws if the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlayersListShowsTheGivenPlayersAndATapOpensThatPlayer() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news-portal.example/players"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity activity = controller.get();
        // The link is handled after setup, so the test polls for the tab fragment.
        awaitTrue(() -> activity.getSupportFragmentManager().findFragmentByTag("PlayersTab") != null);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("PlayersTab")
                .requireView().findViewById(R.id.recyclerview);
        // Expects four rows: the ranking carousel and three players.
        awaitTrue(() -> list.getAdapter().getItemCount() == 4);
        List<List<String>> rows = rows(list);
        // The ranking carousel first, then the players by name.
        assertEquals(Arrays.asList("Gerwyn Price"), rows.get(1));
        assertEquals(Arrays.asList("Luke Humphries"), rows.get(2));
        assertEquals(Arrays.asList("Michael Smith"), rows.get(3));

        // Child index 2 matches adapter position 2, Luke Humphries, only because the list shows
        // from its first row.
        list.getChildAt(2).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayersActivity.class.getName(), player.getComponent().getClassName());
        // 101 is Luke Humphries's id, the same id the player link test and the profile test use.
        assertEquals("101", player.getStringExtra("player_id"));

        // rebuilt after a rotation, the restored list loads the players again
        controller.recreate();
        // The recreated activity has a new fragment, so the list is looked up again rather than
        // reused.
        RecyclerView restored = controller.get().getSupportFragmentManager().findFragmentByTag("PlayersTab")
                .requireView().findViewById(R.id.recyclerview);
        awaitTrue(() -> restored.getAdapter() != null && restored.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aPlayerLinkOpensThatPlayer() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news-portal.example/players/luke-humphries"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent[] player = new Intent[1];
        // The start happens after the link is handled, so it is polled. The array lets the lambda
        // keep the intent, and since getNextStartedActivity removes the intent from the queue, it
        // is read only once.
        awaitTrue(() -> (player[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PlayersActivity.class.getName(), player[0].getComponent().getClassName());
        assertEquals("101", player[0].getStringExtra("player_id"));
    }

    @Test
    public void theProfileShowsThePlayersFieldsAndTheBioItsHtmlOrTheNoDataView() throws Exception {
        List<RankingEntry> entries = loadPlayers();
        // The carousel header first, then the players sorted by name.
        assertEquals(1, entries.get(0).getViewType());
        assertEquals("Gerwyn Price", ((RankingEntry.PlayerRankingEntry) entries.get(1)).getPlayer().getName());

        Activity activity = openPlayer("101");
        View profile = page(activity, PlayerProfileFragment.class).requireView();
        // The fields are filled asynchronously, so the full name is polled before the rest are
        // read at once.
        awaitTrue(() -> text(profile, R.id.tv_fullname).equals("Luke Humphries"));
        // The nickname is shown wrapped in double quotes.
        assertEquals("\"Cool Hand\"", text(profile, R.id.tv_nickname));
        assertEquals("1", text(profile, R.id.tv_world_ranking));
        assertEquals("World Championship 2024", text(profile, R.id.tv_televised_titles));
        assertEquals("Players Championship 5", text(profile, R.id.tv_non_televised_titles));
        assertEquals("2", text(profile, R.id.tv_televised_dart_finished));
        // The birthday text is trimmed before comparing.
        assertEquals("11 Feb 1995", text(profile, R.id.player_birthday_value).trim());
        assertEquals("Target 23g", text(profile, R.id.player_darts_used_value));
        assertEquals("ENG", text(profile, R.id.player_nationality_value));
        assertEquals("Newbury", text(profile, R.id.player_hometown_value));
        assertEquals("Cool Hand Luke", text(profile, R.id.player_walk_on_music_value));
        // Only the website link is given: its icon opens the browser, the others are hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.iv_twitter).getVisibility());
        // Clicking the website icon starts a view intent for the website URL.
        profile.findViewById(R.id.iv_website).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://players.example/luke", browser.getDataString());

        View bio = page(activity, PlayerBioFragment.class).requireView();
        WebView webView = bio.findViewById(R.id.web_view_content);
        // The bio's HTML load arrives later, so the last loadDataWithBaseURL call is polled for.
        awaitTrue(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("<p>Luke won the <b>World Championship</b>.</p>"));
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, bio.findViewById(R.id.no_data_container).getVisibility());

        // Michael Smith's bio is empty: the no-data view shows instead of the page.
        View emptyBio = page(openPlayer("102"), PlayerBioFragment.class).requireView();
        // Polled, because the no-data view is shown only after the empty bio arrives.
        awaitTrue(() -> emptyBio.findViewById(R.id.no_data_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, emptyBio.findViewById(R.id.web_view_content).getVisibility());
    }

    @Test
    public void theOrderOfMeritListsTheRankingsInOrderAndARowOpensThatPlayer() throws Exception {
        // Loads the players feed before this screen opens; the ProTour test below opens its screen
        // without it.
        loadPlayers();
        OrderOfMeritActivity activity = Robolectric.buildActivity(OrderOfMeritActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Expects three ranking rows, one per player.
        awaitTrue(() -> list.getAdapter().getItemCount() == 3);
        List<List<String>> rows = rows(list);
        // Each row reads rank, name and prize money, with the money shown with a pound sign and
        // comma thousands separators.
        assertEquals(Arrays.asList("1", "Luke Humphries", "£1,250,000"), rows.get(0));
        assertEquals(Arrays.asList("2", "Michael Smith", "£980,000"), rows.get(1));
        assertEquals(Arrays.asList("3", "Gerwyn Price", "£870,500"), rows.get(2));

        // Child 1 is the second row, Michael Smith, whose id is 102.
        list.getChildAt(1).performClick();
        // peekNextStartedActivity leaves the intent queued, so the get below still returns it.
        awaitTrue(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayersActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("102", player.getStringExtra("player_id"));
    }

    @Test
    public void theProTourOrderOfMeritListsOnlyTheRowsWithPrizeMoneyInOrder() throws Exception {
        ProTourOrderOfMeritActivity activity = Robolectric.buildActivity(ProTourOrderOfMeritActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Any row count ends the wait; the exact count is asserted afterwards.
        awaitTrue(() -> list.getAdapter().getItemCount() > 0);
        List<List<String>> rows = rows(list);
        // Only two rows remain, with ranks 1 and 3: the row without prize money is left out, and
        // the others keep their ranks instead of being renumbered.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).containsAll(Arrays.asList("1", "Luke Humphries")));
        // Uses containsAll because a row may hold further texts besides the rank and the name.
        assertTrue(rows.get(1).containsAll(Arrays.asList("3", "Gerwyn Price")));
    }
}
