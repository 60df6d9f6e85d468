/*
 * Bundles the stopwatch screen's views: the CircularSeekBar field progressBar, the large and small
 * time texts, the start, reset and laps images, and the lap RecyclerView.
 */
package com.obmetra.clock.time.countries.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/** View binding of activity_stop_watch (StopWatchActivity). */
public final class ActivityStopWatchBinding {
    public final ConstraintLayout root;
    public final RecyclerView lapTimeRv;
    public final ImageView lapsBtn;
    /**
     * This is a CircularSeekBar from the tankery library, not a platform ProgressBar, so its
     * methods are that library's.
     */
    public final CircularSeekBar progressBar;
    public final ImageView resetBtn;
    public final ImageView startBtn;
    public final TextView stopWatchTime;
    public final TextView stopWatchTimeSmall;
    public final RelativeLayout timeContainer;
    public final RelativeLayout topBar;

    /**
     * After the root, the arguments come in alphabetical order of field name. Three ImageViews,
     * two TextViews and two RelativeLayouts share types, so a swap among them compiles unnoticed.
     */
    public ActivityStopWatchBinding(ConstraintLayout root, RecyclerView lapTimeRv, ImageView lapsBtn,
            CircularSeekBar progressBar, ImageView resetBtn, ImageView startBtn, TextView stopWatchTime,
            TextView stopWatchTimeSmall, RelativeLayout timeContainer, RelativeLayout topBar) {
        this.root = root;
        this.lapTimeRv = lapTimeRv;
        this.lapsBtn = lapsBtn;
        this.progressBar = progressBar;
        this.resetBtn = resetBtn;
        this.startBtn = startBtn;
        this.stopWatchTime = stopWatchTime;
        this.stopWatchTimeSmall = stopWatchTimeSmall;
        this.timeContainer = timeContainer;
        this.topBar = topBar;
    }
}
