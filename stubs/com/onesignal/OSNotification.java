// Stand-in for OneSignal's OSNotification (not served here): the received payload's parts.
package com.onesignal;

import org.json.JSONObject;

import java.util.List;

public class OSNotification {
    private final String title;
    private final String body;
    private final String bigPicture;
    private final JSONObject additionalData;
    private final List<ActionButton> actionButtons;
    private final String launchURL;

    public OSNotification(String title, String body, String bigPicture, JSONObject additionalData,
                          List<ActionButton> actionButtons) {
        this(title, body, bigPicture, additionalData, actionButtons, null);
    }

    public OSNotification(String title, String body, String bigPicture, JSONObject additionalData,
                          List<ActionButton> actionButtons, String launchURL) {
        this.launchURL = launchURL;
        this.title = title;
        this.body = body;
        this.bigPicture = bigPicture;
        this.additionalData = additionalData;
        this.actionButtons = actionButtons;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getBigPicture() {
        return bigPicture;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public List<ActionButton> getActionButtons() {
        return actionButtons;
    }

    public String getLaunchURL() {
        return launchURL;
    }

    /**
     * The id and text are public fields here, whereas the real OneSignal ActionButton exposes them
     * through getId() and getText() and also carries an icon.
     */
    public static class ActionButton {
        public final String id;
        public final String text;

        public ActionButton(String id, String text) {
            this.id = id;
            this.text = text;
        }

        @Override
        public String toString() {
            return "{id=" + id + ", text=" + text + "}";
        }
    }
}
