/*
 * Feeds OneSignal payloads to the notification extension named in the manifest's meta-data and
 * inspects the notification it posts. The cat_id, cat_name and external_link fields decide what a
 * tap opens: the quotes splash on a category with the push flag set, or a browser view of the
 * link. A missing title falls back to the app name, and a picture URL becomes a big picture. The
 * category is also stored in AppConfig for the splash to read.
 */
package com.dorraro.changing.life.bangla.quotes_main.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;

import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.quotes.ServerTasks;
import app.quotes.data.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnesignalNotificationHelperTest {
    /** Hands the payload to the extension the manifest names, as OneSignal does; returns the notification shown. */
    static Notification receive(String title, String bigPicture, String data) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // GET_META_DATA is requested so that metaData is filled; the extension's class name is
        // read from it.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        OneSignal.OSRemoteNotificationReceivedHandler extension = (OneSignal.OSRemoteNotificationReceivedHandler)
                Class.forName(info.metaData.getString("com.onesignal.NotificationServiceExtension")).getDeclaredConstructor().newInstance();
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(new OSNotification(
                title, "A new quote is waiting", bigPicture, new JSONObject(data), Collections.emptyList()));
        extension.remoteNotificationReceived(context, event);
        // A completed event shows the extension finished handling the notification.
        assertTrue(event.completed);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is returned, so a test that receives twice cancels
        // the earlier one first.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aCategoryOpensTheQuotesSplashOnIt() throws Exception {
        Notification notification = receive("Love", null, "{\"cat_id\":\"3\",\"cat_name\":\"Love\",\"external_link\":\"false\"}");
        assertEquals("quotes_channel", notification.getChannelId());
        assertEquals("Love", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("A new quote is waiting", notification.extras.getString(NotificationCompat.EXTRA_BIG_TEXT));
        // The saved intent of the content PendingIntent is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("ispushnoti", false));
        // Receiving the push also stores its category in AppConfig, which the splash reads when it
        // opens.
        assertEquals("3", AppConfig.pushedCategoryId);
    }

    @Test
    public void anExternalLinkOpensTheBrowserAndAMissingTitleIsTheAppName() throws Exception {
        Notification notification = receive(null, null, "{\"cat_id\":\"0\",\"cat_name\":\"\",\"external_link\":\"https://example.org/offer\"}");
        // A null title is replaced by the app's name.
        assertEquals("Changing Life Bangla", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.org/offer", tap.getDataString());

        // A push with no category opens its link, whatever category an earlier push chose.
        AppConfig.pushedCategoryId = "3";
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // This payload has only external_link, with no cat_id or cat_name at all.
        tap = shadowOf(receive("Offer", null, "{\"external_link\":\"https://example.org/offer\"}").contentIntent).getSavedIntent();
        assertEquals("https://example.org/offer", tap.getDataString());
    }

    @Test
    public void aPictureIsShownBig() throws Exception {
        // Started before a payload whose picture lives under AppConfig.IMAGE_URL, so that the
        // picture can be fetched.
        ServerTasks.start();
        Notification notification = receive("Photo", AppConfig.IMAGE_URL + "cat_love.png", "{\"cat_id\":\"0\",\"cat_name\":\"\",\"external_link\":\"false\"}");
        // EXTRA_PICTURE being present means the big-picture style was used.
        assertTrue(notification.extras.containsKey(NotificationCompat.EXTRA_PICTURE));
    }
}
