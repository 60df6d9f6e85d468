/*
 * Holds the timer screen's views: the add, start and reset images, the CircularSeekBar field
 * progressBar, and a large and a small timer text.
 */
package com.obmetra.clock.time.countries.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * View binding of activity_timer (TimerActivity). The time container and the top bar are only
 * required to exist; nothing reads them.
 */
public final class ActivityTimerBinding {
    public final ConstraintLayout root;
    public final ImageView addTimerBtn;
    public final CircularSeekBar progressBar;
    public final ImageView resetBtn;
    public final ImageView startBtn;
    public final TextView timerTv;
    public final TextView timerTvSmall;

    /**
     * Takes nine views but keeps seven, so timeContainer and topBar get no fields. The same-type
     * ImageViews, TextViews and RelativeLayouts still make a swapped argument pair compile
     * unnoticed.
     */
    public ActivityTimerBinding(ConstraintLayout root, ImageView addTimerBtn, CircularSeekBar progressBar,
            ImageView resetBtn, ImageView startBtn, RelativeLayout timeContainer, TextView timerTv,
            TextView timerTvSmall, RelativeLayout topBar) {
        this.root = root;
        this.addTimerBtn = addTimerBtn;
        this.progressBar = progressBar;
        this.resetBtn = resetBtn;
        this.startBtn = startBtn;
        this.timerTv = timerTv;
        this.timerTvSmall = timerTvSmall;
    }
}
