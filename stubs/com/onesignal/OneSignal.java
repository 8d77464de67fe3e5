// Stand-in for the OneSignal SDK 4 (not served here): init and the app id are kept locally; a
// notification reaches the app only when a test or a run hands one to the extension that the
// manifest names (meta-data com.onesignal.NotificationServiceExtension).
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    public static Context appContext;
    public static String appId;

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void onesignalLog(LOG_LEVEL level, String message) {
        Log.println(level == LOG_LEVEL.VERBOSE ? Log.VERBOSE : Log.INFO, "OneSignal", message);
    }
}
