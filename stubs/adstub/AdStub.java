// Stand-in helper shared by every ad SDK stand-in in stubs/ (no ad network is reachable here).
package adstub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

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

    /** The plain view that a loaded banner or native ad shows. */
    public static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        return label;
    }
}
