/*
 * Static helpers that build a high-importance notification channel with a fixed display name, then
 * set a fixed description and lockscreen visibility on it. Each setter changes the channel object
 * passed in.
 */
package app.alarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {
    /**
     * Only the id varies between calls, every channel gets the same name and importance, and it is
     * returned without being registered.
     */
    public static NotificationChannel createChannel(String channelId) {
        String name = "My Notifications";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
        return notificationChannel;
    }

    public static void describeChannel(NotificationChannel notificationChannel){
        notificationChannel.setDescription("Channel description");
    }

    public static void hideOnLockscreen(NotificationChannel notificationChannel){
        int visibility = 1; // NotificationCompat#VISIBILITY_PUBLIC;
        notificationChannel.setLockscreenVisibility(visibility);
    }
}
