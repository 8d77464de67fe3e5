package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adstub.AdStub;
import app.quotes.ServerTasks;
import app.quotes.data.AppConfig;
import app.quotes.data.SessionPrefs;
import start.Start;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the quotes app: the server stand-in (ServerTasks', shared by all tests), the app's content
 * providers, the app-wide state a test starts from, and the main looper run while replies come.
 */
public final class QuotesApp {
    private QuotesApp() {
    }

    public static void start() throws Exception {
        ServerTasks.start();
        Start.installProviders();
        AppConfig.pushedCategoryId = "0";
        AppConfig.openedFromPush = false;
        AppConfig.nativeEnabled = true;
        AppConfig.nativeAdInterval = 8;
        AdStub.failLoads = false;
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the main looper, posted delays included, until done holds (at most 20 s). */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("never happened");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Scrolls the list to its end until done holds, as a user reading on would. */
    public static void scrollUntil(androidx.recyclerview.widget.RecyclerView list, BooleanSupplier done)
            throws InterruptedException {
        runUntil(() -> {
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return done.getAsBoolean();
        });
    }

    /** Lets pending replies and posted work finish. */
    public static void settle() throws InterruptedException {
        Start.settle();
    }

    /** The preferences of a signed-in demo user (seed user 1). */
    public static SessionPrefs signIn() {
        SessionPrefs prefs = new SessionPrefs(RuntimeEnvironment.getApplication());
        prefs.saveLogin("1", "Demo User", "01700000000", "demo@example.com", "", "", true, "demo123", "normal");
        prefs.setLogged(true);
        return prefs;
    }

    /** Waits until the app starts an activity of the type, and builds it from that intent as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        runUntil(() -> {
            for (Intent started; found[0] == null && (started = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(type.getName())) {
                    found[0] = started;
                }
            }
            return found[0] != null;
        });
        // Through a parcel, as between processes: the screen gets copies of the extras.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        found[0].writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
