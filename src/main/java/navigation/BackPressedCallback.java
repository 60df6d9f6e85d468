/*
 * Keeps the home activity only to finish it when back reaches this callback.
 */
package navigation;

import androidx.activity.OnBackPressedCallback;

import com.obmetra.clock.time.countries.activities.MainActivity;

/**
 * Back on the home screen closes it; the home screen is the task's only screen.
 */
public final class BackPressedCallback extends OnBackPressedCallback {

    public final MainActivity activity;

    public BackPressedCallback(MainActivity activity) {
        // Passing true enables it from the start, so it handles back until it is disabled.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        this.activity.finish();
    }
}
