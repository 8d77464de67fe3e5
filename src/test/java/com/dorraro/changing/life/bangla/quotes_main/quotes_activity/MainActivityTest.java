/*
 * Robolectric tests that drive MainActivity through its home screen, drawer, Back handling, exit
 * dialog, update dialog and search box. setUp runs QuotesApp.start before each test, which starts
 * ServerTasks, installs the providers and resets the AppConfig flags, AdStub.failLoads and sticky
 * EventBus events, so no test inherits another's state. open() builds the activity and waits until
 * the home fragment has its data. shown() then finds a screen by the same string it puts in the
 * action bar title. Tests call onNavigationItemSelected and onBackPressed directly, and
 * QuotesApp.next catches the activities they start.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dorraro.changing.life.bangla.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adstub.AdStub;
import app.quotes.data.SessionPrefs;
import app.quotes.ui.FavouritesPagerFragment;
import app.quotes.ui.LatestPagerFragment;
import app.quotes.ui.PopularPagerFragment;
import app.quotes.ui.HomeFragment;
import app.quotes.ui.TopLikedPagerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quotes home, its sections and buttons, the drawer, the exit dialog and the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by open(), so a test must call open() before reading main or home.
     */
    MainActivity main;
    HomeFragment home;

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
    }

    void open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragments are tagged with their title string, so the home fragment is looked up by
        // R.string.home.
        home = (HomeFragment) main.fragmentManager.findFragmentByTag(main.getString(R.string.home));
        // The hidden progress bar marks that the server reply has been applied; runUntil throws
        // AssertionError if that takes over 20 s.
        QuotesApp.runUntil(() -> home.progressBar.getVisibility() == View.GONE);
    }

    Fragment shown(int title) {
        // Idles the looper first so pending fragment transactions have been committed before the
        // title and tag are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(main.getString(title), main.getSupportActionBar().getTitle());
        // Returns null when no fragment carries that title's tag, which makes the callers' casts
        // and isVisible calls fail.
        return main.fragmentManager.findFragmentByTag(main.getString(title));
    }

    @Test
    public void homeShowsItsSectionsFromTheServer() throws Exception {
        open();
        assertEquals(View.VISIBLE, home.homeLayout.getVisibility());
        // These counts follow the data ServerTasks serves: six items in each quote list, three
        // text items and three featured pages.
        assertEquals(6, home.latestList.getAdapter().getItemCount());
        assertEquals(6, home.popularList.getAdapter().getItemCount());
        assertEquals(6, home.topList.getAdapter().getItemCount());
        assertEquals(3, home.textList.getAdapter().getItemCount());
        assertEquals(3, home.featuredPager.getAdapter().getCount());
        // The featured pager opens on its second page, not its first.
        assertEquals(1, home.featuredPager.getCurrentItem());
        assertEquals(1, home.quoteOfDayList.size());
        // Popular is ordered by views: quote 3 has the most.
        assertEquals("3", home.popularQuotes.get(0).id);
    }

    @Test
    public void quoteOfTheDayLikeAndTheSeeAllButtons() throws Exception {
        QuotesApp.signIn();
        open();
        // likeCount is a string, so it is parsed to compare it with the count after one like.
        int likes = Integer.parseInt(home.quoteOfDayList.get(0).likeCount);
        home.likeQotdImage.performClick();
        // The like is applied after a server round trip, so the test waits for the flag rather
        // than checking it at once.
        QuotesApp.runUntil(() -> home.quoteOfDayList.get(0).liked);
        assertEquals(String.valueOf(likes + 1), home.quoteOfDayList.get(0).likeCount);
        // A second click removes the like again.
        home.likeQotdImage.performClick();
        QuotesApp.runUntil(() -> !home.quoteOfDayList.get(0).liked);

        home.textAllButton.performClick();
        // Text see-all opens the Latest pager on its second page (index 1).
        LatestPagerFragment latest = (LatestPagerFragment) shown(R.string.latest);
        assertEquals(1, latest.viewPager.getCurrentItem());
        main.onBackPressed();
        assertTrue(shown(R.string.home).isVisible());
        home.popularAllButton.performClick();
        assertTrue(shown(R.string.popular) instanceof PopularPagerFragment);
        // A drawer item over a see-all screen shows that item alone; Back returns to home alone.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_top));
        assertTrue(shown(R.string.topliked).isVisible());
        assertFalse(home.isVisible());
        // Two fragments remain: the hidden home and Top liked. The Popular see-all screen is gone.
        assertEquals(2, main.fragmentManager.getFragments().size());
        main.onBackPressed();
        assertTrue(shown(R.string.home).isVisible());
        assertEquals(1, main.fragmentManager.getFragments().size());
    }

    @Test
    public void drawerOpensTheListsAboutAndLogin() throws Exception {
        open();
        android.view.Menu menu = main.navigationView.getMenu();
        main.onNavigationItemSelected(menu.findItem(R.id.nav_top));
        assertTrue(shown(R.string.topliked) instanceof TopLikedPagerFragment);
        main.onNavigationItemSelected(menu.findItem(R.id.nav_fav));
        assertTrue(shown(R.string.favourite) instanceof FavouritesPagerFragment);
        main.onNavigationItemSelected(menu.findItem(R.id.nav_home));
        assertTrue(shown(R.string.home) instanceof HomeFragment);
        // Returning home from the drawer leaves only the home fragment; the earlier drawer screens
        // are not stacked.
        assertEquals(1, main.fragmentManager.getFragments().size());

        main.onNavigationItemSelected(menu.findItem(R.id.nav_about));
        // next fails through runUntil's 20 s limit if the About screen is never started.
        QuotesApp.next(main, AcitivityAbout.class);
        main.onNavigationItemSelected(menu.findItem(R.id.nav_login));
        // The "app" fromScreen extra arrives after the intent is copied through a parcel in next.
        assertEquals("app", QuotesApp.next(main, LoginActivity.class).fromScreen);
    }

    @Test
    public void logoutSignsOutAndOpensLogin() throws Exception {
        SessionPrefs prefs = QuotesApp.signIn();
        open();
        // When signed in, the login menu item is titled logout.
        assertEquals(main.getString(R.string.logout), main.loginMenuItem.getTitle());
        main.onNavigationItemSelected(main.loginMenuItem);
        assertFalse(prefs.isLogged());
        QuotesApp.next(main, LoginActivity.class);
        // Starting login after logout also finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitShowsTheInterstitialThenCloses() throws Exception {
        open();
        main.onBackPressed();
        // Back on the home screen shows an exit dialog instead of closing.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // When the ad loads, the interstitial comes first and the finish comes later, so the test
        // waits for it.
        QuotesApp.runUntil(main::isFinishing);
    }

    @Test
    public void exitWithoutAnInterstitialClosesAtOnce() throws Exception {
        // Makes ad loads fail; QuotesApp.start resets the flag to false for the next test.
        AdStub.failLoads = true;
        open();
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A single idle is enough here, because without an ad the close does not wait.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anOlderInstallIsOfferedTheUpdate() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // With versionCode 0 the install counts as older, which triggers the update dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        open();
        // The dialog appears only after a reply comes back, so the test waits for it.
        QuotesApp.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("A new version is available.", ((android.widget.TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        // The positive button opens the store's details page for this package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void searchBoxOpensTheSearch() throws Exception {
        open();
        // Calls the query listener directly instead of typing into the search view.
        home.searchListener.onQueryTextSubmit("love");
        assertEquals("love", QuotesApp.next(main, SearchQuotes.class).searchQuery);
    }
}
