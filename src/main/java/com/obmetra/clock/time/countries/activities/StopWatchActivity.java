/*
 * Sets up the stopwatch screen. Nine child views are looked up and bound under a ConstraintLayout
 * root, and the first one missing aborts onCreate with an exception naming it. After binding,
 * onCreate tries to fetch the analytics instance, creates empty lap lists, disables the circular
 * progress bar and gives the lap list a vertical LinearLayoutManager. It then routes the start,
 * reset and laps buttons to StopWatchClickListener instances that differ by the int 0, 1 or 2. The
 * static formatTime turns a tick count into a string of minutes, seconds and hundredths.
 */
package com.obmetra.clock.time.countries.activities;

import app.clock.ui.TimeListAdapter;

import analytics.AnalyticsHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obmetra.clock.time.countries.databinding.ActivityStopWatchBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

import app.background.StopWatchClickListener;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * All state sits in public fields; binding and the lap lists stay null until onCreate, while the
 * booleans and int counters start at false and 0.
 */
public final class StopWatchActivity extends AppCompatActivity {
    public ActivityStopWatchBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public boolean isLapMode;
    public boolean isPaused;
    public boolean isRunning;
    public TimeListAdapter lapAdapter;
    /**
     * Raw ArrayLists, so element types are not checked at compile time; every onCreate replaces
     * both with fresh empty lists.
     */
    public ArrayList lapSplits;
    public ArrayList lapTimes;

    public Timer timer;
    public int milliseconds;
    public int seconds;
    public int minutes;
    public int lapCount;

    /**
     * Formats a count of 10 ms ticks as minutes, seconds and hundredths: 6543 gives "01:05.43".
     * Minutes are not wrapped, so 360000 (one hour) gives "60:00.00".
     */
    public static String formatTime(int ticks) {
        // Division and remainder split the ticks: 6543 / 6000 = 1 minute, 6543 / 100 = 65 and 65 %
        // 60 = 5 seconds, 6543 % 100 = 43 hundredths. Java's % keeps the sign, so -150 gives
        // "00:-1.-50". Digits follow the default locale, so some locales print non-ASCII digits.
        return String.format(Locale.getDefault(), "%02d:%02d.%02d", ticks / 6000, ticks / 100 % 60, ticks % 100);
    }

    /**
     * Throws the Kotlin uninitialized-property error when onCreate has not yet assigned binding.
     */
    public final ActivityStopWatchBinding getBinding() {
        ActivityStopWatchBinding activityStopWatchBinding = this.binding;
        if (activityStopWatchBinding != null) {
            return activityStopWatchBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_stop_watch, null, false);
        // i follows each lookup, so the exception at the end names the first view that was not
        // found.
        int i = R.id.lap_time_rv;
        RecyclerView lapTimeRv = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.lap_time_rv);
        if (lapTimeRv != null) {
            i = R.id.laps_btn;
            ImageView lapsBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.laps_btn);
            if (lapsBtn != null) {
                i = R.id.progressBar;
                CircularSeekBar progressBar = (CircularSeekBar) ViewBindings.findChildViewById(viewInflate, R.id.progressBar);
                if (progressBar != null) {
                    i = R.id.reset_btn;
                    ImageView resetBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.reset_btn);
                    if (resetBtn != null) {
                        i = R.id.start_btn;
                        ImageView startBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.start_btn);
                        if (startBtn != null) {
                            i = R.id.stopWatchTime;
                            TextView stopWatchTime = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.stopWatchTime);
                            if (stopWatchTime != null) {
                                i = R.id.stopWatchTimeSmall;
                                TextView stopWatchTimeSmall = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.stopWatchTimeSmall);
                                if (stopWatchTimeSmall != null) {
                                    i = R.id.time_container;
                                    RelativeLayout timeContainer = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.time_container);
                                    if (timeContainer != null) {
                                        i = R.id.top_bar;
                                        RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.top_bar);
                                        if (topBar != null) {
                                            // The root is cast to ConstraintLayout; a layout with
                                            // another root type fails here with
                                            // ClassCastException.
                                            this.binding = new ActivityStopWatchBinding((ConstraintLayout) viewInflate, lapTimeRv, lapsBtn, progressBar, resetBtn, startBtn, stopWatchTime, stopWatchTimeSmall, timeContainer, topBar);
                                            setContentView(getBinding().root);
                                            // Any failure here is swallowed and leaves
                                            // firebaseAnalytics null.
                                            try {
                                                this.firebaseAnalytics = AnalyticsHelper.getInstance();
                                            } catch (Exception unused) {
                                            }
                                            // Created before the click listeners are attached
                                            // below, so both lists exist by the time of the first
                                            // click.
                                            this.lapTimes = new ArrayList();
                                            this.lapSplits = new ArrayList();
                                            getBinding().progressBar.setEnabled(false);
                                            // A LinearLayoutManager built from only a context lays
                                            // items out vertically; no adapter is set in this
                                            // method.
                                            getBinding().lapTimeRv.setLayoutManager(new LinearLayoutManager(this));
                                            // Each button gets its own StopWatchClickListener with
                                            // this activity and a distinct int: 0 for start, 1 for
                                            // reset, 2 for laps.
                                            getBinding().startBtn.setOnClickListener(new StopWatchClickListener(this, 0));
                                            getBinding().resetBtn.setOnClickListener(new StopWatchClickListener(this, 1));
                                            getBinding().lapsBtn.setOnClickListener(new StopWatchClickListener(this, 2));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of the ID left
        // in i.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
