package app.push.request.handler;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the push (FCM) token that the web app's screen receives.
 */
public final class PushTokenStore {
    private PushTokenStore() {
    }

    public static void savePushToken(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("firebase_push_id", token).apply();
    }
}
