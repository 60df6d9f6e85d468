/*
 * Runs the alarm path from start to end under Robolectric. AlarmService sets an exact wake-up
 * alarm in the shadow AlarmManager, and firing that alarm sends the broadcast that starts
 * RingActivity. The ring screen's snooze and dismiss then go back through the service and the
 * database. runService, fire and ring chain these steps, while set and setRecurring schedule an
 * AlarmModel directly. The database is opened through AlarmTestDb and closed after each test.
 */
package com.obmetra.clock.time.countries.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.RingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

import app.alarm.AlarmModel;
import app.alarm.AlarmUpdateTask;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingFlowTest {
    /**
     * The test's Application, used to start components and read what they started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm scheduled, so tests can read an alarm's settings and fire it
     * by hand.
     */
    private final ShadowAlarmManager alarmManager = shadowOf(app.getSystemService(AlarmManager.class));

    @After
    public void tearDown() {
        AlarmTestDb.close();
    }

    /**
     * Drops seconds and milliseconds to match an alarm set at the start of a minute: 10:17:42.500
     * becomes 10:17:00.000.
     */
    private static long atMinute(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Runs the alarm service with this start intent; returns the one alarm it set. */
    private ShadowAlarmManager.ScheduledAlarm runService(Intent start) {
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1);
        // Exactly one alarm must be set, so peekNextScheduledAlarm returns the one this service
        // call made.
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.getType());
        // WINDOW_EXACT means the alarm was set with no delivery window.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, scheduled.getWindowLengthMs());
        return scheduled;
    }

    /** Fires the alarm; returns the activity its broadcast started. */
    private Intent fire(ShadowAlarmManager.ScheduledAlarm scheduled) {
        alarmManager.fireAlarm(scheduled);
        // Idling delivers the broadcast and runs its receiver, which may start an activity.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null when the receiver started nothing, as for a recurring alarm fired on a day
        // it is off.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Fires the alarm; its broadcast must open the ring screen, which is then started. */
    private RingActivity ring(ShadowAlarmManager.ScheduledAlarm scheduled) {
        Intent ringIntent = fire(scheduled);
        assertEquals(RingActivity.class.getName(), ringIntent.getComponent().getClassName());
        // The ring screen is built from the very intent the broadcast made, so it reads the real
        // extras.
        RingActivity activity = Robolectric.buildActivity(RingActivity.class, ringIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Sets an alarm on these days (Monday first) as the service does; returns what it set. */
    private ShadowAlarmManager.ScheduledAlarm set(boolean recurring, boolean[] d) {
        // Id 9 at 06:00 titled Gym and switched on; d[0] is Monday through d[6] Sunday.
        new AlarmModel(9, 6, 0, "Gym", true, recurring, d[0], d[1], d[2], d[3], d[4], d[5], d[6], "", false).schedule(app);
        return alarmManager.peekNextScheduledAlarm();
    }

    /** Sets a recurring alarm on these days, which must come back once a day; returns what it set. */
    private ShadowAlarmManager.ScheduledAlarm setRecurring(boolean[] d) {
        ShadowAlarmManager.ScheduledAlarm scheduled = set(true, d);
        // A recurring alarm repeats every INTERVAL_DAY; the test below shows that whether it rings
        // is decided when it fires.
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.getIntervalMs());
        return scheduled;
    }

    private static String text(RingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the ring screen for an alarm at this hour and minute; returns its time and AM/PM texts. */
    private String ringsAt(int hour, int minute) {
        // Registers a 1000 ms media entry with no preparation delay for the URI parsed from this
        // alarm's tone text, so the shadow player accepts it when the ring screen plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Bundle bundle = new Bundle();
        bundle.putSerializable(app.getString(R.string.arg_alarm_obj),
                new AlarmModel(5, hour, minute, "Nap", true, false, false, false, false, false, false, false, false, "", false));
        Intent open = new Intent(app, RingActivity.class).putExtra(app.getString(R.string.bundle_alarm_obj), bundle);
        RingActivity activity = Robolectric.buildActivity(RingActivity.class, open).setup().get();
        // Returned as time, a space, then the marker, for example 12:05 PM.
        return text(activity, R.id.alarm_time) + " " + text(activity, R.id.am_pm_text);
    }

    @Test
    public void ringScreenShowsNoonAsPmAndMidnightAsTwelveAm() {
        // Hour 12 becomes 12 PM and hour 0 becomes 12 AM, the two hours where a bare hour % 12
        // would give 0.
        assertEquals("12:05 PM", ringsAt(12, 5));
        assertEquals("12:30 AM", ringsAt(0, 30));
    }

    @Test
    public void serviceSetsAlarmThatRingsSnoozesAndIsDismissed() throws Exception {
        String tone = "content://media/internal/audio/media/7";
        // Lets the shadow MediaPlayer load and play the alarm's tone URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(tone)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Calendar at = Calendar.getInstance();
        // Two hours ahead, cut to the minute, so the alarm time is never already past; near
        // midnight it falls on the next day.
        at.setTimeInMillis(atMinute(System.currentTimeMillis() + 2 * 60 * 60 * 1000L));
        AlarmModel alarm = new AlarmModel(42, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), "Wake", true,
                false, false, false, false, false, false, false, false, tone, true);
        // Stores alarm 42 and waits on the future, so the service and the dismiss work on a row
        // that already exists.
        AlarmDatabase.executor.submit(new AlarmUpdateTask(AlarmTestDb.open(), alarm, 1)).get();

        // Started with the alarm (as the alarms screen does), the service sets an exact alarm at its next time.
        Intent start = new Intent(app, AlarmService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(app.getString(R.string.arg_alarm_obj), alarm);
        start.putExtra(app.getString(R.string.bundle_alarm_obj), bundle);
        ShadowAlarmManager.ScheduledAlarm scheduled = runService(start);
        // The service sets the alarm at exactly the stored hour and minute.
        assertEquals(at.getTimeInMillis(), scheduled.getTriggerAtMs());

        // Its broadcast opens the ring screen with the alarm, playing the tone.
        RingActivity ringing = ring(scheduled);
        assertEquals("Wake", text(ringing, R.id.alarm_title));
        // Converts the 24-hour clock to a 12-hour one: (h + 11) % 12 + 1 maps 0 to 12, 12 to 12
        // and 13 to 1.
        int hour12 = (at.get(Calendar.HOUR_OF_DAY) + 11) % 12 + 1;
        assertEquals(String.format("%02d:%02d", hour12, at.get(Calendar.MINUTE)), text(ringing, R.id.alarm_time));
        assertTrue(ringing.getMediaPlayer().isPlaying());

        // − keeps the snooze at 5 minutes at least; + and − step it by 5.
        ringing.findViewById(R.id.minus_btn).performClick();
        assertEquals(5, ringing.snoozeMinutes);
        ringing.findViewById(R.id.add_btn).performClick();
        // 5 + 5 = 10, and the button label follows the value.
        assertEquals("Snooze 10 Mins", text(ringing, R.id.snooze_btn));
        ringing.findViewById(R.id.minus_btn).performClick();
        assertEquals("Snooze 5 Mins", text(ringing, R.id.snooze_btn));

        // Snooze goes through the service, which sets the alarm 5 minutes from now.
        long before = System.currentTimeMillis();
        // Snooze finishes the screen and starts the service with a snooze intent.
        ringing.findViewById(R.id.snooze_btn).performClick();
        long after = System.currentTimeMillis();
        assertTrue(ringing.isFinishing());
        Intent snooze = shadowOf(app).getNextStartedService();
        scheduled = runService(snooze);
        // The trigger must lie between the minute of before + 5 min and the minute of after + 5
        // min, which allows the click to cross a minute boundary.
        assertTrue(scheduled.getTriggerAtMs() >= atMinute(before + 5 * 60 * 1000L)
                && scheduled.getTriggerAtMs() <= atMinute(after + 5 * 60 * 1000L));

        // It rings again; dismiss stops the service and stores the alarm switched off.
        ringing = ring(scheduled);
        // The snoozed alarm's title gets a Snooze prefix.
        assertEquals("Snooze Wake", text(ringing, R.id.alarm_title));
        ringing.findViewById(R.id.dismiss_alarm_btn).performClick();
        // Dismiss's database write runs on AlarmDatabase.executor, so the test waits for it before
        // reading the row.
        AlarmTestDb.drainWrites();
        assertTrue(ringing.isFinishing());
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Reads the row through the database's open helper; started 0 means the alarm is switched
        // off.
        try (Cursor row = AlarmDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT started FROM alarm_table WHERE id = ?", new Object[] {42})) {
            assertTrue(row.moveToFirst());
            assertEquals(0, row.getInt(0));
        }
    }

    @Test
    public void recurringAlarmRingsOnlyOnItsDaysAndBootRestartsTheService() {
        // The alarm's days run Monday to Sunday; Calendar counts Sunday as 1.
        boolean[] days = new boolean[7];
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and (d + 5) % 7 maps Monday (2) to 0,
        // Saturday (7) to 5 and Sunday (1) to 6.
        days[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7] = true;
        // With only today on, the fired alarm opens the ring screen.
        assertEquals(RingActivity.class.getName(), fire(setRecurring(days)).getComponent().getClassName());
        // Flips every day, so all days except today are on.
        for (int i = 0; i < 7; i++) days[i] = !days[i];
        // Fired on a day that is off, the alarm starts nothing.
        assertNull(fire(setRecurring(days)));
        // A one-off alarm is set once and does not come back.
        assertEquals(0, set(false, days).getIntervalMs());

        // The boot broadcast must start AlarmService again.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
