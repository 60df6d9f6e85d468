package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.background.StopWatchTickTask;

import com.obmetra.clock.time.countries.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopWatchActivityTest {
    @Test
    public void startLapPauseAndReset() {
        StopWatchActivity activity = Robolectric.buildActivity(StopWatchActivity.class).setup().get();
        TextView time = activity.findViewById(R.id.stopWatchTime);
        TextView small = activity.findViewById(R.id.stopWatchTimeSmall);
        RecyclerView laps = activity.findViewById(R.id.lap_time_rv);
        String zero = time.getText().toString();

        activity.findViewById(R.id.start_btn).performClick();
        // The app's Timer ticks on its own thread and only queues its posts on the main looper, which
        // this test does not run until the lap; 150 ticks are run here through the app's own task.
        StopWatchTickTask tick = new StopWatchTickTask(activity);
        for (int i = 0; i < 150; i++) {
            tick.run();
        }
        assertEquals("00:01.50", time.getText().toString());
        assertEquals("00:01.50", small.getText().toString());

        activity.findViewById(R.id.laps_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, laps.getAdapter().getItemCount());
        assertEquals("#  1", ((TextView) laps.getChildAt(0).findViewById(R.id.counter_tv)).getText().toString());
        assertEquals("00:01.50", ((TextView) laps.getChildAt(0).findViewById(R.id.lap_time_tv)).getText().toString());

        activity.findViewById(R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(zero, time.getText().toString());
        activity.findViewById(R.id.reset_btn).performClick();
        assertEquals(zero, time.getText().toString());
        assertEquals(zero, small.getText().toString());
        assertEquals(0, laps.getAdapter().getItemCount());
    }
}
