/*
 * Robolectric test of SplashScreen in PAUSED looper mode, so the countdown moves only when the
 * test advances the main looper's clock. start writes a splash feed whose state_date and end_date
 * are offsets from now in epoch seconds, with an optional timeout, then serves the folder with
 * FeedServer and waits for the logo. runFor advances the clock and returns the next started
 * intent, or null if none. Singletons are reset before and after each test, so no earlier feed
 * stays cached.
 */
package tv.pdc.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import feedserver.FeedServer;
import tv.pdc.app.MainActivity;
import tv.pdc.app.R;
import tv.pdc.app.StartFeeds;

/**
 * The launcher: the splash feed's sponsor shows only inside its date window, and the countdown
 * (the feed's timeout, else 4 s) opens MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashScreenTest {

    private File feeds;

    @Before
    public void setUp() throws Exception {
        StartFeeds.reset();
        feeds = Files.createTempDirectory("splash").toFile();
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        StartFeeds.reset();
    }

    private SplashScreen start(long startOffsetSeconds, long endOffsetSeconds, String timeout) throws Exception {
        // Seconds, like the feed's dates; offsets -3600 and 3600 put now inside a two-hour window.
        long now = System.currentTimeMillis() / 1000;
        // The path under the folder is the host and path the feed is served from; timeout is left
        // out of the JSON when null, so the activity falls back to its default.
        StartFeeds.write(feeds, "sports-api.example/production/splash.json", "{\"splash\": [{\"id\": 1, \"image\": \"\","
                + " \"title\": \"Sponsored by Acme\", \"state_date\": " + (now + startOffsetSeconds)
                + ", \"end_date\": " + (now + endOffsetSeconds) + (timeout == null ? "" : ", \"timeout\": " + timeout) + "}]}");
        FeedServer.start(feeds);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        View logo = splash.findViewById(R.id.pdc_logo_container);
        // start returns only once the logo is shown, so each test begins from a splash screen that
        // has finished starting.
        StartFeeds.await(() -> logo.getVisibility() == View.VISIBLE);
        return splash;
    }

    private static Intent runFor(SplashScreen splash, long seconds) {
        // Time adds up across calls: runFor(1) and then runFor(2) reach 3 s in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void aSponsorInsideItsWindowShowsItsTitleAndTheFeedTimeoutOpensMainActivity() throws Exception {
        SplashScreen splash = start(-3600, 3600, "2");
        View sponsor = splash.findViewById(R.id.sponsor_container);
        // the image fails to load (none given), and the title keeps the sponsor shown
        StartFeeds.await(() -> sponsor.getVisibility() == View.VISIBLE);
        assertEquals("Sponsored by Acme", ((TextView) splash.findViewById(R.id.sponsor_label)).getText().toString());

        // With timeout 2, nothing has started at 1 s; 2 s later, 3 s in all, MainActivity has
        // started.
        assertNull(runFor(splash, 1));
        Intent next = runFor(splash, 2);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSponsorOutsideItsWindowLeavesTheLogoAloneForTheDefaultTime() throws Exception {
        // The window ended an hour ago, so the sponsor and its timeout of 10 are both ignored and
        // the 4 s default applies.
        SplashScreen splash = start(-7200, -3600, "10");
        assertEquals(View.GONE, splash.findViewById(R.id.sponsor_container).getVisibility());
        assertEquals("", ((TextView) splash.findViewById(R.id.sponsor_label)).getText().toString());

        // 3 s falls before the 4 s default and 5 s after it.
        assertNull(runFor(splash, 3));
        Intent next = runFor(splash, 2);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
