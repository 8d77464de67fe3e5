/*
 * Handles incoming OneSignal remote notifications by building and posting its own Android
 * notification. remoteNotificationReceived copies title, body, picture URL and external link into
 * instance fields, publishes the pushed category into static AppConfig fields, and picks what a
 * tap opens. It then builds the notification, downloading the big picture synchronously through
 * getBitmapFromURL on the calling thread. The event is completed with null only after notify has
 * run.
 */
package com.dorraro.changing.life.bangla.quotes_main.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.dorraro.changing.life.bangla.R;
import com.dorraro.changing.life.bangla.quotes_main.quotes_activity.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import app.quotes.data.AppConfig;

public class OnesignalNotificationHelper implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OSNotification payload = notificationReceivedEvent.getNotification();
        // Action buttons are only logged; none are added to the built notification.
        List<OSNotification.ActionButton> actionButtons = payload.getActionButtons();

        if (actionButtons != null) {
            for (OSNotification.ActionButton button : actionButtons) {
                OneSignal.onesignalLog(OneSignal.LOG_LEVEL.VERBOSE, "ActionButton: " + button.toString());
            }
        }

        this.title = payload.getTitle();
        this.message = payload.getBody();

        this.imageUrl = payload.getBigPicture();

        // Stays "0" when additional data is absent: optString on a null object throws, the catch
        // swallows it, externalLink stays null and the AppConfig fields keep their earlier values.
        String categoryId = "0";
        this.externalLink = null;
        try {
            JSONObject jsonObject = payload.getAdditionalData();
            // These fields are static and shared with the rest of the app. A missing key falls
            // back to "0" for the category, the current name, or no link.
            categoryId = jsonObject.optString("cat_id", "0");
            AppConfig.pushedCategoryId = categoryId;
            AppConfig.pushedCategoryName = jsonObject.optString("cat_name", AppConfig.pushedCategoryName);
            this.externalLink = jsonObject.optString("external_link", null);

        } catch (Exception e){
            e.printStackTrace();
        }

        // Generate a random number for the request code
        int randomPendingIntentId = (new Random()).nextInt(100);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent;
        // Category wins over link: cat_id "5" with a link opens SplashActivity with ispushnoti
        // true; a link counts only when it is not "false" and not blank; anything else opens
        // SplashActivity without the extra.
        if(!categoryId.equals("0")){
            intent = new Intent(context, SplashActivity.class);
            intent.putExtra("ispushnoti",true);
        } else if(this.externalLink != null && !this.externalLink.equals("false") && !this.externalLink.trim().isEmpty()) {
            // Open the external link
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(this.externalLink));
        } else {
            // If none of the above conditions are met, launch SplashActivity by default
            intent = new Intent(context, SplashActivity.class);
        }

        // Use FLAG_IMMUTABLE so the PendingIntent cannot be modified
        PendingIntent pendingIntent = PendingIntent.getActivity(context, randomPendingIntentId, intent, PendingIntent.FLAG_IMMUTABLE);

        // Set the default notification sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Create Notification Channel for Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every push is harmless, because recreating an existing
            // channel id keeps its importance and sound settings.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Push Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setLights(Color.RED, 800, 800);
        notificationBuilder.setContentText(this.message);
        notificationBuilder.setChannelId(channelId);
        notificationBuilder.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.primary));

        notificationBuilder.setSmallIcon(R.drawable.ic_noti);

        try {
            // A failed icon decode is logged and the notification is posted without a large icon.
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
            notificationBuilder.setLargeIcon(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String title = this.title;
        if (title == null || title.trim().isEmpty()) {
            // If there is no heading, set the title to the app name
            title = context.getString(R.string.app_name);
        }
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setTicker(title);

        if (this.imageUrl != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            // Blocks on the network; a null result from a failed download or undecodable data
            // still reaches bigPicture.
            Bitmap bitmap = getBitmapFromURL(this.imageUrl);

            bigPictureStyle.bigPicture(bitmap);
            // The body reappears as summary text under the picture.
            bigPictureStyle.setSummaryText(this.message);

            notificationBuilder.setStyle(bigPictureStyle);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // Without a picture URL the full body is shown in the expanded view.
            bigTextStyle.bigText(this.message);

            notificationBuilder.setStyle(bigTextStyle);
        }
        notificationBuilder.setContentIntent(pendingIntent);

        // The random number from 0 to 99 is both the PendingIntent request code and the
        // notification id, so a later push drawing the same number replaces the earlier
        // notification.
        notificationManager.notify(randomPendingIntentId, notificationBuilder.build());


        // Indicate to OneSignal that the event has been processed
        notificationReceivedEvent.complete(null);
    }

    /**
     * Overwritten on each received notification; in this class they are read only by
     * remoteNotificationReceived during the same call.
     */
    public String title;
    public String message;
    public String imageUrl;
    public String externalLink;

    /**
     * Shared by the channel creation and the builder so both refer to the same channel.
     */
    public final String channelId = "quotes_channel";


    /**
     * Returns the decoded image or null: a malformed URL or any I/O error is caught as IOException
     * and yields null, and decodeStream returns null for data it cannot decode.
     */
    private static Bitmap getBitmapFromURL(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection;
            if (imageUrl.contains("https://")) {
                connection = (HttpsURLConnection) url.openConnection();
            } else {
                connection = (HttpURLConnection) url.openConnection();
            }
            connection.setDoInput(true);
            try {
                connection.connect();
                InputStream input = connection.getInputStream();
                // Nested finally blocks close the stream before the connection is disconnected,
                // even when decoding throws.
                try {
                    bitmap = BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // On failure the notification is shown without a picture
        }
        return bitmap;
    }
}
