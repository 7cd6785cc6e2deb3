/*
 * Starts MainActivity through Robolectric against a FeedServer serving the hub feeds. The main
 * looper is paused, so queued work runs only when StartFeeds idles or awaits or the test idles the
 * looper. Each check reads what the screen started from the shadow's queue of started activities.
 * setUp resets StartFeeds and starts the server, and every controller made by start() is kept so
 * tearDown can destroy it before the server, StartFeeds and UserMessagingPlatform are reset.
 */
package tv.pdc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.content.HubFeeds;
import app.events.DataRefreshEvent;
import feedserver.FeedServer;
import tv.pdc.app.activities.NewsDetailActivity;
import tv.pdc.app.activities.SettingsActivity;
import tv.pdc.app.activities.TournamentCentre;
import tv.pdc.app.fragments.hub.ProTourOrderOfMeritActivity;

/**
 * MainActivity as the splash opens it, on the hub feeds (a tournament to come, news, a quiz, the
 * order of merit and a promo): the hub and its taps, the refresh event, the tickets tab, the
 * options menu, back, a push notification's action and deep links.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        StartFeeds.reset();
        FeedServer.start(HubFeeds.feeds("/content/hub", "/content/hub-upcoming"));
    }

    /**
     * Every activity built by start(), in order; a test reaches the first one through get(0).
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // a screen left running would keep its hub subscribed to the refresh event
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        FeedServer.reset();
        StartFeeds.reset();
        UserMessagingPlatform.reset();
    }

    private MainActivity start(Intent intent) {
        // setup() runs create through resume, so the hub has begun loading when start returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Waits until the hub's adapter exists and has rows, because the feeds arrive in the
     * background.
     */
    private static RecyclerView filledHub(MainActivity activity) throws InterruptedException {
        RecyclerView hub = activity.findViewById(R.id.recyclerview);
        StartFeeds.await(() -> hub.getAdapter() != null && hub.getAdapter().getItemCount() > 0);
        return hub;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling alone creates nothing until the list is measured and laid out; the fixed 480
        // by 800 size lets layout build the holder for that position, which is then looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only TextViews that are shown count, so hidden labels in a row never match an expected
        // text.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static Intent next(MainActivity activity) {
        // Each call pops the next started intent, so repeated calls walk through the starts in
        // order and return null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theHubShowsTheFeedsAndItsTapsOpenTheirScreens() throws Exception {
        // a user with a consent form to give
        UserMessagingPlatform.setConsentState(ConsentInformation.ConsentStatus.REQUIRED, true);
        MainActivity activity = start(new Intent());
        RecyclerView hub = filledHub(activity);
        // With consent required and a form available, starting the screen shows the consent form
        // at least once.
        assertTrue(UserMessagingPlatform.getFormShowCount() > 0);
        // The eleven hub rows come from the hub and hub-upcoming feeds; the positions 1, 4 and 5
        // used below rely on that order.
        assertEquals(11, hub.getAdapter().getItemCount());
        assertTrue(texts(row(hub, 1)).contains("Newest news"));
        assertTrue(texts(row(hub, 4)).contains("Next Tournament"));

        // Row 1 is the newest article, so its tap opens the detail screen for id n2.
        row(hub, 1).performClick();
        Intent news = next(activity);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n2", news.getStringExtra("news_id"));

        View tournament = row(hub, 5);
        assertTrue(texts(tournament).contains("World Matchplay"));
        tournament.performClick();
        Intent centre = next(activity);
        assertEquals(TournamentCentre.class.getName(), centre.getComponent().getClassName());
        assertEquals("sr:tournament:3", centre.getStringExtra("tournament_id"));
        assertEquals("World Matchplay", centre.getStringExtra("tournament_name"));
    }

    @Test
    public void aRefreshEventReloadsTheHub() throws Exception {
        MainActivity activity = start(new Intent());
        RecyclerView hub = filledHub(activity);
        AtomicInteger reloads = new AtomicInteger();
        hub.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads.incrementAndGet();
            }
        });

        EventBus.getDefault().post(new DataRefreshEvent());
        // Waits until the adapter reports a full data change, then checks that the reload kept the
        // same eleven rows.
        StartFeeds.await(() -> reloads.get() > 0);

        assertTrue(reloads.get() > 0);
        assertEquals(11, hub.getAdapter().getItemCount());
    }

    @Test
    public void theTicketsTabOpensTheTicketsPageAndTheMenuOpensSettings() throws Exception {
        MainActivity activity = start(new Intent());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_tickets);
        // Switching tabs queues work on the paused looper; idling runs it before the button is
        // looked up.
        StartFeeds.idle();
        activity.findViewById(R.id.container_button).performClick();
        Intent browser = next(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.organizer.example/tickets", browser.getDataString());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinTheWindowFinishes() {
        MainActivity activity = start(new Intent());
        activity.onBackPressed();
        // The first press only shows the exit snackbar, which is found by walking the decor view's
        // visible texts.
        StartFeeds.idle();
        assertFalse(activity.isFinishing());
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.snackbar_exit_message)));

        // the window closes after 2.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once the window has passed, one press opens it again and only a second press within it
        // finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOpenedNotificationOpensItsArticleOnTheNewsTab() throws Exception {
        OneSignal.openNotification(new JSONObject().put("action", "open_news").put("value", "n1"));
        // The notification's action starts MainActivity from the application, so the intent is
        // read from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        MainActivity activity = start(opened);
        // Opened with that intent, the screen selects the news tab and starts the detail screen
        // for article n1 by itself.
        assertEquals(R.id.navigation_news, ((BottomNavigationView) activity.findViewById(R.id.navigation)).getSelectedItemId());
        Intent news = next(activity);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("n1", news.getStringExtra("news_id"));

        // rebuilt after a rotation, the screen opens the article no second time
        started.get(0).recreate();
        assertNull(next(started.get(0).get()));
    }

    @Test
    public void deepLinksOpenTheOrderOfMeritOrElseTheBrowser() {
        // An order-of-merit link opens inside the app, while any other path on the same site is
        // passed back out as a VIEW intent with the same URI.
        MainActivity merit = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news-portal.example/order-of-merit")));
        assertEquals(ProTourOrderOfMeritActivity.class.getName(), next(merit).getComponent().getClassName());

        Uri page = Uri.parse("https://www.news-portal.example/players/pdc-hall-fame");
        MainActivity other = start(new Intent(Intent.ACTION_VIEW, page));
        Intent browser = next(other);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(page, browser.getData());
    }
}
