/*
 * Handles two callbacks of a Firebase messaging service. e receives a q0 message and, when
 * remoteMessage.o() returns a value, posts a notification that opens Social_MainActivity with the
 * activities above it cleared. It fills the m_2 builder from that value's a and b fields, the
 * default notification sound and a fixed icon. g passes the received string and this service to
 * e_2.T.
 */
package com.dorraro.changing.life.social;

import a.g.d.z.q0;
import a.m.a.a.e_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dorraro.changing.life.bangla.R;

import d.i.b.m_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void e(q0 remoteMessage) {
        Log.e(">>>>>>>>>", "onMessageReceived: "+remoteMessage);

            // Check if message contains a notification payload.
        if (remoteMessage.o() != null) {
            q0.b_2 notification = remoteMessage.o();
                Intent intent = new Intent(this, Social_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = null;
                // FLAG_IMMUTABLE exists only from API 23; below it no PendingIntent is built, so
                // null is what gets assigned to the builder's g field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pendingIntent = PendingIntent.getActivity(this, 0, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                }

                String channelId = getString(R.string.default_notification_channel_id);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                m_2 notificationBuilder = new m_2(this, channelId);
                notificationBuilder.v.icon = R.drawable.image_offline;
                notificationBuilder.d(notification.a);
                notificationBuilder.c(notification.b);
                // 16 is the auto-cancel notification flag
                notificationBuilder.f(16, true);
                notificationBuilder.i(defaultSoundUri);
                notificationBuilder.g = pendingIntent;

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // Notification channels exist only from API 26; re-creating the channel with the
                // same id on each message still leaves a single channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelId,
                            "Channel human readable title",
                            NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                }

                // The fixed id 1 makes each new notification replace the previous one if it is
                // still shown.
                notificationManager.notify(1, notificationBuilder.a());

                Log.d(">>>>>>>>>", "Message Notification Body: " + remoteMessage.o().b);

            }

    }

    @Override
    public void g(String s) {
        e_2.T(this,s);
    }

}
