/*
 * Touches a view, so it must run on the main thread.
 */
package tasks;

import android.view.View;

import com.obmetra.clock.time.countries.activities.MainActivity;

/**
 * Posted by MainActivity one second after it starts loading the banner: the loading layout shown
 * meanwhile is hidden again.
 */
public final class DelayedRunnable implements Runnable {

    public final int type;
    public final MainActivity activity;

    public DelayedRunnable(int type, MainActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE also stops the loading layout from taking space once the second has passed.
        this.activity.getBinding().loadingLayout.setVisibility(View.GONE);
    }
}
