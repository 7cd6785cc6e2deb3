// Stand-in for OneSignal's OSNotification (the push SDK is not served here): only the
// additional data the sender put in the notification.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
