/*
 * Shows a countdown timer screen: onCreate inflates the layout, binds its nine views by hand, and
 * fails fast with the missing view's resource name if any child view is absent. Once bound, it
 * switches off the circular progress bar, gives the start, add and reset buttons one
 * TimerClickListener class each, told apart by the index 0, 1 or 2, and renders the remaining
 * time. The timing state lives in public fields (isRunning, isReset, initialMillis,
 * remainingMillis, countDownTimer) that the listener is handed access to through this activity,
 * and updateTimerText must be called after any change to remainingMillis for the screen to show
 * it.
 */
package com.obmetra.clock.time.countries.activities;

import analytics.AnalyticsHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.R;

import com.obmetra.clock.time.countries.databinding.ActivityTimerBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import app.background.TimerClickListener;

public final class TimerActivity extends AppCompatActivity {
    public static final int defaultValue = 0;
    public ActivityTimerBinding binding;
    public CountDownTimer countDownTimer;
    public boolean isRunning;
    public long initialMillis;
    /**
     * Starts true, so the screen opens in the reset state.
     */
    public boolean isReset = true;
    public long remainingMillis;
    public Dialog dialog;
    public NumberPicker minutePicker;
    public NumberPicker secondPicker;
    public TextView timerTextView;
    public FirebaseAnalytics analytics;

    public TimerActivity() {
        // Field initializers run before this body, so remainingMillis takes initialMillis while it
        // is still zero, and the first display reads 00:00:00.
        remainingMillis = initialMillis;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_timer, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.add_timer_btn;
        ImageView addTimerBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.add_timer_btn);
        if (addTimerBtn != null) {
            missingId = R.id.progressBar;
            CircularSeekBar progressBar = (CircularSeekBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.reset_btn;
                ImageView resetBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.reset_btn);
                if (resetBtn != null) {
                    missingId = R.id.start_btn;
                    ImageView startBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.start_btn);
                    if (startBtn != null) {
                        missingId = R.id.time_container;
                        RelativeLayout timeContainer = (RelativeLayout) ViewBindings.findChildViewById(view,
                                R.id.time_container);
                        if (timeContainer != null) {
                            missingId = R.id.timer_tv;
                            TextView timerTv = (TextView) ViewBindings.findChildViewById(view, R.id.timer_tv);
                            if (timerTv != null) {
                                missingId = R.id.timer_tv_small;
                                TextView timerTvSmall = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.timer_tv_small);
                                if (timerTvSmall != null) {
                                    missingId = R.id.top_bar;
                                    RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(view,
                                            R.id.top_bar);
                                    if (topBar != null) {
                                        // Reached only when all eight child lookups succeed; the
                                        // root view itself is cast to ConstraintLayout, so a
                                        // layout with another root type throws ClassCastException
                                        // here.
                                        binding = new ActivityTimerBinding((ConstraintLayout) view, addTimerBtn,
                                                progressBar, resetBtn, startBtn, timeContainer, timerTv,
                                                timerTvSmall, topBar);
                                        setContentView(getBinding().root);

                                        // A failure to obtain analytics is ignored and leaves the
                                        // analytics field null, so any later use of it has to
                                        // allow for null.
                                        try {
                                            analytics = AnalyticsHelper.getAnalytics();
                                        } catch (Exception unused) {
                                        }
                                        // Disabled so the circular bar serves as a progress
                                        // display rather than an input.
                                        getBinding().progressBar.setEnabled(false);

                                        // Each button gets its own listener instance that receives
                                        // this activity and an index saying which button it
                                        // belongs to.
                                        getBinding().startBtn.setOnClickListener(new TimerClickListener(this, 0));
                                        getBinding().addTimerBtn.setOnClickListener(new TimerClickListener(this, 1));
                                        getBinding().resetBtn.setOnClickListener(new TimerClickListener(this, 2));

                                        // Initialize TextViews for timer display
                                        updateTimerText();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, with missingId holding the ID of the first
        // view that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Returns the binding set in onCreate and throws before that point instead of returning null;
     * the throw null only ends the branch, since the preceding call always throws.
     */
    public final ActivityTimerBinding getBinding() {
        ActivityTimerBinding current = binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }


    /**
     * Formats remainingMillis as hours, minutes and seconds with the hour fixed at 00 and writes
     * the same string to both timer text views.
     */
    public final void updateTimerText() {
        // Integer division drops partial seconds: 125,999 ms gives 125 s, which is 2 minutes and 5
        // seconds, shown as 00:02:05. Minutes are not carried into hours, so 3,900,000 ms shows
        // 00:65:00.
        long minutes = remainingMillis / 1000 / 60;
        long seconds = remainingMillis / 1000 % 60;
        String time = String.format(Locale.getDefault(), "00:%02d:%02d", minutes, seconds);

        // Set the timer text
        Intrinsics.checkNotNullExpressionValue(time, "format(...)");
        getBinding().timerTv.setText(time);
        getBinding().timerTvSmall.setText(time);

    }
}
