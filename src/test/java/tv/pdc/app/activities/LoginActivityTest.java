/*
 * Robolectric test of LoginActivity, started with login_type Paid. A TvRun is opened before each
 * test and closed after, and supplies the EMAIL and PASSWORD the account service accepts. One test
 * clicks through an empty password, a wrong one and the right one. The other checks that register
 * and forgotten password open URLs read from SharedPrefs.
 */
package tv.pdc.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.content.LoginManager;
import app.support.SharedPrefs;
import app.tv.TvRun;
import feedserver.FeedServer;

/** Signing in through LoginManager against the streaming account service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private TvRun run;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        run = new TvRun();
        activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("login_type", "Paid")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        run.close();
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsTheErrorsAndTheRightOneReturnsOk() throws Exception {
        activity.emailField.setText(TvRun.EMAIL);
        activity.loginButton.performClick();
        assertEquals(View.VISIBLE, activity.emailErrorIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.passwordErrorIcon.getVisibility());
        // The empty password is refused before anything reaches FeedServer, which has recorded no
        // path.
        assertTrue(FeedServer.requestedPaths().isEmpty());

        activity.passwordField.setText("wrong");
        activity.loginButton.performClick();
        // A wrong password needs a round trip to the server, so the error icon appears only once
        // await has let the response arrive.
        TvRun.await(() -> activity.passwordErrorIcon.getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());
        assertFalse(LoginManager.getInstance(activity).isLoggedIn());

        activity.passwordField.setText(TvRun.PASSWORD);
        activity.loginButton.performClick();
        // Success finishes the activity with RESULT_OK, the result SettingsActivity reacts to by
        // switching its account row to log out.
        TvRun.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(LoginManager.getInstance(activity).isLoggedIn());
        // The error left by the earlier wrong password is cleared to INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.passwordErrorIcon.getVisibility());
    }

    @Test
    public void registerAndForgottenPasswordOpenTheConfigUrls() throws Exception {
        // The activity reads the URLs from these preference keys; setting them here makes the
        // expected strings known.
        SharedPrefs.putString2(activity, "tvSubscribeURL", "https://tv.example/subscribe");
        SharedPrefs.putString2(activity, "tvForgottenPasswordURL", "https://tv.example/reset");

        activity.registerButton.performClick();
        // Awaited because the intent starts only after the click's work completes; peek leaves it
        // queued for the get that follows.
        TvRun.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, register.getAction());
        assertEquals("https://tv.example/subscribe", register.getDataString());

        activity.forgotPasswordButton.performClick();
        TvRun.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://tv.example/reset", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
