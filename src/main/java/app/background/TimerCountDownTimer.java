/*
 * Counts down a TimerActivity timer, ticking every 10 ms. Each tick stores the remaining time on
 * the activity, refreshes its text and sets the progress bar to the whole seconds elapsed. On
 * finish it marks the timer stopped and reset and restores the start and add buttons.
 */
package app.background;

import android.os.CountDownTimer;
import android.view.View;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.TimerActivity;

public final class TimerCountDownTimer extends CountDownTimer {
    public final TimerActivity activity;

    public TimerCountDownTimer(TimerActivity activity, long millisInFuture) {
        // Ticks every 10 ms, so remainingMillis and the timer text follow the countdown closely.
        super(millisInFuture, 10);
        this.activity = activity;
    }


    @Override
    public final void onFinish() {
        TimerActivity activity = this.activity;
        activity.isRunning = false;
        activity.isReset = true;

        activity.getBinding().startBtn.setImageResource(R.drawable.start_btn);
        activity.getBinding().addTimerBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TimerActivity activity = this.activity;
        activity.remainingMillis = millisUntilFinished;
        activity.updateTimerText();


        long j2 = 1000;
        // Counts whole seconds elapsed: with initialMillis 60000 and 45500 ms left, 60 - 45 gives
        // 15. Each side is truncated separately, so the bar moves in one-second steps.
        int progress =
                (((int) (activity.initialMillis / j2)) - ((int) (millisUntilFinished / j2)));
        activity.getBinding().progressBar.setProgress((float) progress);
    }
}
