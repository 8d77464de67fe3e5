// Stand-in for the OneSignal SDK 4 (not served here): init and the app id are kept locally; a
// notification reaches the app only when a test or a run hands one to the extension that the
// manifest names (meta-data com.onesignal.NotificationServiceExtension). Once it has both a context
// and an app id, the device subscribes with a locally made user id and the subscription observers
// are told.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OneSignal {
    public static Context appContext;
    public static String appId;
    public static OSNotificationOpenedHandler notificationOpenedHandler;
    private static String userId;
    private static final List<WeakReference<OSSubscriptionObserver>> observers = new ArrayList<>();

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        subscribe();
    }

    public static void setAppId(String id) {
        appId = id;
        subscribe();
    }

    private static void subscribe() {
        if (appContext == null || appId == null || userId != null) {
            return;
        }
        userId = UUID.randomUUID().toString();
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(
                new OSSubscriptionState(null, false), new OSSubscriptionState(userId, true));
        for (WeakReference<OSSubscriptionObserver> observer : new ArrayList<>(observers)) {
            if (observer.get() != null) {
                observer.get().onOSSubscriptionChanged(changes);
            }
        }
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(userId);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        observers.add(new WeakReference<>(observer));
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void onesignalLog(LOG_LEVEL level, String message) {
        Log.println(level == LOG_LEVEL.VERBOSE ? Log.VERBOSE : Log.INFO, "OneSignal", message);
    }
}
