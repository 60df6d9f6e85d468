package app.background;

import android.app.Activity;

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
        Activity activity = this.activity;
        activity.runOnUiThread(new c.d_2(21, activity));
    }
}
