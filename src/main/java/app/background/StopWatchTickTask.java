/*
 * Runs on the Timer's own thread at every tick and posts a StopWatchTickRunnable to the activity's
 * UI thread, because views may only be changed on the main thread.
 */
package app.background;

import com.obmetra.clock.time.countries.activities.StopWatchActivity;

import java.util.TimerTask;

public final class StopWatchTickTask extends TimerTask {

    public final StopWatchActivity activity;

    public StopWatchTickTask(StopWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new StopWatchTickRunnable(activity));
    }
}
