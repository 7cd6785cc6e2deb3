package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import tracking.AnalyticsClient;
import tv.pdc.app.R;
import tv.pdc.app.activities.LoginActivity;

/**
 * A screen's open, a tap and its close reach the analytics client stand-in through Analytics with
 * the code's event names; a debug build starts the client but sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsTest {

    @Before
    public void setUp() throws Exception {
        AnalyticsClient.reset();
        setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        AnalyticsClient.reset();
        setEnabled(true);
    }

    private static void setEnabled(boolean enabled) throws Exception {
        // enabled is a static field of Analytics, written through reflection with a null receiver;
        // setting it on both sides makes every test start and end with it true.
        Field field = Analytics.class.getDeclaredField("enabled");
        field.setAccessible(true);
        field.setBoolean(null, enabled);
    }

    @Test
    public void aScreenOpenATapAndTheCloseAreLoggedUnderTheCodesNames() {
        // The release build type starts the client and lets events through.
        new Analytics(ApplicationProvider.getApplicationContext(), "release");
        assertTrue(AnalyticsClient.isStarted());

        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.button_register).performClick();
        // Pausing and stopping the screen produce its closing event.
        login.pause().stop();

        List<AnalyticsClient.Event> events = AnalyticsClient.getLoggedEvents();
        // Exactly three events, in order: the open with flagged true, the register tap under the
        // Log In Action name, and the close under the same screen name with flagged false.
        assertEquals(3, events.size());
        assertEquals("Screen Viewed - Login", events.get(0).name);
        assertTrue(events.get(0).flagged);
        assertEquals("Log In Action - Register", events.get(1).name);
        assertEquals("Screen Viewed - Login", events.get(2).name);
        assertFalse(events.get(2).flagged);
    }

    @Test
    public void aDebugBuildStartsTheClientButSendsNothing() {
        // With debug the client still starts, yet neither a direct action event nor a screen open
        // reaches the log.
        new Analytics(ApplicationProvider.getApplicationContext(), "debug");
        assertTrue(AnalyticsClient.isStarted());

        Analytics.logActionEvent("Hub", "Tap", "/news", "Title", "", null);
        Robolectric.buildActivity(LoginActivity.class).setup();

        assertEquals(0, AnalyticsClient.getLoggedEvents().size());
    }
}
