package ads;

import android.app.Activity;
import android.util.Log;

public final class InAppReviewHelper {
    public final q7.e_2 reviewManager;
    public final Activity activity;

    public InAppReviewHelper(q7.e_2 reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    /**
     * Errors of type q7.a_2 log only their message. Any other exception logs its toString form.
     * Nothing is rethrown.
     */
    public static void logReviewError(Exception e) {
        String message;

        if (e instanceof q7.a_2) {
            String errorMessage = ((q7.a_2) e).getMessage();
            message = "Review flow error: " + errorMessage;
        } else {
            message = "Unknown error in review flow: " + e;
        }

        Log.i("inAppReview", message);
    }
}
