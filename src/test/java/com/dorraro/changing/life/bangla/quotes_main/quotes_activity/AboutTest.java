/*
 * Opens the about screen after QuotesApp.start, waits until its details have arrived and checks
 * the shown texts and the visible website card. It then removes the active network and opens a
 * second about screen, which must show the company name with no wait. setUp runs before each test,
 * so every test starts from QuotesApp.start.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The about screen from the app details, and offline from the ones kept last time. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() throws Exception {
        QuotesApp.start();
    }

    @Test
    public void aboutShowsTheAppDetailsAndKeepsThemForOffline() throws Exception {
        AcitivityAbout about = Robolectric.buildActivity(AcitivityAbout.class).setup().get();
        // The details arrive asynchronously, so runUntil polls until the appName field has been
        // set before any text is read.
        QuotesApp.runUntil(() -> about.appName != null);
        assertEquals("Quotes", about.appNameText.getText().toString());
        assertEquals("1.0", about.appVersionText.getText().toString());
        assertEquals("support@example.com", about.emailText.getText().toString());
        assertEquals(View.VISIBLE, about.websiteCard.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; the offline screen gets no runUntil, so its
        // values have to be applied during setup.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AcitivityAbout offline = Robolectric.buildActivity(AcitivityAbout.class).setup().get();
        assertEquals("Example Company", offline.companyText.getText().toString());
    }
}
