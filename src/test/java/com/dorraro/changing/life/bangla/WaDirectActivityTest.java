package com.dorraro.changing.life.bangla;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WaDirectActivityTest {
    static WaDirectActivity start() {
        WaDirectActivity activity = Robolectric.buildActivity(WaDirectActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void sendOpensWhatsAppWithTheCodeNumberAndEncodedMessage() {
        WaDirectActivity activity = start();
        activity.countryCodePicker.setCountryForNameCode("IN");
        activity.phoneEditText.setText("9876543210");
        activity.messageEditText.setText("Hi & bye?");
        activity.sendButton.performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        // Worked example: country IN gives code 91, joined to the number by a space; in the text,
        // "&" becomes %26, "?" becomes %3F and each space becomes +, and the query parameter
        // decodes back to the typed message.
        assertEquals("whatsapp://send/?text=Hi+%26+bye%3F&phone=91 9876543210", sent.getDataString());
        assertEquals("Hi & bye?", sent.getData().getQueryParameter("text"));
    }

    @Test
    public void withoutWhatsAppTheUserIsToldToInstallIt() {
        WaDirectActivity activity = start();
        // With checkActivities(true), Robolectric resolves each started intent against installed
        // packages, so with no handler for the scheme the start throws ActivityNotFoundException
        // and the screen must fall back to the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.phoneEditText.setText("1711000000");
        activity.sendButton.performClick();

        // No message is typed here, and no start may be recorded when the target app is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please install WhatsApp", ShadowToast.getTextOfLatestToast());
    }
}
