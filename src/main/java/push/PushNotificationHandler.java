/*
 * OneSignal calls notificationOpened when the user opens a notification. buildIntent turns the
 * notification's additional data into an Intent for MainActivity, which is then started from the
 * application context.
 */
package push;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Turns an opened push notification into the Intent that MainActivity.onCreate reads: the
 * notification's additional data "action" (open_hub, open_news, open_news_list, open_pdc_tv,
 * open_tournaments_list, open_match_centre, open_url, open_tournament) and "value" (an id or a
 * URL) go into the extras handed to handleNotificationAction.
 */
public class PushNotificationHandler implements OneSignal.OSNotificationOpenedHandler {

    /** The extra keys MainActivity reads, written as it reads them. */
    public static final String EXTRA_ACTION = "action_from _notification";
    public static final String EXTRA_VALUE = "value_from_notification";

    private final Context context;

    public PushNotificationHandler(Context context) {
        // Kept as the application context, so the handler holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        // Starting an activity from a context that is not an activity needs the new-task flag,
        // which buildIntent sets.
        context.startActivity(buildIntent(context, result));
    }

    /** A notification without an action opens the app on its default tab. */
    public static Intent buildIntent(Context context, OSNotificationOpenedResult result) {
        // Named rather than referenced, so the application class does not pull in every screen.
        Intent intent = new Intent().setClassName(context, "tv.pdc.app.MainActivity");
        // CLEAR_TOP reuses a running MainActivity and drops the activities above it instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With no notification or no additional data, the intent carries no extras.
        JSONObject data = result.getNotification() != null ? result.getNotification().getAdditionalData() : null;
        if (data != null && data.has("action")) {
            intent.putExtra(EXTRA_ACTION, data.optString("action"));
            // A missing value becomes an empty string, so the value extra is always present when
            // the action extra is.
            intent.putExtra(EXTRA_VALUE, data.optString("value", ""));
        }
        return intent;
    }
}
