package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public final class InAppReviewHelper {
    public final ReviewManager reviewManager;
    public final Activity activity;

    public InAppReviewHelper(ReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    /**
     * Errors of type ReviewException log only their message. Any other exception logs its toString form.
     * Nothing is rethrown.
     */
    public static void logReviewError(Exception e) {
        String message;

        if (e instanceof ReviewException) {
            String errorMessage = ((ReviewException) e).getMessage();
            message = "Review flow error: " + errorMessage;
        } else {
            message = "Unknown error in review flow: " + e;
        }

        Log.i("inAppReview", message);
    }

    /** Launches the review flow once the request for it has succeeded. */
    public final void launchReview(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
