/*
 * Sends named analytics events to AnalyticsClient. The constructor starts the client and decides,
 * from the build variant, whether events are sent at all. Each static log method builds an event
 * name, turns its Bundle into a String map, and passes both to the client only when the shared
 * enabled flag is set. The flag is static, so the first construction affects every later call in
 * the process. A call made before any instance exists still reaches the client.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import tracking.AnalyticsClient;

import java.util.HashMap;
import java.util.Map;

public class Analytics {

    /**
     * Starts true and is only ever set to false, by the constructor for the "debug" variant.
     * Nothing in the class sets it back to true.
     */
    private static boolean enabled = true;

    /**
     * Each construction builds and starts a new client with a 10000 ms session timeout. A null
     * buildVariantName makes the equals call throw NullPointerException after the client has
     * already started.
     */
    public Analytics(Context appContext, String buildVariantName) {

        final String accountId = "YOUR_API_KEY";
        new AnalyticsClient.Builder()
                .setSecure(true)
                .setTracking(true)
                .setSessionTimeoutMs(10000L)
                .setLogLevel(2)
                .start(appContext, accountId);

        // Events are not sent from debug builds
        if (buildVariantName.equals("debug")) {
            enabled = false;
        }

    }


    /**
     * Each value is stringified with String.valueOf. A key whose value is null therefore maps to
     * the text "null", not to a missing entry. A null bundle yields an empty map, never null.
     */
    private static Map<String, String> bundleToMap(Bundle params) {
        Map<String, String> paramMap = new HashMap<>();

        if (params != null) {
            for (String key : params.keySet()) {
                paramMap.put(key, String.valueOf(params.get(key)));
            }
        }

        return paramMap;
    }


    /**
     * For example, contentTitle "Home" gives "Content Viewed - Home", and a null title gives
     * "Content Viewed - null".
     */
    private static String contentEventName(String contentTitle) {
        return "Content Viewed - " + contentTitle;
    }

    public static void logContentViewed(String contentTitle, Bundle params) {
        String analyticsEventName = contentEventName(contentTitle);
        if (enabled) { AnalyticsClient.logEvent(analyticsEventName, bundleToMap(params)); }
    }

    /**
     * The same as logContentViewed except that isFlagged goes to the three-argument logEvent
     * overload. The unflagged method uses the two-argument overload instead.
     */
    public static void logContentViewedFlagged(String contentTitle, Bundle params, boolean isFlagged) {
        String analyticsEventName = contentEventName(contentTitle);
        if (enabled) { AnalyticsClient.logEvent(analyticsEventName, bundleToMap(params), isFlagged); }
    }


    public static void logScreenViewed(String screenName, Bundle params) {
        String analyticsEventName = screenEventName(screenName);
        if (enabled) { AnalyticsClient.logEvent(analyticsEventName, bundleToMap(params)); }
    }

    public static void logScreenViewedFlagged(String screenName, Bundle params, boolean isFlagged) {
        String analyticsEventName = screenEventName(screenName);
        if (enabled) { AnalyticsClient.logEvent(analyticsEventName, bundleToMap(params), isFlagged); }
    }

    /**
     * For example, "Settings" becomes "Screen Viewed - Settings". The screen and tab methods
     * follow the same pattern as the content ones.
     */
    private static String screenEventName(String screenName) {
        return "Screen Viewed - " + screenName;
    }


    public static void logTabViewed(String tabName, Bundle params) {
        String analyticsEventName = tabEventName(tabName);
        if (enabled) { AnalyticsClient.logEvent(analyticsEventName, bundleToMap(params)); }
    }

    public static void logTabViewedFlagged(String tabName, Bundle params, boolean isFlagged) {
        String analyticsEventName = tabEventName(tabName);
        if (enabled) { AnalyticsClient.logEvent(analyticsEventName, bundleToMap(params), isFlagged); }
    }

    private static String tabEventName(String tabName) {
        return "Tab Viewed - " + tabName;
    }


    /**
     * Passes null params, which bundleToMap turns into an empty map, and isFlagged false.
     */
    public static void logEvent(String eventName) {
        if (enabled) { logEventWithParams(eventName, null, false); }
    }

    public static void logEventWithParams(String eventName, Bundle params, boolean isFlagged) {
        if (enabled) { AnalyticsClient.logEvent(eventName, bundleToMap(params), isFlagged); }
    }


    /**
     * Only non-null, non-empty arguments become parameters, under keys that differ from the
     * argument names: screenName goes under "Url", screenPosition under "Odds" and designStyle
     * under "Primary Color". For example, prefix "Home" and actionName "Share" give the event
     * "Home Action - Share". The bundle is built even when sending is disabled.
     */
    public static void logActionEvent(String prefix, String actionName, String screenName, String title, String screenPosition, String designStyle) {
        Bundle params = new Bundle();
        if (title != null && !title.isEmpty()) {
            params.putString("Title", title);
        }
        if (screenName != null && !screenName.isEmpty()) {
            params.putString("Url", screenName);
        }
        if (screenPosition != null && !screenPosition.isEmpty()) {
            params.putString("Odds", screenPosition);
        }
        if (designStyle != null && !designStyle.isEmpty()) {
            params.putString("Primary Color", designStyle);
        }
        String analyticsEventName = prefix + " Action - " + actionName;
        if (enabled) { AnalyticsClient.logEvent(analyticsEventName, bundleToMap(params), false); }
    }

    /**
     * Both keys are always present. A null successName or successValue reaches the client as the
     * text "null" by way of bundleToMap.
     */
    public static void logSuccessEvent(String eventName, String successName, String successValue) {
        Bundle params = new Bundle();
        params.putString("Type", successName);
        params.putString("Success", successValue);
        if (enabled) { AnalyticsClient.logEvent(eventName, bundleToMap(params), false); }
    }

}
