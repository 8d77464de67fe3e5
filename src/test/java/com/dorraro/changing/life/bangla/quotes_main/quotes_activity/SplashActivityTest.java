/*
 * Starts the quotes splash with or without the "ispushnoti" extra and follows where it routes. A
 * first run loads the app details and goes to login. A later run with auto login signs in again
 * and opens home. A refused auto login still opens home but logged out, and a push with a category
 * opens that category. Each case sets SessionPrefs and AppConfig before building the splash, since
 * the route depends on them.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.quotes.data.AppConfig;
import app.quotes.data.SessionPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quotes splash routes a first run, a later run and a push. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Preferences of the test application, set before each splash run and read after it.
     */
    SessionPrefs prefs;

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
        prefs = new SessionPrefs(RuntimeEnvironment.getApplication());
    }

    SplashActivity splash(boolean push) {
        // The push flag is the only extra set on the intent here; false takes the first-run or
        // later-run path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("ispushnoti", push);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunFetchesAppDetailsThenOpensLogin() throws Exception {
        SplashActivity splash = splash(false);
        QuotesApp.next(splash, LoginActivity.class);
        assertEquals("Quotes", AppConfig.aboutDetails.appName);
        // A first run clears "firstopen", read here with a default of true, so the next launch
        // takes the later-run path.
        assertFalse(prefs.prefs.getBoolean("firstopen", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunLogsInAgainThenOpensHome() throws Exception {
        // Setting "firstopen" to false skips the first-run path that would end at login.
        prefs.editor.putBoolean("firstopen", false).apply();
        QuotesApp.signIn();
        prefs.setAutoLogin(true);
        // Logged is cleared after a real sign-in, so only the splash's automatic login can set it
        // again, which the asserts below check.
        prefs.setLogged(false);
        QuotesApp.next(splash(false), MainActivity.class);
        assertTrue(prefs.isLogged());
        assertEquals("Demo User", prefs.getName());
    }

    @Test
    public void refusedAutoLoginSignsOutAndStillOpensHome() throws Exception {
        prefs.editor.putBoolean("firstopen", false).apply();
        // Saves a login that the server refuses, so the splash's automatic login fails for it.
        prefs.saveLogin("1", "Demo User", "", "demo@example.com", "", "", true, "wrong", "normal");
        prefs.setLogged(true);
        prefs.setAutoLogin(true);
        QuotesApp.next(splash(false), MainActivity.class);
        assertFalse(prefs.isLogged());
    }

    @Test
    public void pushWithCategoryOpensThatCategory() throws Exception {
        prefs.editor.putBoolean("firstopen", false).apply();
        // The splash reads the pushed category from AppConfig, where the notification extension
        // stores it.
        AppConfig.pushedCategoryId = "2";
        AppConfig.pushedCategoryName = "Life";
        SplashActivity splash = splash(true);
        QuotesByCategory category = QuotesApp.next(splash, QuotesByCategory.class);
        assertEquals("2", category.categoryId);
        assertEquals("Life", category.getSupportActionBar().getTitle());
        // Back from a pushed category goes home, once.
        category.onBackPressed();
        // Back from the pushed category starts MainActivity instead of only closing the screen.
        assertEquals(MainActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", AppConfig.pushedCategoryId);
    }
}
