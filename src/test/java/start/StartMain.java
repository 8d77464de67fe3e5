package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.quotes.ServerTasks;
import quotesserver.QuotesServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What start.sh runs: `-Dstart.activity=Class -Dstart.extras="k=v k=v"`. Not part of the test run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        String activity = property("start.activity");
        String extras = property("start.extras");
        List<String> list = extras.isEmpty() ? new ArrayList<>() : Arrays.asList(extras.trim().split("\\s+"));
        // The quotes server stand-in, in this process, with the app pointed at it (README).
        QuotesServer server = new QuotesServer(new File("stubs/quotesserver")).start(0);
        ServerTasks.pointAt(server);
        try {
            Start.run(activity, list);
        } finally {
            server.stop();
        }
    }

    static String property(String name) {
        String value = System.getProperty(name, "");
        return value.startsWith("${") ? "" : value;
    }
}
