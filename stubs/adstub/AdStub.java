// Stand-in helper shared by every ad SDK stand-in in stubs/ (no ad network is reachable here).
package adstub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

import java.util.function.Supplier;

public final class AdStub {
    /** When true, every stand-in ad load fails through its failure callback. */
    public static boolean failLoads = false;

    public static final String NO_FILL = "No fill";

    private AdStub() {
    }

    /** Runs the callback later on the main looper, as the real SDKs deliver their results. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A Google full-screen ad's show: reports shown then dismissed on the main looper, to the
     * callback set by then; an ad shown before (again) fails instead.
     */
    public static void showFullScreen(boolean again, Supplier<FullScreenContentCallback> callbackSupplier) {
        post(() -> {
            FullScreenContentCallback callback = callbackSupplier.get();
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }

    /** The plain view that a loaded banner or native ad shows. */
    public static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        return label;
    }
}
