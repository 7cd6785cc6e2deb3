/*
 * Stores notification topic flags in SharedPrefs and mirrors them to OneSignal as tags. The stored
 * username is sent to OneSignal as its external user id.
 */
package app.content;

import android.content.Context;

import app.support.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPrefs
{
    public static void enableDefaultTopics(Context context)
    {
        // Defaults are written only when SharedPrefs reports a first launch, so later user choices
        // are kept.
        if(SharedPrefs.checkFirstLaunch(context))
        {
            SharedPrefs.putBoolean2(context, "tournament_updates", true);
            SharedPrefs.putBoolean2(context, "news_updates", true);
            SharedPrefs.putBoolean2(context, "tickets_updates", true);
            // all_notifications is stored but is not among the tags that syncPreferences sends.
            SharedPrefs.putBoolean2(context, "all_notifications", true);
            syncPreferences(context);
        }
    }

    public static void syncUsername(Context context)
    {
        try
        {
            String fanaticId = SharedPrefs.getSecureString(context, "username");

            // The stored value none_1@ is sent as an empty external id instead of as itself.
            if (fanaticId.equals("none_1@")) fanaticId = "";

            com.onesignal.OneSignal.setExternalUserId(fanaticId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void syncPreferences(Context context)
    {
        try
        {
            boolean tournament = SharedPrefs.getBoolean2(context, "tournament_updates");
            boolean news = SharedPrefs.getBoolean2(context, "news_updates");
            boolean ticketing = SharedPrefs.getBoolean2(context, "tickets_updates");

            JSONObject json = new JSONObject();
            // Each put has its own guard, so one failing key does not stop the others.
            try {
                json.put("tournament_updates", tournament);
            } catch (JSONException e) {
            }
            try {
                json.put("news_updates", news);
            } catch (JSONException e) {
            }
            try {
                json.put("tickets_updates", ticketing);
            } catch (JSONException e) {
            }

            // Tags are sent before the id update. Any exception in this block is printed, and the
            // remaining steps are skipped.
            com.onesignal.OneSignal.sendTags(json);

            String fanaticId = SharedPrefs.getSecureString(context, "username");

            if (fanaticId.equals("none_1@")) fanaticId = "";

            com.onesignal.OneSignal.setExternalUserId(fanaticId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
