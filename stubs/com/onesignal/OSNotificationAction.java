// Stand-in for OneSignal's OSNotificationAction (not served here): the id of the button tapped, null for the body.
package com.onesignal;

public class OSNotificationAction {
    private final String actionId;

    public OSNotificationAction(String actionId) {
        this.actionId = actionId;
    }

    public String getActionId() {
        return actionId;
    }
}
