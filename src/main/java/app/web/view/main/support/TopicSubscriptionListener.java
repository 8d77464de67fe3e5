package app.web.view.main.support;

import android.util.Log;

import com.dorraro.changing.life.social.Social_SplashScreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how the social splash's subscription to its push topic ended (a.o.a.a.i.i_2 in the first
 * commit); the splash goes on either way.
 */
public final class TopicSubscriptionListener implements OnCompleteListener<Void> {
    public final Social_SplashScreen splashScreen;

    public TopicSubscriptionListener(Social_SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("Splash_Screen", "Subscribed to topic");
        } else {
            Log.e("Splash_Screen", "Topic subscription failed", task.getException());
        }
    }
}
