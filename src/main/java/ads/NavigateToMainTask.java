/*
 * Runs as a Runnable holding the splash activity. Calling finish() after startActivity drops the
 * splash from the back stack, so pressing Back from the main screen does not return to it.
 */
package ads;

import android.content.Intent;

import com.dorraro.changing.life.bangla.FirstMainActivity;
import com.dorraro.changing.life.bangla.SplashScreen_Main;

// Opens FirstMainActivity and closes the splash screen
public final class NavigateToMainTask implements Runnable {

    public final SplashScreen_Main splashScreen;

    public NavigateToMainTask(SplashScreen_Main splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashScreen, FirstMainActivity.class);
        splashScreen.startActivity(intent);
        splashScreen.finish();
    }
}
