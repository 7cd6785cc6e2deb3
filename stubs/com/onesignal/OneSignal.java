// Stand-in for the OneSignal push SDK (com.onesignal:OneSignal 4.x), which is not served here.
// Only the members the app calls; it sends nothing and keeps what it is told (app id, tags,
// external user id, the opened-notification handler); a run reads back the tags and opens a notification.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class OneSignal {

    /** Called when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static Context appContext;
    private static String appId;
    private static String externalUserId;
    private static JSONObject tags = new JSONObject();
    private static OSNotificationOpenedHandler openedHandler;

    public static synchronized void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static synchronized void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** Merges the given keys into the kept tags. */
    public static synchronized void sendTags(JSONObject keyValues) {
        Iterator<String> keys = keyValues.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // An empty value is kept as it is, unlike the OneSignal SDK, which deletes a tag
                // sent with an empty string and sends the tags to its server.
                tags.put(key, keyValues.get(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static synchronized void setExternalUserId(String id) {
        externalUserId = id;
    }

    // ---- read back by a run or a test (the stand-in's own members) ----

    public static synchronized JSONObject getSentTags() {
        try {
            return new JSONObject(tags.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plays the user opening a notification carrying the given additional data. */
    public static void openNotification(JSONObject additionalData) {
        OSNotificationOpenedHandler handler;
        synchronized (OneSignal.class) {
            handler = openedHandler;
        }
        if (handler != null) {
            handler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }

    /** Forgets everything kept, between tests. */
    public static synchronized void reset() {
        appContext = null;
        appId = null;
        externalUserId = null;
        tags = new JSONObject();
        openedHandler = null;
    }
}
