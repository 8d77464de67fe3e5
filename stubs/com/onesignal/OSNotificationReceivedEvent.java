// Stand-in for OneSignal's OSNotificationReceivedEvent (not served here): the notification handed
// to the extension, and whether the extension completed it (with which notification to show).
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    public boolean completed;
    public OSNotification shown;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public void complete(OSNotification notificationToShow) {
        completed = true;
        shown = notificationToShow;
    }
}
