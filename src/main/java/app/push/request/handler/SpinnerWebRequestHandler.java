package app.push.request.handler;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the push (FCM) token that the web app's screen receives.
 */
public final class SpinnerWebRequestHandler {
    private SpinnerWebRequestHandler() {
    }

    public static void onPushIdInitialized(Context context, String token) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("firebase_push_id", token).apply();
    }
}
