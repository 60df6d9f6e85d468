/*
 * Feeds RemoteMessage data straight to MyFirebaseMessagingService.onMessageReceived and reads what
 * it posts through the shadow NotificationManager. The test checks the channel, the title and the
 * text taken from the title and message keys. It also checks that the tap PendingIntent opens
 * SplashActivity with the receiver extra. A second message then shows that each notification keeps
 * its own receiver.
 */
package com.obmetra.clock.time.countries.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.obmetra.clock.time.countries.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void messagePostsNotificationThatOpensSplashWithReceiver() {
        // setupService creates the service, so onMessageReceived can be called directly without
        // Firebase delivering anything.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("title", "Meeting moved");
        data.putString("message", "Now at 10:30 Tokyo time");
        data.putString("sender", "Ann");
        data.putString("receiver", "Bob");
        data.putString("from_screen", "clock");
        // The RemoteMessage is built from a Bundle of string data keys.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel("image.search.channel"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("image.search.channel", notification.getChannelId());
        assertEquals("Meeting moved", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Now at 10:30 Tokyo time", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent held by the PendingIntent that a tap on the notification
        // sends.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Bob", tap.getStringExtra("receiver"));

        // A second message for another receiver: each posted notification opens with its own receiver.
        data.putString("title", "Cy");
        data.putString("receiver", "Cy");
        service.onMessageReceived(new RemoteMessage(data));
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            String title = shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
            // The new title expects the new receiver, and any other title expects the first one.
            assertEquals(title.equals("Cy") ? "Cy" : "Bob", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("receiver"));
        }
    }
}
