/*
 * Opens the detail of article n1, which shows the notification prompt sheet, and presses the
 * sheet's allow button. The test then answers the recorded permission request by hand with a grant
 * or a denial. A grant must open the topic switch sheet, whose switch changes show up in the tags
 * sent to the push library. A denial must open the sheet that leads to the app's settings.
 */
package app.news;

import static app.news.NewsTestSupport.feeds;
import static app.news.NewsTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.onesignal.OneSignal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import feedserver.FeedServer;
import tv.pdc.app.R;
import tv.pdc.app.activities.NewsDetailActivity;

/**
 * The push opt-in as a news article opens it: the prompt sheet, the permission answer leading to
 * the topic switches or to the denied sheet, and a switch change reaching the push service's tags.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSheetsTest {

    @Before
    public void setUp() throws Exception {
        NewsTestSupport.resetSingletons();
        // Reset before the server starts, so no tags recorded in an earlier test remain.
        OneSignal.reset();
        FeedServer.start(feeds("feeds"));
    }

    @After
    public void tearDown() throws Exception {
        FeedServer.reset();
        NewsTestSupport.resetSingletons();
        OneSignal.reset();
    }

    private static NewsDetailActivity answerPrompt(int grant) {
        Intent intent = new Intent().putExtra("news_id", "n1");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // Runs posted tasks so the prompt sheet is added before it is looked up.
        idle();
        Fragment prompt = detail.getSupportFragmentManager().findFragmentByTag("NotificationPromptBottomSheet");
        assertNotNull(prompt);
        prompt.requireView().findViewById(R.id.allow_button).performClick();
        // The allow button requests the permission; Robolectric records the request instead of
        // showing a dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // The answer is delivered with the request's own code to the activity's result handler.
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
        // Lets the sheet chosen by the answer be added.
        idle();
        return detail;
    }

    @Test
    public void grantedOpensTheSwitchesAndASwitchChangeReachesThePushTags() throws Exception {
        NewsDetailActivity detail = answerPrompt(PackageManager.PERMISSION_GRANTED);
        Fragment sheet = detail.getSupportFragmentManager().findFragmentByTag("NotificationBottomSheet");
        assertNotNull(sheet);

        SwitchCompat news = sheet.requireView().findViewById(R.id.switch_news);
        news.performClick();
        // Each click flips the switch, and the sent news_updates tag must match the switch's state
        // afterwards; this is checked in both directions.
        assertEquals(news.isChecked(), OneSignal.getSentTags().getBoolean("news_updates"));
        news.performClick();
        assertEquals(news.isChecked(), OneSignal.getSentTags().getBoolean("news_updates"));
    }

    @Test
    public void deniedOpensTheDeniedSheetWhoseButtonOpensTheAppSettings() throws Exception {
        NewsDetailActivity detail = answerPrompt(PackageManager.PERMISSION_DENIED);
        Fragment sheet = detail.getSupportFragmentManager().findFragmentByTag("NotificationNotGrantedBottomSheet");
        assertNotNull(sheet);

        sheet.requireView().findViewById(R.id.open_settings_button).performClick();
        Intent settings = shadowOf(detail).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen is opened for this app's package.
        assertEquals("package:tv.pdc.app", settings.getData().toString());
    }
}
