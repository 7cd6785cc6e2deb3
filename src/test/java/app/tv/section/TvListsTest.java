/*
 * Drives HomeFeedFragment and TvListFragment inside HostActivity against the feeds and accounts
 * that TvRun prepares. Each test gets a fresh TvRun and activity in setUp, and tearDown closes the
 * run. Rows are checked by creating and binding holders straight from the adapters rather than by
 * laying out the list. After a video tap, the tests poll for the next started activity or the
 * latest dialog while the main looper is idled.
 */
package app.tv.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.streamamg.amg_playkit.AMGPlayKit;

import app.data.model.HomeEntry;
import feedserver.FeedServer;
import app.support.SharedPrefs;
import app.tv.HostActivity;
import app.tv.TvRun;
import tv.pdc.app.R;
import tv.pdc.app.activities.LoginActivity;
import tv.pdc.app.activities.VideoPlayerCustomActivity;

/**
 * The TV lists on the feed server's calendar, live and section feeds, and the entitlement gate a
 * video tap goes through against the streaming account service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TvListsTest {
    private TvRun run;
    private HostActivity host;

    @Before
    public void setUp() throws Exception {
        run = new TvRun();
        // setup() takes the host through create, start and resume, so a fragment shown afterwards
        // attaches to a resumed activity.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        run.close();
    }

    @Test
    public void homeFeedListsTheLiveStreamThenTheCalendarByMonth() throws Exception {
        HomeFeedFragment fragment = HomeFeedFragment.newInstance();
        host.show(fragment);
        // The feeds load in the background; the list is only read once the adapter holds rows.
        TvRun.await(() -> fragment.adapter.getItemCount() > 0);

        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            types.add(fragment.adapter.getItemViewType(i));
        }
        // live carousel, collapsed header, then a month header before each month's fixtures; a
        // fixture whose camera feed is missing and a replay hold none of it up
        assertEquals(List.of(9, 3, 7, 6, 7, 6, 7, 6), types);
        assertEquals(View.GONE, fragment.noVideoContainer.getVisibility());
        HomeEntry.GroupHomeEntry live = (HomeEntry.GroupHomeEntry) entry(fragment, 0);
        HomeEntry.LiveFixtureEntry stream = (HomeEntry.LiveFixtureEntry) live.getItems().get(0);
        assertEquals("World Championship Final", stream.getFixture().getName());
        assertEquals("Live Stream 1", stream.getFixture().getDescription());
        assertEquals("January 2026", ((HomeEntry.LabelHomeEntry) entry(fragment, 2)).getLabel());
        assertEquals("Premier League Night 1", ((HomeEntry.FixtureHomeEntry) entry(fragment, 5)).getFixture().getName());

        // Position 1 binds as the collapsed header: its text is hidden, yet its learn-more button
        // still starts a view of the subscribe page.
        SectionAdapter.LiveHeaderHolder header = (SectionAdapter.LiveHeaderHolder) bind(fragment, 1);
        assertEquals(View.GONE, header.headerText.getVisibility());
        header.learnMore.performClick();
        assertEquals("https://video.streaming.example/subscribe/", shadowOf(host).getNextStartedActivity().getDataString());

        SectionAdapter.FixtureHolder row = (SectionAdapter.FixtureHolder) bind(fragment, 3);
        assertEquals("World Championship Final", row.titleLabel.getText().toString());
        assertEquals("Alexandra Palace", row.venueLabel.getText().toString());
        assertEquals("19:00", row.timeLabel.getText().toString());

        assertEquals("December 2026", ((HomeEntry.LabelHomeEntry) entry(fragment, 6)).getLabel());
        // The date text is trimmed before comparing, so padding in the bound label does not
        // matter.
        assertEquals("29 Dec 2026", ((SectionAdapter.FixtureHolder) bind(fragment, 7)).dateLabel.getText().toString().trim());
    }

    @Test
    public void sectionListShowsReleasedItemsNewestFirstWithTheirEntitlementSpansAndAnAdAfterEachSection() throws Exception {
        TvListFragment fragment = sections();

        // One section row, then one row of view type 10, the ad the test name refers to.
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(5, fragment.adapter.getItemViewType(0));
        assertEquals(10, fragment.adapter.getItemViewType(1));
        HomeEntry.SectionHomeEntry section = (HomeEntry.SectionHomeEntry) entry(fragment, 0);
        assertEquals("Highlights", section.getSection().getName());
        List<HomeEntry> items = section.getSection().getItems();
        // the item not yet released and the one with no publication data stay out
        assertEquals(2, items.size());
        assertEquals("Premium final", ((HomeEntry.ItemHomeEntry) items.get(0)).getItem().getMetaData().getTitle());
        // The two kept items carry different spans, 0 for the first and 2 for the second, and only
        // the second row's flag view gets a drawable below.
        assertEquals(0, items.get(0).span);
        assertEquals("Free highlight", ((HomeEntry.ItemHomeEntry) items.get(1)).getItem().getMetaData().getTitle());
        assertEquals(2, items.get(1).span);

        SectionAdapter.VideoHolder video = videoRow(fragment, 1);
        assertEquals("Free highlight", video.titleView.getText().toString());
        assertEquals("World Championship", video.descriptionView.getText().toString());
        assertNotNull(video.flagView.getDrawable());
        assertNull(videoRow(fragment, 0).flagView.getDrawable());
    }

    @Test
    public void aTapWhileLoggedOutOpensTheLogin() throws Exception {
        TvListFragment fragment = sections();

        // Clicking the first carousel item's thumbnail sends it through the entitlement gate.
        videoRow(fragment, 0).thumbnail.performClick();

        // The one-element array lets the lambda keep the intent it polled, since
        // getNextStartedActivity hands each intent out only once.
        Intent[] started = new Intent[1];
        TvRun.await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("Paid", started[0].getStringExtra("login_type"));
        // nothing stored, so no sign-in is tried first
        assertTrue(FeedServer.requestedPaths().stream().noneMatch(path -> path.contains("/session/")));
    }

    @Test
    public void aSessionWithoutSubscriptionShowsTheNoSubscriptionMessage() throws Exception {
        TvListFragment fragment = sections();
        // Stored credentials make the tap sign in first; this account has no paid subscription, so
        // the gate ends at the dialog.
        SharedPrefs.putSecureString(host, "username", TvRun.EMAIL);
        SharedPrefs.putSecureString(host, "password", TvRun.PASSWORD);

        videoRow(fragment, 0).thumbnail.performClick();

        TvRun.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.tv_error_not_active_subscription_title), shadowOf(dialog).getTitle().toString());
        // Alongside the dialog, neither the player nor the login screen is started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aPaidSessionStartsThePlayerWithTheEntryWhichGoesPictureInPictureOnLeaving() throws Exception {
        Intent started = tapPaidEntry();
        assertEquals(VideoPlayerCustomActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<VideoPlayerCustomActivity> player =
                Robolectric.buildActivity(VideoPlayerCustomActivity.class, started).setup();
        AMGPlayKit playKit = player.get().findViewById(R.id.playkit);
        // The player takes the entry id from the started intent, and its ks begins with that entry
        // id.
        assertEquals("0_paid1", playKit.getEntryId());
        assertTrue(playKit.getKs().startsWith("ks-0_paid1-"));
        assertEquals(AMGPlayKit.PLAYING, playKit.getState());
        assertEquals(View.VISIBLE, player.get().findViewById(R.id.cast_button).getVisibility());

        // userLeaving simulates the user leaving the app, for example by pressing home; the
        // assertion expects the player to enter picture-in-picture in response.
        player.userLeaving();
        assertTrue(player.get().isInPictureInPictureMode());
    }

    @Test
    public void castingFromThePlayerLoadsTheEntrysStreamOnTheSession() throws Exception {
        VideoPlayerCustomActivity player =
                Robolectric.buildActivity(VideoPlayerCustomActivity.class, tapPaidEntry()).setup().get();
        String ks = ((AMGPlayKit) player.findViewById(R.id.playkit)).getKs();

        SessionManager sessions = CastContext.getSharedInstance(player, Runnable::run).getResult().getSessionManager();
        sessions.startSession();

        MediaInfo loaded = sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
        // The cast content id is the same manifest URL built from the entry id with the player's
        // own ks appended, so the session loads what the player was playing.
        assertEquals("https://open.http.mp.streamamg.com/p/0/sp/000/playManifest/entryId/0_paid1/format/applehttp"
                + "/protocol/https/a.m3u8?ks=" + ks, loaded.getContentId());
        assertEquals("Premium final", loaded.getMetadata().getString(MediaMetadata.KEY_TITLE));
    }

    /** Logs in with a paid subscription (this test's own call), taps the first video and returns the started intent. */
    private Intent tapPaidEntry() throws Exception {
        TvListFragment fragment = sections();
        SharedPrefs.putSecureString(host, "username", TvRun.EMAIL);
        SharedPrefs.putSecureString(host, "password", TvRun.PASSWORD);
        // The paid flag is set on the account service before the tap, so the sign-in that the
        // stored credentials trigger finds an active subscription.
        run.accounts.setPaidSubscription(TvRun.EMAIL, true);

        videoRow(fragment, 0).thumbnail.performClick();
        Intent[] started = new Intent[1];
        TvRun.await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Opens the "cat1" category list and waits until its adapter has rows.
     */
    private TvListFragment sections() throws Exception {
        TvListFragment fragment = TvListFragment.newInstance("cat1");
        host.show(fragment);
        TvRun.await(() -> fragment.adapter.getItemCount() > 0);
        return fragment;
    }

    private static HomeEntry entry(TvListFragment fragment, int position) {
        SectionAdapter.ItemHolder holder = bind(fragment, position);
        return holder.item;
    }

    /**
     * Creates and binds a holder directly, without layout, so any position can be inspected; the
     * holder never becomes a child of the list.
     */
    private static SectionAdapter.ItemHolder bind(TvListFragment fragment, int position) {
        RecyclerView list = fragment.recyclerView;
        SectionAdapter.ItemHolder holder = fragment.adapter.createViewHolder(list, fragment.adapter.getItemViewType(position));
        fragment.adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** A video of the first section's carousel, bound as its nested list binds it. */
    private static SectionAdapter.VideoHolder videoRow(TvListFragment fragment, int index) {
        // The carousel at position 0 carries its own nested SectionAdapter, set on its inner
        // RecyclerView during bind; index counts within that nested list.
        SectionAdapter.VideoCarouselHolder carousel = (SectionAdapter.VideoCarouselHolder) bind(fragment, 0);
        SectionAdapter nested = (SectionAdapter) carousel.recyclerView.getAdapter();
        SectionAdapter.ItemHolder holder = nested.createViewHolder(carousel.recyclerView, nested.getItemViewType(index));
        nested.bindViewHolder(holder, index);
        return (SectionAdapter.VideoHolder) holder;
    }
}
