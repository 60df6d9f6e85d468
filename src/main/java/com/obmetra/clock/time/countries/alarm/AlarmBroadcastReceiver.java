/*
 * Handles two kinds of broadcast: after a device boot it restarts AlarmService, using a foreground
 * start on Android 8.0 and later, and otherwise it unpacks an AlarmModel from the intent and opens
 * RingActivity for it. A recurring alarm opens the ring screen only when its flag for the current
 * weekday is set; a one-off alarm always does. A NullPointerException anywhere in the handling,
 * such as one caused by a missing bundle, is caught and the broadcast ends with no effect.
 */
package com.obmetra.clock.time.countries.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.RingActivity;

import kotlin.jvm.internal.Intrinsics;

import app.notification.NotificationChannels;

import java.util.Calendar;

import app.alarm.AlarmModel;

public final class AlarmBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds the alarm unpacked from the most recent non-boot broadcast.
     */
    public AlarmModel alarm;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            // A null intent yields a null action, which fails this comparison and sends control to
            // the alarm branch.
            if (Intrinsics.areEqual("android.intent.action.BOOT_COMPLETED", intent != null ? intent.getAction() : null)) {
                Toast.makeText(context, "Alarm Reboot", Toast.LENGTH_SHORT).show();
                Intent serviceIntent = new Intent(context, AlarmService.class);
                // Android 8.0 and later restrict starting services from the background, so there
                // the service goes through the foreground-start helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannels.startForegroundServiceFrom(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            } else {
                // Retrieve the Bundle
                Bundle bundle = intent != null ? intent.getBundleExtra(context.getString(R.string.bundle_alarm_obj)) : null;
                // Assertions are normally off on Android, so a null bundle is not stopped here;
                // the next line then throws NullPointerException, which the outer catch absorbs.
                assert bundle != null;

                this.alarm = (AlarmModel) bundle.getSerializable(context.getString(R.string.arg_alarm_obj));

                if (this.alarm != null) {
                    if (alarm.recurring) {
                        AlarmModel alarm = this.alarm;
                        assert alarm != null;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        boolean ringDay = false;
                        // Calendar numbers days from 1 for Sunday to 7 for Saturday, so a
                        // broadcast on a Wednesday yields 4 and reads the wednesday flag.
                        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                            case 1:
                                ringDay = alarm.sunday;
                                break;
                            case 2:
                                ringDay = alarm.monday;
                                break;
                            case 3:
                                ringDay = alarm.tuesday;
                                break;
                            case 4:
                                ringDay = alarm.wednesday;
                                break;
                            case 5:
                                ringDay = alarm.thursday;
                                break;
                            case 6:
                                ringDay = alarm.friday;
                                break;
                            case 7:
                                ringDay = alarm.saturday;
                                break;
                            default:
                                return;
                        }

                        if (!ringDay) {
                            return;
                        }
                    }

                    // Now you can use the alarm object to launch your RingActivity
                    assert this.alarm != null;
                    launchRingActivity(context, this.alarm);
                }
            }
        } catch (NullPointerException exception) {
        }
    }

    /**
     * Re-wraps the alarm in a new bundle under the same two string-resource keys it was read with,
     * so RingActivity can unpack it the same way.
     */
    public static void launchRingActivity(Context context, AlarmModel alarm) {
        // Launch your RingActivity here
        Intent ringIntent = new Intent(context, RingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(context.getString(R.string.arg_alarm_obj), alarm);
        ringIntent.putExtra(context.getString(R.string.bundle_alarm_obj), bundle);
        // NEW_TASK is needed to start an activity from a receiver's context; together with
        // CLEAR_TASK it clears the target task first, so the ring screen opens on its own.
        ringIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(ringIntent);
    }
}
