/*
 * Checks the tools menu screen: each of its three cards starts a tool screen, the back arrow
 * returns to the hub, and confirming the exit dialog finishes the screen. The interstitial field
 * must be set before exit and null after it. open builds the activity and idles the main looper
 * for one second so work posted during setup has run before any assertion. The banner test turns
 * on AdStub.failLoads and turns it off again in finally, because the switch is static and would
 * otherwise make loads fail in later tests in the same process.
 */
package com.dorraro.changing.life.bangla;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.dorraro.changing.life.wa_status_saver.Wa_MainActivity;
import com.dorraro.changing.life.whatsaptoolmenu.WhatzappwebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import adstub.AdStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WAP_MenuActivityTest {
    static WAP_MenuActivity open() {
        WAP_MenuActivity menu = Robolectric.buildActivity(WAP_MenuActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return menu;
    }

    @Test
    public void theCardsOpenTheToolsAndExitShowsTheInterstitial() {
        WAP_MenuActivity menu = open();
        menu.findViewById(R.id.quotes_home_btn).performClick();
        // Each getNextStartedActivity call consumes one recorded start, so the three checks read
        // the starts in click order.
        assertEquals(WhatzappwebActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.whatsapmenu_btn).performClick();
        assertEquals(Wa_MainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.whatzdirect_btn).performClick();
        assertEquals(WaDirectActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        assertNotNull(menu.adMobInterstitial);
        menu.onBackPressed();
        // The positive button of the latest alert dialog confirms the exit; idling afterwards lets
        // any work posted by that click run before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
        // The interstitial reference is expected to be cleared once the exit goes through.
        assertNull(menu.adMobInterstitial);
    }

    @Test
    public void theBackArrowReturnsToTheHub() {
        WAP_MenuActivity menu = open();
        menu.findViewById(R.id.iv_back).performClick();
        assertEquals(FirstMainActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The back arrow must both start the hub and finish the menu, so the menu does not stay
        // beneath it.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void withoutAnAdMobBannerTheMaxBannerShows() {
        AdStub.failLoads = true;
        try {
            WAP_MenuActivity menu = open();
            assertEquals(View.GONE, menu.adMobBanner.getVisibility());
            assertEquals(View.VISIBLE, menu.bannerContainer.getVisibility());
            // Exactly one child, the fallback banner view, is expected in the container when the
            // AdMob banner is hidden.
            assertEquals(1, menu.bannerContainer.getChildCount());
        } finally {
            AdStub.failLoads = false;
        }
    }
}
