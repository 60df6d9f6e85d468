package app.background;

import com.obmetra.clock.time.countries.activities.StopWatchActivity;

import java.util.TimerTask;

public final class StopWatchTickTask extends TimerTask {

    public static final int KIND;

    public final StopWatchActivity activity;

    static {
        KIND = 0;
    }

    public StopWatchTickTask(StopWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new StopWatchTickRunnable(activity));
    }
}
