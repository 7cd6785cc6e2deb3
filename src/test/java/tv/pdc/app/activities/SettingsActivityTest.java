/*
 * Robolectric test of SettingsActivity. One test clicks each row and checks what it starts: an
 * intent, a bottom sheet, consent calls on UserMessagingPlatform, or the version label's
 * long-press dialog. The other follows the account row from logged out, through a faked
 * LoginActivity result, to logging out through the confirmation dialog. clickFor clicks a row and
 * pops the next started intent, failing if nothing was started. UserMessagingPlatform's state and
 * counters are static, so reset runs before the consent check and after every test.
 */
package tv.pdc.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.content.LoginManager;
import app.tv.TvRun;
import tv.pdc.app.R;

/** Each settings row's action, and the account row following the login state. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private TvRun run;
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        run = new TvRun();
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        UserMessagingPlatform.reset();
        run.close();
    }

    @Test
    public void eachRowFiresItsIntentOrSheet() {
        // Each clickFor consumes the intent it checks, so rows are tried one at a time; a row that
        // starts nothing fails at assertNotNull.
        assertEquals("https://brightfield.example/", clickFor(R.id.lagarder_container).getDataString());
        assertEquals("https://bluepeak.example/", clickFor(R.id.othermedia_container).getDataString());
        assertEquals("https://www.northwind.example/", clickFor(R.id.pdc_container).getDataString());
        assertEquals("https://www.northwind.example/privacy-policy/", clickFor(R.id.privacy_policy_container).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID", clickFor(R.id.gplayfeedback_container).getDataString());

        // Feedback is wrapped in a chooser; the mail intent is its EXTRA_INTENT, a SENDTO with a
        // bare mailto: address.
        Intent feedback = clickFor(R.id.feedback_container);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, clickFor(R.id.container_location_access).getAction());

        activity.findViewById(R.id.container_notifications).performClick();
        // The bottom sheet is added by a fragment transaction that commits on the main looper, so
        // it can only be found after idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("NotificationPromptBottomSheet"));

        // Cleared first so both counts start at zero and count only this click; with REQUIRED the
        // click leads to one info request and then one form load.
        UserMessagingPlatform.reset();
        UserMessagingPlatform.setConsentState(ConsentInformation.ConsentStatus.REQUIRED, true);
        activity.findViewById(R.id.privacy_policy_consent).performClick();
        assertEquals(1, UserMessagingPlatform.getInfoRequestCount());
        assertEquals(1, UserMessagingPlatform.getFormLoadCount());

        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());
        activity.findViewById(R.id.tv_app_version).performLongClick();
        // The long press opens a dialog whose message repeats the version shown in the label,
        // followed by a number in brackets.
        assertEquals("Build ver: 1.0 (1)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loginOpensTheLoginScreenAndLogoutClearsTheSession() {
        // While logged out, the row shows the account description string.
        TextView account = activity.findViewById(R.id.tv_account_description);
        assertEquals(activity.getString(R.string.tv_account_description), account.getText().toString());
        Intent login = clickFor(R.id.tv_account_container);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Login is faked in two steps: markLoggedIn sets the state, and receiveResult delivers the
        // RESULT_OK that LoginActivity returns; the activity then re-reads the state and the row
        // reads log out.
        LoginManager.getInstance(activity).markLoggedIn();
        shadowOf(activity).receiveResult(login, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(activity.getString(R.string.log_out), account.getText().toString());

        // The account deletion row works while logged in; after logout it is GONE.
        assertEquals("https://support.northwind.example/support/tickets/new", clickFor(R.id.container_account_deletion).getDataString());

        activity.findViewById(R.id.tv_account_container).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // BUTTON_POSITIVE confirms the logout; idle runs the work the click posts before the state
        // is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(LoginManager.getInstance(activity).isLoggedIn());
        assertEquals(activity.getString(R.string.tv_account_description), account.getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.container_account_deletion).getVisibility());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so asking again for the same click
     * gives null.
     */
    private Intent clickFor(int rowId) {
        activity.findViewById(rowId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
