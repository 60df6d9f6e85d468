package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * View binding of activity_stop_watch (StopWatchActivity), fields in the order of the layout's
 * views: B the root, C the lap list, D the laps button, E the progress ring, F the reset button,
 * G the start/pause button, H and I the two time texts, J the time container, K the top bar.
 */
public final class qu {
    public final ConstraintLayout B;
    public final RecyclerView C;
    public final ImageView D;
    public final CircularSeekBar E;
    public final ImageView F;
    public final ImageView G;
    public final TextView H;
    public final TextView I;
    public final RelativeLayout J;
    public final RelativeLayout K;

    public qu(ConstraintLayout root, RecyclerView lapTimeRv, ImageView lapsBtn, CircularSeekBar progressBar,
            ImageView resetBtn, ImageView startBtn, TextView stopWatchTime, TextView stopWatchTimeSmall,
            RelativeLayout timeContainer, RelativeLayout topBar) {
        this.B = root;
        this.C = lapTimeRv;
        this.D = lapsBtn;
        this.E = progressBar;
        this.F = resetBtn;
        this.G = startBtn;
        this.H = stopWatchTime;
        this.I = stopWatchTimeSmall;
        this.J = timeContainer;
        this.K = topBar;
    }
}
