/*
 * Drives the launcher activity with notification-style extras and checks which screens it starts
 * and in what order. route builds the launch intent from key/value pairs and runs the activity
 * through setup. It expects the launcher to finish at once, then drains every started intent into
 * a list ordered from the bottom of the stack upward. classes reduces each intent to its short
 * class name, or to its action when it names no component, so most tests compare plain string
 * lists in which the hub comes first. The last test instead preloads the app-open ad on the
 * application, launches with no extras and advances looper time before reading the start.
 */
package com.dorraro.changing.life.bangla;

import android.content.Intent;
import android.os.Looper;

import com.dorraro.changing.life.bangla.qrcodegenrate.GenrateQRActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MakeQuotesActivity;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.MyApplication;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;
import com.dorraro.changing.life.bangla.social.MainActivity;
import com.dorraro.changing.life.bangla.styletext.StylishFontActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreen_MainTest {
    /** Starts the launcher with the extras a notification carries; returns the screens it stacks. */
    static List<Intent> route(String... extras) {
        // Extras are read as alternating key and value, so route("open_activity", "qrcode",
        // "note", "kept") puts two extras; an odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreen_Main.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        SplashScreen_Main splash = Robolectric.buildActivity(SplashScreen_Main.class, intent).setup().get();
        // No looper time passes before this check, so a routed launch must hand off and finish
        // within its setup callbacks.
        assertTrue(splash.isFinishing());
        List<Intent> started = new ArrayList<>();
        // The most recent start comes first.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            // Inserting at index 0 reverses the newest-first order, so for the social route the
            // hub lands at index 0 and the social screen at index 1.
            started.add(0, next);
        }
        return started;
    }

    static List<String> classes(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent intent : intents) {
            // A short class name is relative to the package, hence the leading dot in the expected
            // names; an intent with no explicit component is named by its action so it can still
            // be compared.
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName());
        }
        return names;
    }

    @Test
    public void eachRouteStacksItsScreenOverTheHub() {
        // Each known open_activity value places exactly one screen over the hub.
        assertEquals(Arrays.asList(".FirstMainActivity", ".social.MainActivity"), classes(route("open_activity", "social")));
        assertEquals(Arrays.asList(".FirstMainActivity", ".quotes_main.quotes_activity.SplashActivity"), classes(route("open_activity", "quotes_main")));
        assertEquals(Arrays.asList(".FirstMainActivity", ".styletext.StylishFontActivity"), classes(route("open_activity", "styletext")));
        assertEquals(Arrays.asList(".FirstMainActivity", ".quotes_main.quotes_activity.MakeQuotesActivity"), classes(route("open_activity", "makequote")));
        assertEquals(Arrays.asList(".FirstMainActivity", ".WAP_MenuActivity"), classes(route("open_activity", "wap_menu")));
        // An unrecognised value is expected to fall back to the same screen as "social".
        assertEquals(Arrays.asList(".FirstMainActivity", ".social.MainActivity"), classes(route("open_activity", "unknown")));
    }

    @Test
    public void theWhatsAppToolsGoOverTheirMenu() {
        // These tools are stacked three deep, with their menu between the hub and the tool.
        assertEquals(Arrays.asList(".FirstMainActivity", ".WAP_MenuActivity", ".WaDirectActivity"), classes(route("open_activity", "wadirect")));
        List<Intent> qr = route("open_activity", "qrcode", "note", "kept");
        assertEquals(Arrays.asList(".FirstMainActivity", ".WAP_MenuActivity", ".qrcodegenrate.GenrateQRActivity"), classes(qr));
        // The "note" extra plays no part in routing; the check is that it is still present on the
        // final screen at index 2.
        assertEquals("kept", qr.get(2).getStringExtra("note"));
    }

    @Test
    public void aLinkOpensInTheAppOrInTheBrowser() {
        List<Intent> internal = route("open_activity", "URLHandler", "url", "https://example.org/a", "browserType", "internal");
        // With browserType "internal" the link opens in the in-app web view, and the url extra
        // must be carried over to it.
        assertEquals(Arrays.asList(".FirstMainActivity", ".OebViewActivity"), classes(internal));
        assertEquals("https://example.org/a", internal.get(1).getStringExtra("url"));

        // Nothing here handles the link, so the web app takes it.
        assertEquals(Arrays.asList(".FirstMainActivity", ".social.MainActivity"),
                classes(route("open_activity", "URLHandler", "url", "https://example.org/b", "browserType", "external")));
    }

    @Test
    public void theLauncherShowsTheAppOpenAdThenTheHub() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Loads the ad on the application-wide manager and idles the main looper so the load
        // callback has run before availability is asserted.
        app.appOpenManager.loadAd(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.appOpenManager.isAdAvailable());

        SplashScreen_Main splash = Robolectric.buildActivity(SplashScreen_Main.class).setup().get();
        // Advances the main looper by three seconds so that any delayed step the launcher posts
        // has run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(FirstMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
