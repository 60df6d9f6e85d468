/*
 * Drives the stopwatch buttons of StopWatchActivity, with type choosing start/pause (0), reset (1)
 * or lap (any other). All state lives on the activity. isPaused is true while the watch runs,
 * isLapMode is raised on every start, and isRunning is raised once a lap is taken. Starting
 * schedules a StopWatchTickTask every 10 ms on a new Timer, which the pause branch cancels. Laps
 * are pushed to the front of two parallel lists and shown through a fresh TimeListAdapter.
 */
package app.background;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.StopWatchActivity;

import analytics.AnalyticsHelper;
import app.clock.ui.TimeListAdapter;

import java.util.ArrayList;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class StopWatchClickListener implements View.OnClickListener {

    /**
     * 0 is start/pause, 1 is reset and every other value is lap.
     */
    public final int type;
    public final StopWatchActivity activity;

    public StopWatchClickListener(StopWatchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StopWatchActivity activity = this.activity;
        switch (type) {
            case 0: {
                // start / pause
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // isPaused is true while the watch is running, so this branch pauses it. It shows
                // the start icon, offers reset instead of lap and stops the tick timer.
                if (activity.isPaused) {
                    FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    AnalyticsHelper.logEvent(firebaseAnalytics, "e_pause_stwatch");
                    activity.getBinding().startBtn.setImageResource(R.drawable.start_btn);
                    activity.getBinding().resetBtn.setVisibility(View.VISIBLE);
                    activity.getBinding().lapsBtn.setVisibility(View.INVISIBLE);
                    activity.isPaused = false;
                    Timer timer = activity.timer;
                    // A running watch has a timer here, because the start branch sets both
                    // isPaused and timer in the same click.
                    Intrinsics.checkNotNull(timer);
                    timer.cancel();
                } else {
                    FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    AnalyticsHelper.logEvent(firebaseAnalytics, "e_start_stpwatch");
                    // From here on the watch counts as running and as started, which the reset and
                    // lap branches test.
                    activity.isPaused = true;
                    activity.isLapMode = true;
                    activity.getBinding().startBtn.setImageResource(R.drawable.pause_btn);
                    activity.getBinding().lapsBtn.setVisibility(View.VISIBLE);
                    activity.getBinding().resetBtn.setVisibility(View.INVISIBLE);
                    // A new Timer is made on every start because a cancelled Timer cannot schedule
                    // again. With delay 0 and period 10 ms, the first tick runs at once.
                    Timer timer = new Timer();
                    activity.timer = timer;
                    timer.schedule(new StopWatchTickTask(activity), 0L, 10L);
                }
                return;
            }

            case 1: {
                // reset
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Reset works only when the watch is stopped after a start: isPaused false means
                // not running, and isLapMode true means a start has happened. Clicking reset while
                // running, or before any start, does nothing.
                if (!activity.isPaused && activity.isLapMode) {
                    FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    AnalyticsHelper.logEvent(firebaseAnalytics, "e_reset_stpwatch");
                    Timer timer = activity.timer;
                    // The start branch that raises isLapMode also creates the timer, so the timer
                    // is set whenever this branch is reached.
                    Intrinsics.checkNotNull(timer);
                    timer.cancel();
                    // All three counters go back to zero. minutes also serves as the lap counter,
                    // so the first lap after a reset is numbered 1.
                    activity.milliseconds = 0;
                    activity.seconds = 0;
                    activity.minutes = 0;
                    activity.getBinding().stopWatchTime.setText(StopWatchActivity.formatTime(activity.milliseconds));
                    activity.getBinding().stopWatchTimeSmall.setText(StopWatchActivity.formatTime(activity.milliseconds));
                    // isRunning is raised by the lap branch, so the lap lists and adapter are
                    // cleared only after at least one lap. Without a lap, lapAdapter may still be
                    // null and is not touched.
                    if (activity.isRunning) {
                        ArrayList lapTimes = activity.lapTimes;
                        if (lapTimes == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("counterList");
                            throw null;
                        }
                        lapTimes.clear();
                        ArrayList lapSplits = activity.lapSplits;
                        if (lapSplits == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lapTimeList");
                            throw null;
                        }
                        lapSplits.clear();
                        TimeListAdapter lapAdapter = activity.lapAdapter;
                        if (lapAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lapTimeAdaptor");
                            throw null;
                        }
                        lapAdapter.notifyDataSetChanged();
                        // Lowering isRunning keeps a second reset from clearing the already empty
                        // lists again.
                        activity.isRunning = false;
                    }
                    activity.getBinding().startBtn.setImageResource(R.drawable.start_btn);
                    activity.getBinding().lapsBtn.setVisibility(View.INVISIBLE);
                    activity.getBinding().resetBtn.setVisibility(View.INVISIBLE);
                    // The progress bar returns to 0 together with the time display and the button
                    // layout.
                    activity.getBinding().progressBar.setProgress(0.0F);
                }
                return;
            }

            default: {
                // lap
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Laps are recorded only while the watch runs, that is while isPaused is true.
                if (activity.isPaused) {
                    FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    AnalyticsHelper.logEvent(firebaseAnalytics, "e_lap_stpwatch");
                    activity.isRunning = true;
                    // minutes is incremented and used as the lap number; for example, the third
                    // lap after a reset is numbered 3.
                    int lapCount = ++activity.minutes;
                    ArrayList lapTimes = activity.lapTimes;
                    if (lapTimes == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("counterList");
                        throw null;
                    }
                    // Inserting at index 0 keeps the newest lap at the top. Both lists get exactly
                    // one entry per lap, so they stay the same length and line up by index.
                    lapTimes.add(0, String.valueOf(lapCount));
                    ArrayList lapSplits = activity.lapSplits;
                    if (lapSplits == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lapTimeList");
                        throw null;
                    }
                    // The split shown for the lap comes from the activity's seconds field,
                    // formatted by formatTime.
                    lapSplits.add(0, StopWatchActivity.formatTime(activity.seconds));
                    ArrayList counterList = activity.lapTimes;
                    if (counterList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("counterList");
                        throw null;
                    }
                    ArrayList lapTimeList = activity.lapSplits;
                    if (lapTimeList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lapTimeList");
                        throw null;
                    }
                    // A new adapter over the same two lists is built and set on every lap, so the
                    // list view always shows the current entries; the call to notifyDataSetChanged
                    // then redraws it.
                    activity.lapAdapter = new TimeListAdapter(counterList, lapTimeList);
                    RecyclerView lapRecyclerView = (RecyclerView) activity.getBinding().lapTimeRv;
                    TimeListAdapter newAdapter = activity.lapAdapter;
                    if (newAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lapTimeAdaptor");
                        throw null;
                    }
                    lapRecyclerView.setAdapter(newAdapter);
                    TimeListAdapter lapAdapter = activity.lapAdapter;
                    if (lapAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lapTimeAdaptor");
                        throw null;
                    }
                    lapAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
