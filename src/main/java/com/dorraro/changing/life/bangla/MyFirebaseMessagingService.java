package com.dorraro.changing.life.bangla;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

import push.PushMessage;

import notification.NotificationBuilder;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import collection.CompactMap;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(PushMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            final String title = remoteMessage.getNotification().title;
            final String body = remoteMessage.getNotification().body;

            Intent intent = new Intent(this, NotificationHandlerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            Bundle parameters = new Bundle();
            if (remoteMessage.data == null) {
                // Build the data map from the message bundle, skipping reserved keys
                CompactMap<String, String> dataMap = new CompactMap<>();
                BaseBundle messageBundle = remoteMessage.bundle;
                Iterator<String> it = messageBundle.keySet().iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    Object obj = messageBundle.get(next);
                    if ((obj instanceof String) && !next.startsWith("google.") && !next.startsWith("gcm.") && !next.equals("from") && !next.equals("message_type") && !next.equals("collapse_key")) {
                        dataMap.put(next, (String) obj);
                    }
                }
                remoteMessage.data = dataMap;
            }
            for (Map.Entry<String, String> entry : remoteMessage.data.entrySet()) {
                parameters.putString(entry.getKey(), entry.getValue());
            }
            intent.putExtras(parameters);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int notificationId = new Random().nextInt(); // Random ID for the notification

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel("CHANNEL_ID_KHATIKOTHA_QUOTE_FCM", "channel_name_khatikotha_quote", NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(mChannel);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(this, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, "CHANNEL_ID_KHATIKOTHA_QUOTE_FCM");
            notificationBuilder.notification.icon = R.drawable.ic_noti;
            notificationBuilder.setTitle(title);
            notificationBuilder.setText(body);
            notificationBuilder.setFlag(16, true);
            notificationBuilder.contentIntent = pendingIntent;
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(@NonNull String s) {
        Log.d("MyFirebaseMsgService", "Refreshed token");
    }
}
