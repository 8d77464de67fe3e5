/*
 * Turns each incoming push message that has a notification part into a system notification that
 * opens SplashScreen_Main. Every key/value pair from the message's data payload is copied into the
 * launch intent's extras, so the splash screen can route on them. Messages without a notification
 * part are ignored, and a token refresh is only logged.
 */
package com.dorraro.changing.life.bangla;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            final String title = remoteMessage.getNotification().getTitle();
            final String body = remoteMessage.getNotification().getBody();

            // NEW_TASK together with CLEAR_TASK starts the splash in a fresh task and clears
            // whatever that task held before.
            Intent intent = new Intent(this, SplashScreen_Main.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Bundle parameters = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                parameters.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtras(parameters);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A random id posts each message as a separate notification instead of replacing the
            // previous one.
            int notificationId = new Random().nextInt(); // Random ID for the notification

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every message; creating a channel whose id already exists keeps that
                // channel rather than adding a second one.
                NotificationChannel mChannel = new NotificationChannel("CHANNEL_ID_KHATIKOTHA_QUOTE_FCM", "channel_name_khatikotha_quote", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
            }
            // A random request code gives each notification its own PendingIntent, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's
            // intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "CHANNEL_ID_KHATIKOTHA_QUOTE_FCM");
            notificationBuilder.setSmallIcon(R.drawable.ic_noti);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(body);
            // The notification is removed once the user taps it.
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        Log.d("MyFirebaseMsgService", "Refreshed token");
    }
}
