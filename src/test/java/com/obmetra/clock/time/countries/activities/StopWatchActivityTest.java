/*
 * Checks the stopwatch screen through its buttons: start toggles between running and paused, and
 * lap records the current time while running. Reset clears the time and the laps while paused.
 * Time advances by running StopWatchTickTask directly, one call per tick, and each tick adds a
 * hundredth of a second: 150 ticks read 00:01.50. Laps are read back from the laid-out
 * RecyclerView, so the main looper is idled after a change before row reads it.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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
        // The starting display, compared again after reset.
        String zero = time.getText().toString();

        activity.findViewById(R.id.start_btn).performClick();
        tick(activity, 150);
        assertEquals("00:01.50", time.getText().toString());
        assertEquals("00:01.50", small.getText().toString());

        activity.findViewById(R.id.laps_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, laps.getAdapter().getItemCount());
        // Lap rows pair a padded counter, as in "#  1", with the lap time.
        assertEquals("#  1 00:01.50", row(laps, 0));

        // The second start tap pauses, and the time shown is kept rather than zeroed.
        activity.findViewById(R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(zero, time.getText().toString());
        // Reset restores both texts to the starting display and empties the laps.
        activity.findViewById(R.id.reset_btn).performClick();
        assertEquals(zero, time.getText().toString());
        assertEquals(zero, small.getText().toString());
        assertEquals(0, laps.getAdapter().getItemCount());
    }

    @Test
    public void pausedAndRunningGuardsResumeAndLapOrderPastOneMinute() {
        StopWatchActivity activity = Robolectric.buildActivity(StopWatchActivity.class).setup().get();
        TextView time = activity.findViewById(R.id.stopWatchTime);
        View start = activity.findViewById(R.id.start_btn);
        View lap = activity.findViewById(R.id.laps_btn);
        View reset = activity.findViewById(R.id.reset_btn);
        RecyclerView laps = activity.findViewById(R.id.lap_time_rv);

        start.performClick();
        // 6543 hundredths make 65.43 s, shown as 01:05.43.
        tick(activity, 6543);
        assertEquals("01:05.43", time.getText().toString());
        lap.performClick();
        reset.performClick(); // ignored while running
        assertEquals("01:05.43", time.getText().toString());

        start.performClick(); // pause
        assertEquals(View.VISIBLE, reset.getVisibility());
        assertEquals(View.INVISIBLE, lap.getVisibility());
        lap.performClick(); // ignored while paused
        assertEquals(1, laps.getAdapter().getItemCount());

        start.performClick(); // resumes from the count kept
        assertEquals(View.VISIBLE, lap.getVisibility());
        assertEquals(View.INVISIBLE, reset.getVisibility());
        // 6543 + 57 = 6600 hundredths reads 01:06.00, so counting resumed from the kept value
        // instead of restarting.
        tick(activity, 57);
        assertEquals("01:06.00", time.getText().toString());
        lap.performClick();
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Newest lap first: lap 2 sits at position 0.
        assertEquals("#  2 01:06.00", row(laps, 0));
        assertEquals("#  1 01:05.43", row(laps, 1));
    }

    // The app's Timer ticks on its own thread and only queues its posts on the main looper; the
    // counted ticks are run here through the app's own task.
    private static void tick(StopWatchActivity activity, int count) {
        // A single task object is run synchronously, and each run is one tick.
        StopWatchTickTask task = new StopWatchTickTask(activity);
        for (int i = 0; i < count; i++) {
            task.run();
        }
    }

    private static String row(RecyclerView laps, int position) {
        // getChildAt reads a laid-out child, so the list must have been idled since its last
        // change.
        View row = laps.getChildAt(position);
        return ((TextView) row.findViewById(R.id.counter_tv)).getText() + " "
                + ((TextView) row.findViewById(R.id.lap_time_tv)).getText();
    }
}
