/*
 * Turns each incoming push message into a system notification. On Android 8.0 and later it first
 * registers a channel built by NotificationChannels, then reads title, message and receiver from
 * the message's data map, builds a PendingIntent that opens SplashActivity with the receiver in
 * its extras, and posts the notification under a random id. Any exception while building or
 * posting is printed and the message then produces no notification.
 */
package com.obmetra.clock.time.countries.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.SplashActivity;

import app.notification.NotificationChannels;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Ids fall between 0 and 2999; if two messages draw the same id, the later notify replaces
        // the earlier notification.
        int notificationId = new Random().nextInt(3000);
        Notification mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = NotificationChannels.createImageSearchChannel();
                NotificationChannels.setChannelDescription(notificationChannel);
                NotificationChannels.enableChannelLights(notificationChannel);
                NotificationChannels.setRedLightColor(notificationChannel);
                NotificationChannels.enableChannelVibration(notificationChannel);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        }
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        // Extract data from the notification
        Map<String, String> data = remoteMessage.getData();

        String senderName = (String) data.getOrDefault("sender", null);

        String receiverName = (String) data.getOrDefault("receiver", null);

        String field = (String) data.getOrDefault("from_screen", null);

        // Create an Intent for the activity you want to start.
        Intent resultIntent = new Intent(this, SplashActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("receiver", receiverName);
        resultIntent.putExtras(bundle);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = 0;
        // Android 12 and later require an explicit mutability flag, and here it is mutable; older
        // versions get immutable and one-shot, so below Android 12 the intent can be sent only
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_MUTABLE;
        }else {
            flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT;
        }
        // The request code is the notification id, so each notification keeps its own receiver.
        // While a matching PendingIntent still exists, it is reused, its extras replaced by the update flag.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, resultIntent, flags | PendingIntent.FLAG_UPDATE_CURRENT);
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The notification posts to the channel id given here; a missing title or message key
            // leaves that line of the notification empty.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "image.search.channel");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(bitmap);
            builder.setContentTitle((CharSequence) data.getOrDefault("title", null));
            builder.setContentText((CharSequence) data.getOrDefault("message", null));
            // Auto-cancel removes the notification once the user taps it.
            builder.setAutoCancel(true);
            int color = getResources().getColor(R.color.teal_200);
            builder.setContentIntent(pendingIntent);
            builder.setColor(color);
            mBuilder = builder.build();
            // Sound and audio attributes are written onto the built Notification directly, though
            // on Android 8.0 and later the channel's own sound settings govern what is played.
            Notification notification = mBuilder;
            notification.sound = uri;
            notification.audioStreamType = -1;
            notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();

            notificationManager.notify(notificationId ,mBuilder);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onDeletedMessages() {

    }
}
