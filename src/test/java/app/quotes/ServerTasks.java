package app.quotes;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.quotes.data.ApiClient;
import app.quotes.data.AppConfig;
import okhttp3.RequestBody;
import quotesserver.QuotesServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the quotes server stand-in on a free port, points the app at it, and runs tasks to their callback. */
public final class ServerTasks {
    static QuotesServer server;

    public static ApiClient start() throws IOException {
        if (server == null) {
            server = new QuotesServer(new File("stubs/quotesserver")).start(0);
            pointAt(server);
        }
        return new ApiClient(RuntimeEnvironment.getApplication());
    }

    /** Points the app at the server; the Application may have read the setting before it started. */
    public static void pointAt(QuotesServer server) {
        System.setProperty("quotes.server", "http://127.0.0.1:" + server.port() + "/");
        AppConfig.SERVER_URL = System.getProperty("quotes.server");
        AppConfig.IMAGE_URL = AppConfig.SERVER_URL + "images/";
    }

    /** A request with the slots that the app's callers fill most: method, page, quote id, search, like, category, type, user. */
    static RequestBody request(ApiClient api, String method, int page, String quoteId, String search, String like,
                               String catId, String type, String userId) {
        return api.buildRequest(method, page, quoteId, search, like, catId, type, "", "", "", "", "", "", "", "",
                userId, "", null);
    }

    /** Lets the task's background work and its main-thread callback run until done holds. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the task's callback never came");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
