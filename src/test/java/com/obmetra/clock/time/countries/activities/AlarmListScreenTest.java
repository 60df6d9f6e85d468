package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.alarm.AlarmDatabase;
import com.obmetra.clock.time.countries.alarm.AlarmService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.notification2.AlarmModel;
import com.alexandrius.accordionswipelayout.library.SwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class AlarmListScreenTest {
    // Room's queries and invalidations run here, one at a time, so the test can wait for them.
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        // lifecycle 2.3.1 keeps its view-model factory (with the Application of the first test in
        // this JVM) in a static: drop it, so the database opens in this test's own data folder.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        if (AlarmDatabase.instance != null) {
            AlarmDatabase.instance.close();
            AlarmDatabase.instance = null;
        }
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            private final Handler main = new Handler(Looper.getMainLooper());
            @Override public void executeOnDiskIO(Runnable runnable) { io.execute(runnable); }
            @Override public void postToMainThread(Runnable runnable) { main.post(runnable); }
            @Override public boolean isMainThread() { return Looper.getMainLooper().isCurrentThread(); }
        });
    }

    @After
    public void tearDown() {
        AlarmDatabase.instance.close();
        AlarmDatabase.instance = null;
        ArchTaskExecutor.getInstance().setDelegate(null);
        io.shutdown();
    }

    /** Waits until every write queued on AlarmDatabase.executor has ended. */
    private static void drainWrites() throws Exception {
        // All four pool threads must pick up a barrier, so every write queued before has ended.
        CountDownLatch barrier = new CountDownLatch(4);
        for (int i = 0; i < 4; i++) {
            AlarmDatabase.executor.execute(() -> {
                barrier.countDown();
                try { barrier.await(); } catch (InterruptedException ignored) { }
            });
        }
        barrier.await();
    }

    /** Waits for the app's database writes, then Room's queries, then the main thread, a few rounds. */
    private void settle() throws Exception {
        for (int round = 0; round < 3; round++) {
            drainWrites();
            io.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View row(ALarmActivity activity) {
        RecyclerView list = activity.getBinding().recyclerView;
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
        settle();

        // Create: the form opens, is filled and saved.
        activity.findViewById(R.id.addAlarm).performClick();
        assertEquals(View.VISIBLE, activity.getBinding().createAlarmContainer.getVisibility());
        activity.getBinding().title.setText("Wake up");
        activity.getBinding().timePicker.setHour(7);
        activity.getBinding().timePicker.setMinute(30);
        assertEquals("07:30 AM", activity.getBinding().scheduleAlarmHeading.getText().toString());
        activity.getBinding().recurring.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().recurringOptions.getVisibility());
        activity.getBinding().checkMon.performClick();
        activity.getBinding().checkFri.performClick();
        activity.getBinding().vibrateSwitch.performClick();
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
        assertEquals("Mo Fr ", text(row, R.id.item_alarm_recurringDays));
        AlarmModel stored = (AlarmModel) activity.alarmListAdaptor.getAlarmList().get(0);
        assertTrue(stored.started && stored.vibrate && stored.monday && stored.friday && !stored.sunday);

        // Edit: tapping the row fills the form; the save updates the same alarm.
        row.findViewById(R.id.container).performClick();
        assertEquals("Wake up", activity.getBinding().title.getText().toString());
        activity.getBinding().title.setText("");
        activity.getBinding().timePicker.setHour(18);
        activity.getBinding().scheduleAlarm.performClick();
        settle();
        row = row(activity);
        assertEquals("06:30", text(row, R.id.item_alarm_time));
        assertEquals("PM", text(row, R.id.am_pm_text));
        assertEquals(activity.getString(R.string.alarm_title), text(row, R.id.item_alarm_title));
        assertEquals(stored.id, ((AlarmModel) activity.alarmListAdaptor.getAlarmList().get(0)).id);

        // Switch off: the stored alarm is no longer started.
        ((Switch) row.findViewById(R.id.item_alarm_started)).performClick();
        settle();
        row = row(activity);
        assertFalse(((AlarmModel) activity.alarmListAdaptor.getAlarmList().get(0)).started);
        assertFalse(((Switch) row.findViewById(R.id.item_alarm_started)).isChecked());

        // Delete with the row's swipe item.
        ((SwipeLayout) row.findViewById(R.id.swipe_to_action)).getChildAt(1).performClick();
        settle();
        assertEquals(0, activity.alarmListAdaptor.getItemCount());
    }
}
