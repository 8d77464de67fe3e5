/*
 * Fetches every recorded process exit reason for this app: null package, any pid, no limit.
 */
package app.quotes.ui;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitUtil {

    public static List getExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
