/*
 * One stopwatch tick, run on the UI thread. It raises the activity's two counters and redraws the
 * time texts and the ring from them.
 */
package app.background;

import com.obmetra.clock.time.countries.activities.StopWatchActivity;

/**
 * The stopwatch tick that StopWatchTickTask posts to the UI thread every 10 ms.
 */
public final class StopWatchTickRunnable implements Runnable {
    public final StopWatchActivity activity;

    public StopWatchTickRunnable(StopWatchActivity activity) {
        this.activity = activity;
    }

    /**
     * Advances the shown count (milliseconds) and the count the laps record (seconds) by one tick,
     * shows the count in both time texts and moves the ring once round per minute (its max is 100).
     */
    @Override
    public void run() {
        // The counters rise by one per run rather than by reading a clock.
        activity.milliseconds++;
        activity.seconds++;
        String time = StopWatchActivity.formatTime(activity.milliseconds);
        activity.getBinding().stopWatchTime.setText(time);
        activity.getBinding().stopWatchTimeSmall.setText(time);
        // For example, milliseconds 4500 gives 4500 % 6000 = 4500, then / 60f = 75, so the ring is
        // three-quarters full. At 6000 it returns to 0.
        activity.getBinding().progressBar.setProgress(activity.milliseconds % 6000 / 60f);
    }
}
