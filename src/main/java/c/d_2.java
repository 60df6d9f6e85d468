package c;


import com.obmetra.clock.time.countries.activities.StopWatchActivity;


/**
 * The stopwatch tick that StopWatchTickTask posts to the UI thread every 10 ms. The int is the
 * shrinker's tag of the merged runnable class (21 is the stopwatch tick) and is not used.
 */
public final class d_2 implements Runnable {
    public final Object target;

    public d_2(int tag, Object target) {
        this.target = target;
    }

    /**
     * Advances the shown count (milliseconds) and the count the laps record (seconds) by one tick,
     * shows the count in both time texts and moves the ring once round per minute (its max is 100).
     */
    @Override
    public void run() {
        StopWatchActivity activity = (StopWatchActivity) target;
        activity.milliseconds++;
        activity.seconds++;
        String time = StopWatchActivity.formatTime(activity.milliseconds);
        activity.getBinding().stopWatchTime.setText(time);
        activity.getBinding().stopWatchTimeSmall.setText(time);
        activity.getBinding().progressBar.setProgress(activity.milliseconds % 6000 / 60f);
    }
}
