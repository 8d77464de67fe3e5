/*
 * Drives the settings screen from the quotes home's drawer and checks that the personalised-ads
 * switch and the consent SDK's stored status move together. The switch starts unchecked while the
 * status is UNKNOWN. Each click flips the status between PERSONALIZED and NON_PERSONALIZED, and a
 * freshly built settings screen shows its switch to match.
 */
package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

import com.dorraro.changing.life.bangla.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personalised-ads choice in Settings, from the drawer, kept as the consent status. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() throws Exception {
        // Prepares the app through QuotesApp before each test, as the other quotes tests here do.
        QuotesApp.start();
    }

    @Test
    public void thePersonalisedAdsChoiceIsKept() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_setting));
        // QuotesApp.next hands back the activity that the drawer tap started, here the settings
        // screen.
        SettingActivity settings = QuotesApp.next(main, SettingActivity.class);
        // No choice yet: the consent form came and went, and the switch follows the status it left.
        assertFalse(settings.personalizedAdsSwitch.isChecked());
        assertEquals(ConsentStatus.UNKNOWN, ConsentInformation.getInstance(settings).getConsentStatus());

        // Each click toggles the switch, and the status read right after shows what the toggle
        // saved.
        settings.personalizedAdsSwitch.performClick();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(settings).getConsentStatus());
        // A new SettingActivity has none of the clicked view's state, so its checked switch can
        // only come from the saved consent status.
        assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get().personalizedAdsSwitch.isChecked());
        settings.personalizedAdsSwitch.performClick();
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(settings).getConsentStatus());
        assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get().personalizedAdsSwitch.isChecked());
    }
}
