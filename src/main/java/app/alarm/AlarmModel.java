/*
 * Holds one alarm's fields, which Room maps to alarm_table columns, and turns them into a system
 * alarm. schedule sets an AlarmManager alarm for the next hour:minute and puts the alarm itself,
 * serialized, into the broadcast. cancelAlarm removes it through the same request code, the id.
 * Both methods change started only in memory, so the alarm must be saved afterwards for the
 * database to match.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.alarm.AlarmBroadcastReceiver;

import java.io.Serializable;
import java.util.Calendar;

/** One alarm: a row of Room's alarm_table, passed between screens and the service as a Serializable. */
@Entity(tableName = "alarm_table")
public class AlarmModel implements Serializable {
    /**
     * id is also the PendingIntent request code, so two alarms with the same id replace each
     * other's system alarm.
     */
    @PrimaryKey
    public int id;
    /**
     * hour is used as Calendar.HOUR_OF_DAY.
     */
    public int hour;
    public int minute;
    /**
     * title may be null and is then stored as SQL NULL.
     */
    public String title;
    /**
     * schedule sets this flag to true and cancelAlarm sets it to false.
     */
    public boolean started;
    public boolean recurring;
    public boolean monday;
    public boolean tuesday;
    public boolean wednesday;
    public boolean thursday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;
    /**
     * tone may be null and is then stored as SQL NULL.
     */
    public String tone;
    public boolean vibrate;

    public AlarmModel(int id, int hour, int minute, String title, boolean started, boolean recurring,
                      boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday,
                      boolean saturday, boolean sunday, String tone, boolean vibrate) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.title = title;
        this.started = started;
        this.recurring = recurring;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.tone = tone;
        this.vibrate = vibrate;
    }

    /** The short names of the days a recurring alarm rings on, e.g. "Mo We Fr ". */
    public String getRecurringDaysText() {
        // The result is empty when no day flag is set. Each name keeps a trailing space, so monday
        // and friday give "Mo Fr ".
        String days = "";
        if (monday) days += "Mo ";
        if (tuesday) days += "Tu ";
        if (wednesday) days += "We ";
        if (thursday) days += "Th ";
        if (friday) days += "Fr ";
        if (saturday) days += "Sa ";
        if (sunday) days += "Su ";
        return days;
    }

    /**
     * Sets an alarm at the next hour:minute (today, or tomorrow when that time has passed) whose
     * broadcast carries this alarm to AlarmBroadcastReceiver, and marks the alarm started. A one-off
     * alarm is a single exact alarm; a recurring one repeats every day and the receiver picks its days.
     */
    public void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        Bundle bundle = new Bundle();
        // The alarm goes into a Bundle under arg_alarm_obj, and that bundle goes into the intent
        // under bundle_alarm_obj. The receiver needs both keys to get the alarm back.
        bundle.putSerializable(context.getString(R.string.arg_alarm_obj), this);
        intent.putExtra(context.getString(R.string.bundle_alarm_obj), bundle);
        // The id as request code keeps each alarm's PendingIntent separate. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing one, so a reschedule carries the alarm's current
        // fields. FLAG_IMMUTABLE sets the mutability that newer Android requires.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The time starts from now in the device's time zone, and only the time of day is
        // replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // For example, at 14:30:20 an alarm for 09:00 gives today 09:00, which is already past, so
        // it moves to tomorrow 09:00. An alarm for 14:30 also moves to tomorrow, because 14:30:00
        // is not after now.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (recurring) {
            // On recent Android, setRepeating alarms are inexact, so a recurring alarm may ring
            // somewhat after its minute.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);
        } else {
            // The alarm fires at the exact time, even while the device is idle.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmPendingIntent);
        }
        this.started = true;
    }

    /** Cancels the alarm set by schedule (same receiver and request code) and marks it not started. */
    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // PendingIntents match on request code and intent component, ignoring extras, so this
        // finds the scheduled one without rebuilding the bundle.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
        // Cancelling an alarm that was never set does nothing.
        alarmManager.cancel(alarmPendingIntent);
        this.started = false;
    }
}
