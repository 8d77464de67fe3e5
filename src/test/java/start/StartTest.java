/*
 * Runs Start.run from the launcher and checks the first two screens: the splash, then the hub,
 * whose texts include "Stylish Fonts" and whose screenshot is saved.
 */
package start;

import android.app.Activity;

import com.dorraro.changing.life.bangla.FirstMainActivity;
import com.dorraro.changing.life.bangla.SplashScreen_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void theLauncherLeadsToTheHubAndEachScreenIsSaved() throws Exception {
        // With no activity named, Start.run resolves the manifest's launcher and follows the
        // activities started in turn.
        List<Activity> reached = Start.run(null, Collections.emptyList());
        assertEquals(SplashScreen_Main.class, reached.get(0).getClass());
        Activity hub = reached.get(1);
        assertEquals(FirstMainActivity.class, hub.getClass());
        assertTrue(Start.texts(hub.getWindow().getDecorView()).contains("Stylish Fonts"));
        // The file name follows Start.run's "%02d-%s" pattern: the second screen reached, then its
        // class's simple name.
        assertTrue(new File("target/start/02-FirstMainActivity.png").length() > 0);
    }
}
