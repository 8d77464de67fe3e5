package start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startShowsTheFirstScreenAndSavesIt() throws Exception {
        List<Activity> reached = Start.run("com.dorraro.changing.life.bangla.styletext.StylishFontActivity",
                Collections.emptyList());
        Activity first = reached.get(0);
        assertFalse(Start.texts(first.getWindow().getDecorView()).isEmpty());
        assertTrue(new File("target/start/01-StylishFontActivity.png").length() > 0);
    }
}
