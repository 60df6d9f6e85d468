/*
 * Drives the alarm screen end to end under Robolectric: creating, editing, switching off and
 * deleting an alarm, scheduling a one-off alarm whose time has passed, and the permission prompts
 * with back handling. setUp routes Room's work to one background thread and the main looper, and
 * settle waits on both after each action, so list rows are read only after the database and
 * LiveData have caught up.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.alarm.AlarmTestDb;
import com.obmetra.clock.time.countries.alarm.AlarmService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.alarm.AlarmModel;
import com.alexandrius.accordionswipelayout.library.SwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class AlarmListScreenTest {
    // Room's queries and invalidations run here, one at a time, so the test can wait for them.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        // Replaces the Architecture Components executor for the whole process; without this, Room
        // would use its own pool, and settle could not know when queries end.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            private final Handler main = new Handler(Looper.getMainLooper());
            @Override public void executeOnDiskIO(Runnable runnable) { io.execute(runnable); }
            @Override public void postToMainThread(Runnable runnable) { main.post(runnable); }
            // Lets LiveData's main-thread checks pass on the test thread, which is Robolectric's
            // main looper thread.
            @Override public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
        AlarmTestDb.open();
    }

    @After
    public void tearDown() {
        AlarmTestDb.close();
        // Null restores the default executor, so later tests are not tied to this test's thread.
        ArchTaskExecutor.getInstance().setDelegate(null);
        io.shutdown();
    }

    /** Waits for the app's database writes, then Room's queries, then the main thread, a few rounds. */
    private void settle() throws Exception {
        // Three rounds cover a chain: a write triggers an invalidation, which reruns a query,
        // which posts its result to the main thread, where an observer may start another write.
        for (int round = 0; round < 3; round++) {
            AlarmTestDb.drainWrites();
            // An empty task finishes only after everything queued before it on the single thread,
            // so get waits for all of them.
            io.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View row(ALarmActivity activity) {
        RecyclerView list = activity.getBinding().recyclerView;
        // Measuring and laying out by hand lets the RecyclerView create its rows without a window;
        // each test expects exactly one alarm.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void createEditSwitchOffAndDeleteAnAlarm() throws Exception {
        ALarmActivity activity = Robolectric.buildActivity(ALarmActivity.class).setup().get();
        // Lets the initial load of the empty list finish before the form is used.
        settle();

        // Create: the form opens, is filled and saved.
        activity.findViewById(R.id.addAlarm).performClick();
        assertEquals(View.VISIBLE, activity.getBinding().createAlarmContainer.getVisibility());
        activity.getBinding().title.setText("Wake up");
        activity.getBinding().timePicker.setHour(7);
        activity.getBinding().timePicker.setMinute(30);
        // The heading follows the picker at once: 7:30 reads "07:30 AM".
        assertEquals("07:30 AM", activity.getBinding().scheduleAlarmHeading.getText().toString());
        activity.getBinding().recurring.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().recurringOptions.getVisibility());
        activity.getBinding().checkMon.performClick();
        activity.getBinding().checkFri.performClick();
        activity.getBinding().vibrateSwitch.performClick();
        // Saving hides the form and starts AlarmService with the alarm in a bundle, which the test
        // checks before it waits for the database write.
        activity.getBinding().scheduleAlarm.performClick();
        assertEquals(View.GONE, activity.getBinding().createAlarmContainer.getVisibility());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra(activity.getString(R.string.bundle_alarm_obj));
        assertEquals("Wake up", ((AlarmModel) bundle.getSerializable(activity.getString(R.string.arg_alarm_obj))).title);
        settle();

        // Stored and listed.
        View row = row(activity);
        assertEquals("07:30", text(row, R.id.item_alarm_time));
        assertEquals("AM", text(row, R.id.am_pm_text));
        assertEquals("Wake up", text(row, R.id.item_alarm_title));
        // Each chosen day is a short name plus a space, so Monday and Friday give "Mo Fr ".
        assertEquals("Mo Fr ", text(row, R.id.item_alarm_recurringDays));
        AlarmModel stored = (AlarmModel) activity.alarmListAdaptor.getAlarmList().get(0);
        assertTrue(stored.started && stored.vibrate && stored.monday && stored.friday && !stored.sunday);

        // Edit: tapping the row fills the form; the save updates the same alarm.
        row.findViewById(R.id.container).performClick();
        assertEquals("Wake up", activity.getBinding().title.getText().toString());
        // Clearing the title makes the row show the default alarm_title string; hour 18, with
        // minute 30 kept, reads "06:30" and "PM".
        activity.getBinding().title.setText("");
        activity.getBinding().timePicker.setHour(18);
        activity.getBinding().scheduleAlarm.performClick();
        settle();
        row = row(activity);
        assertEquals("06:30", text(row, R.id.item_alarm_time));
        assertEquals("PM", text(row, R.id.am_pm_text));
        assertEquals(activity.getString(R.string.alarm_title), text(row, R.id.item_alarm_title));
        // The same id shows that the save updated the alarm instead of adding a second one.
        assertEquals(stored.id, ((AlarmModel) activity.alarmListAdaptor.getAlarmList().get(0)).id);

        // Switch off: the stored alarm is no longer started.
        ((Switch) row.findViewById(R.id.item_alarm_started)).performClick();
        settle();
        row = row(activity);
        // Read after settle, since the stored alarm changes only after the write and the requery.
        assertFalse(((AlarmModel) activity.alarmListAdaptor.getAlarmList().get(0)).started);
        assertFalse(((Switch) row.findViewById(R.id.item_alarm_started)).isChecked());

        // Delete with the row's swipe item.
        ((SwipeLayout) row.findViewById(R.id.swipe_to_action)).getChildAt(1).performClick();
        settle();
        // The list is empty once the delete is written and the LiveData has refreshed.
        assertEquals(0, activity.alarmListAdaptor.getItemCount());
    }

    @Test
    public void oneOffAlarmWhoseTimeHasPassedIsSetForTomorrowAndItsSwitchCancelsIt() throws Exception {
        Calendar at = Calendar.getInstance();
        // One hour before now, so the one-off time has already passed today.
        at.add(Calendar.HOUR_OF_DAY, -1);
        ALarmActivity activity = Robolectric.buildActivity(ALarmActivity.class).setup().get();
        activity.findViewById(R.id.addAlarm).performClick();
        activity.getBinding().timePicker.setHour(at.get(Calendar.HOUR_OF_DAY));
        activity.getBinding().timePicker.setMinute(at.get(Calendar.MINUTE));
        activity.getBinding().scheduleAlarm.performClick();

        // The service sets it for tomorrow at that time, and the row says so.
        Robolectric.buildService(AlarmService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // Expected trigger: the same hour and minute tomorrow, with seconds and milliseconds
        // cleared, as the service sets them.
        at.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(at.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
        settle();
        View row = row(activity);
        assertEquals("Tomorrow", text(row, R.id.item_alarm_recurringDays));

        // Switched off, it is cancelled; switched on again, it is set again through the service.
        ((Switch) row.findViewById(R.id.item_alarm_started)).performClick();
        // Checked before settle: the switch cancels the alarm in AlarmManager at once, not after
        // the database write.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        settle();
        ((Switch) row(activity).findViewById(R.id.item_alarm_started)).performClick();
        assertEquals(AlarmService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void missingPermissionsArePromptedAndBackHidesTheFormFirst() {
        // With exact alarms not allowed, creating the screen opens the exact-alarm settings page.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ALarmActivity activity = Robolectric.buildActivity(ALarmActivity.class).setup().get();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
        // The dialog's positive button then opens the overlay permission settings, once the main
        // looper runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());

        activity.findViewById(R.id.addAlarm).performClick();
        // The first back only hides the open form and keeps the activity; the second, with no form
        // open, finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.getBinding().createAlarmContainer.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
