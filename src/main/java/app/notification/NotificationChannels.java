/*
 * Static helpers that each wrap a single platform call. They build notification channels under
 * fixed IDs, look channels up by ID, set channel description, lights, light color and vibration,
 * clip a canvas, start foreground services and set job storage and battery constraints. The
 * fallback and availability lookups use the same ID strings as their matching create methods, so a
 * lookup finds only a channel registered under that exact ID. The class is abstract and holds only
 * static members, so it is used without instances.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.obmetra.clock.time.countries.activities.ALarmActivity;

public abstract class NotificationChannels {

    public static NotificationChannel createFcmFallbackChannel(String name) {
        // Importance 3 is passed here, one step below the 4 used by the other channels this class
        // creates.
        var channel = new NotificationChannel("fcm_fallback_notification_channel", name, 3);
        return channel;
    }

    public static NotificationChannel createAlarmServiceChannel(String name) {
        var channel = new NotificationChannel("ALARM_SERVICE_CHANNEL", name, 4);
        return channel;
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        var channel = new NotificationChannel("com.google.android.gms.availability", name, 4);
        return channel;
    }

    public static NotificationChannel createImageSearchChannel() {
        var channel = new NotificationChannel("image.search.channel", "Acme notification", 4);
        return channel;
    }

    /**
     * Returns whatever the manager holds under this ID, which may be null if no channel was
     * registered with it.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        var channel = manager.getNotificationChannel("com.google.android.gms.availability");
        return channel;
    }

    /**
     * Mutates the given channel in place; the description is fixed.
     */
    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("Acme Device to device notification");
    }

    public static void enableChannelLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setRedLightColor(NotificationChannel channel) {
        channel.setLightColor(-65536);
    }

    public static void enableChannelVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void clipOutArea(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void startAlarmForegroundService(ALarmActivity activity, Intent intent) {
        activity.startForegroundService(intent);
    }

    /**
     * Uses the same ID string as createFcmFallbackChannel, so it finds that channel only after it
     * has been registered.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager manager) {
        var channel = manager.getNotificationChannel("fcm_fallback_notification_channel");
        return channel;
    }

    public static void startForegroundServiceFrom(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Passes the flag straight to the builder, so false clears the storage requirement rather than
     * leaving it unchanged.
     */
    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }
}
