/*
 * Checks that the activity loads WhatsApp Web with JavaScript enabled and with a Linux desktop
 * user agent, so the site is served its desktop page.
 */
package com.dorraro.changing.life.whatsaptoolmenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatzappwebActivityTest {
    @Test
    public void opensWhatsAppWebAsADesktopBrowserWithScripts() {
        WhatzappwebActivity activity = Robolectric.setupActivity(WhatzappwebActivity.class);
        assertEquals("https://web.whatsapp.com/", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        // Only part of the user-agent string is checked, so the rest of it may change.
        assertTrue(activity.webView.getSettings().getUserAgentString().contains("X11; Linux"));
    }
}
