/*
 * Keeps the home screen's views together: the root LinearLayoutCompat, one image per tool screen,
 * the ad text and its FrameLayout, the loading layout with its Lottie animation, and the rate,
 * share and remove-ads images.
 */
package com.obmetra.clock.time.countries.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of activity_main (the home screen). */
public final class ActivityMainBinding {
    public final LinearLayoutCompat root;
    /**
     * Typed as AppCompatTextView, which is separate from the FrameLayout in adContainer.
     */
    public final AppCompatTextView adArea;
    public final FrameLayout adContainer;
    public final AppCompatImageView alarmBtn;
    public final LottieAnimationView animationView;
    public final AppCompatImageView clockBtn;
    public final AppCompatImageView compassBtn;
    public final ConstraintLayout loadingLayout;
    public final ImageView rateBtn;
    /**
     * removeAds and removeAdsBtn are two different views of different types, and each one needs
     * its own handling.
     */
    public final AppCompatImageView removeAds;
    public final ImageView removeAdsBtn;
    public final ImageView shareBtn;
    public final AppCompatImageView stopWatchBtn;
    public final AppCompatImageView timeConverterBtn;
    public final AppCompatImageView timerBtn;
    public final RelativeLayout topBar;

    /**
     * After the root, the arguments come in alphabetical order of field name. Seven are
     * AppCompatImageViews and three are plain ImageViews, so a swapped pair compiles and binds the
     * wrong button. Add new views in the same order.
     */
    public ActivityMainBinding(LinearLayoutCompat root, AppCompatTextView adArea, FrameLayout adContainer,
            AppCompatImageView alarmBtn, LottieAnimationView animationView, AppCompatImageView clockBtn,
            AppCompatImageView compassBtn, ConstraintLayout loadingLayout, ImageView rateBtn,
            AppCompatImageView removeAds, ImageView removeAdsBtn, ImageView shareBtn,
            AppCompatImageView stopWatchBtn, AppCompatImageView timeConverterBtn, AppCompatImageView timerBtn,
            RelativeLayout topBar) {
        this.root = root;
        this.adArea = adArea;
        this.adContainer = adContainer;
        this.alarmBtn = alarmBtn;
        this.animationView = animationView;
        this.clockBtn = clockBtn;
        this.compassBtn = compassBtn;
        this.loadingLayout = loadingLayout;
        this.rateBtn = rateBtn;
        this.removeAds = removeAds;
        this.removeAdsBtn = removeAdsBtn;
        this.shareBtn = shareBtn;
        this.stopWatchBtn = stopWatchBtn;
        this.timeConverterBtn = timeConverterBtn;
        this.timerBtn = timerBtn;
        this.topBar = topBar;
    }
}
