/*
 * Hands MyFirebaseMessagingService RemoteMessages built from Bundles in the keys Firebase Cloud
 * Messaging uses and reads what the NotificationManager shadow recorded. A message with a
 * notification part must post on the app's channel with a tap intent to SplashScreen_Main, and the
 * splash must route the carried open_activity value; a data-only message posts nothing.
 */
package com.dorraro.changing.life.bangla;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aMessageShowsANotificationWhoseTapRoutesToItsScreen() {
        Bundle bundle = new Bundle();
        // The gcm.notification keys give the message a notification part with this title and body.
        bundle.putString("gcm.notification.title", "New tool");
        bundle.putString("gcm.notification.body", "Make a QR code");
        bundle.putString("google.message_id", "1");
        // A data entry, not a notification key; it must survive onto the tap intent.
        bundle.putString("open_activity", "qrcode");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));

        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("CHANNEL_ID_KHATIKOTHA_QUOTE_FCM", notification.getChannelId());
        assertEquals("New tool", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Make a QR code", notification.extras.getString(NotificationCompat.EXTRA_TEXT));
        // The content PendingIntent's saved intent shows what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen_Main.class.getName(), tap.getComponent().getClassName());
        assertEquals("qrcode", tap.getStringExtra("open_activity"));
        // The message id is not carried onto the tap intent.
        assertTrue(!tap.hasExtra("google.message_id"));

        // Starting the splash with that intent routes qrcode to the QR screen, checked by short
        // class name.
        SplashScreen_Main splash = Robolectric.buildActivity(SplashScreen_Main.class, tap).setup().get();
        assertEquals(".qrcodegenrate.GenrateQRActivity", shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        Bundle bundle = new Bundle();
        // No gcm.notification keys, so the message has no notification part.
        bundle.putString("open_activity", "social");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }
}
