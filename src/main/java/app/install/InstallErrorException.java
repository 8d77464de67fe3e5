/*
 * Builds a LongState whose message reads "Install Error(code): description", where the description
 * gives a known code's name and a link to its reference page.
 */
package app.install;

import app.installcodes.ErrorCodeNames;
import app.tasks.LongState;

public final class InstallErrorException extends LongState {

    public InstallErrorException(int errorCode) {
        super(String.format("Install Error(%d): %s", errorCode, describe(errorCode)));
        // This check runs after super() has already formatted the message, so a zero code is
        // rejected only once construction is under way.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    // Readable name plus documentation link for a known error code, empty otherwise.
    private static String describe(int errorCode) {
        if (ErrorCodeNames.names.containsKey(errorCode) && ErrorCodeNames.urls.containsKey(errorCode)) {
            String name = (String) ErrorCodeNames.names.get(errorCode);
            String url = (String) ErrorCodeNames.urls.get(errorCode);
            return name + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#" + url + ")";
        } else {
            return "";
        }
    }
}
