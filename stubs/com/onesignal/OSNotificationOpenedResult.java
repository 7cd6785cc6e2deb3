// Stand-in for OneSignal's OSNotificationOpenedResult (the push SDK is not served here):
// the opened notification, as handed to OneSignal.OSNotificationOpenedHandler.
package com.onesignal;

public class OSNotificationOpenedResult {
    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
