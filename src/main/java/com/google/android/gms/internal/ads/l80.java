package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_main (the home screen), fields in the order of its views' ids.
 */
public final class l80 {
    public final LinearLayoutCompat a;
    /** ad_area */
    public final AppCompatTextView b;
    /** adContainer */
    public final FrameLayout c;
    /** alarm_btn */
    public final AppCompatImageView d;
    /** animation_view */
    public final LottieAnimationView e;
    /** clock_btn */
    public final AppCompatImageView f;
    /** compass_btn */
    public final AppCompatImageView g;
    /** loading_layout */
    public final ConstraintLayout h;
    /** rateBtn */
    public final ImageView i;
    /** removeAds */
    public final AppCompatImageView j;
    /** remove_ads_btn */
    public final ImageView k;
    /** shareBtn */
    public final ImageView l;
    /** stop_watch_btn */
    public final AppCompatImageView m;
    /** time_converter_btn */
    public final AppCompatImageView n;
    /** timer_btn */
    public final AppCompatImageView o;
    /** top_bar */
    public final RelativeLayout p;

    public l80(LinearLayoutCompat a, AppCompatTextView b, FrameLayout c, AppCompatImageView d,
            LottieAnimationView e, AppCompatImageView f, AppCompatImageView g, ConstraintLayout h,
            ImageView i, AppCompatImageView j, ImageView k, ImageView l, AppCompatImageView m,
            AppCompatImageView n, AppCompatImageView o, RelativeLayout p) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
