package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.content.HubFeeds;
import app.events.DataRefreshEvent;
import feedserver.FeedServer;

/**
 * The hub's auto refresh: RefreshTimer picks its countdown from the state the tournament feed
 * settles and posts the refresh event on the default EventBus when it ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RefreshTimerTest {

    public static final class Listener {
        final AtomicInteger refreshes = new AtomicInteger();

        @Subscribe
        public void onRefresh(DataRefreshEvent event) {
            refreshes.incrementAndGet();
        }
    }

    private final Listener listener = new Listener();
    private RefreshTimer timer;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared first so the timer and feeds come fresh from this test's server.
        HubFeeds.resetSingletons();
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(listener);
        // Stopping the timer and resetting the server keep a pending countdown or route from
        // reaching the next test.
        if (timer != null) {
            timer.stop();
        }
        FeedServer.reset();
        HubFeeds.resetSingletons();
    }

    @Test
    public void aLiveMatchGivesAFifteenSecondCountdownThatEndsInTheRefreshEvent() throws Exception {
        FeedServer.start(HubFeeds.feeds("/content/hub"));
        timer = RefreshTimer.getInstance(ApplicationProvider.getApplicationContext());

        timer.start();
        // await lets the background feed read finish before the interval is checked.
        HubFeeds.await(() -> timer.intervalMs == 15000L);
        assertEquals(Long.valueOf(15000L), timer.intervalMs);

        // At 14 s no refresh has come; 2 s more passes the 15 s mark and exactly one event
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(0, listener.refreshes.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, listener.refreshes.get());
    }

    @Test
    public void withNoMatchInPlayTheCountdownIsFiveMinutes() throws Exception {
        // With the hub-upcoming folder also given, the interval settles at 300000 ms, five
        // minutes; 299 s and then 301 s bracket it.
        FeedServer.start(HubFeeds.feeds("/content/hub", "/content/hub-upcoming"));
        timer = RefreshTimer.getInstance(ApplicationProvider.getApplicationContext());

        timer.start();
        HubFeeds.await(() -> timer.intervalMs == 300000L);
        assertEquals(Long.valueOf(300000L), timer.intervalMs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertEquals(0, listener.refreshes.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, listener.refreshes.get());
    }
}
