/*
 * Builds the home screen from fifteen child views under a LinearLayoutCompat root, failing with an
 * exception that names the first view not found. It reloads the ad-removal purchase flag from
 * shared preferences into the static ApplicationClass.isPurchased. It then either loads a banner
 * ad behind a loading layout, or hides the ad container, ad area and remove-ads button and shows
 * an animation. It also fetches the analytics instance, checks notification permission on Android
 * 13 and later, wires ten buttons to MainClickListener instances that differ by an int, and
 * installs a back-press callback. onResume later reveals the ad container once adPending is set,
 * provided no purchase is recorded.
 */
package com.obmetra.clock.time.countries.activities;

import ads.BannerAdListener;

import analytics.AnalyticsHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import callbacks.ResultCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obmetra.clock.time.countries.databinding.ActivityMainBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import kotlin.jvm.internal.Intrinsics;

import app.background.MainClickListener;
import app.background.PermissionResultListener;

import navigation.BackPressedCallback;

import tasks.DelayedRunnable;

/**
 * binding and firebaseAnalytics start null and are read through getters that throw while null;
 * adPending starts false.
 */
public final class MainActivity extends AppCompatActivity {
    public ActivityMainBinding binding;
    public boolean adPending;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Final and assigned in the constructor, so the launcher exists before onCreate runs.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher;

    public MainActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registering during construction satisfies the androidx rule that result launchers be
        // registered before the activity reaches STARTED; the callback is built from this activity
        // and the int 17.
        permissionLauncher = registerForActivityResult(contract, new ResultCallback(17, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; each lookup below sets i to the next ID, so the throw at the
        // end names the first missing view.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int i = R.id.ad_area;
        AppCompatTextView adArea = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.ad_area);
        if (adArea != null) {
            i = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.adContainer);
            if (adContainer != null) {
                i = R.id.alarm_btn;
                AppCompatImageView alarmBtn = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.alarm_btn);
                if (alarmBtn != null) {
                    i = R.id.animation_view;
                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(viewInflate, R.id.animation_view);
                    if (animationView != null) {
                        i = R.id.clock_btn;
                        AppCompatImageView clockBtn = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.clock_btn);
                        if (clockBtn != null) {
                            i = R.id.compass_btn;
                            AppCompatImageView compassBtn = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.compass_btn);
                            if (compassBtn != null) {
                                i = R.id.loading_layout;
                                ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.loading_layout);
                                if (loadingLayout != null) {
                                    i = R.id.rateBtn;
                                    ImageView rateBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.rateBtn);
                                    if (rateBtn != null) {
                                        i = R.id.removeAds;
                                        AppCompatImageView removeAds = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.removeAds);
                                        if (removeAds != null) {
                                        i = R.id.remove_ads_btn;
                                        ImageView removeAdsBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.remove_ads_btn);
                                        if (removeAdsBtn != null) {
                                            i = R.id.shareBtn;
                                            ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.shareBtn);
                                            if (shareBtn != null) {
                                                i = R.id.stop_watch_btn;
                                                AppCompatImageView stopWatchBtn = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.stop_watch_btn);
                                                if (stopWatchBtn != null) {
                                                    i = R.id.time_converter_btn;
                                                    AppCompatImageView timeConverterBtn = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.time_converter_btn);
                                                    if (timeConverterBtn != null) {
                                                        i = R.id.timer_btn;
                                                        AppCompatImageView timerBtn = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.timer_btn);
                                                        if (timerBtn != null) {
                                                            i = R.id.top_bar;
                                                            RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.top_bar);
                                                            if (topBar != null) {
                                                                // The root is cast to LinearLayoutCompat, so a
                                                                // layout with a different root type fails here with
                                                                // ClassCastException.
                                                                this.binding = new ActivityMainBinding((LinearLayoutCompat) viewInflate, adArea, adContainer, alarmBtn, animationView, clockBtn, compassBtn, loadingLayout, rateBtn, removeAds, removeAdsBtn, shareBtn, stopWatchBtn, timeConverterBtn, timerBtn, topBar);
                                                                setContentView(getBinding().root);
                                                                // Mode 0 is Context.MODE_PRIVATE.
                                                                SharedPreferences sharedPreferences = getSharedPreferences("removeAdsPref", 0);
                                                                boolean purchased = ApplicationClass.isPurchased;
                                                                Intrinsics.checkNotNull(sharedPreferences);
                                                                // Every onCreate overwrites the static flag with the
                                                                // stored value, defaulting to false when the key is
                                                                // absent, so any reader of
                                                                // ApplicationClass.isPurchased sees the persisted
                                                                // state from here on.
                                                                ApplicationClass.isPurchased = sharedPreferences.getBoolean("isPurchased", false);
                                                                // Banner ads are only shown until ad removal has been purchased
                                                                if (!ApplicationClass.isPurchased) {
                                                                    getBinding().animationView.setVisibility(View.GONE);
                                                                    // Nothing in this method hides the loading layout
                                                                    // again.
                                                                    getBinding().loadingLayout.setVisibility(View.VISIBLE);
                                                                    FrameLayout frameLayout2 = (FrameLayout) getBinding().adContainer;
                                                                    Intrinsics.checkNotNullExpressionValue(frameLayout2, "adContainer");
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) getBinding().adArea;
                                                                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "adArea");
                                                                    String string = getResources().getString(R.string.banner_ad);
                                                                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                                                    AdRequest.Builder builder = new AdRequest.Builder();
                                                                    AdRequest adRequest = builder.build();
                                                                    AdView adView = new AdView(this);
                                                                    adView.setAdUnitId(string);
                                                                    getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
                                                                    // AdView needs both its unit ID and its size before
                                                                    // loadAd, so both are set first; the size is the
                                                                    // fixed BANNER.
                                                                    adView.setAdSize(AdSize.BANNER);
                                                                    adView.loadAd(adRequest);
                                                                    // The AdView is handed to BannerAdListener together
                                                                    // with the container and the placeholder text; this
                                                                    // method never adds it to a layout itself.
                                                                    adView.setAdListener(new BannerAdListener(frameLayout2, appCompatTextView2, adView));
                                                                    // Handler() with no argument binds to the looper of
                                                                    // the calling thread, which is the main thread in
                                                                    // onCreate; the DelayedRunnable, built with 20 and
                                                                    // this activity, runs about 1000 ms later.
                                                                    new Handler().postDelayed(new DelayedRunnable(20, this), 1000L);
                                                                } else {
                                                                    // With ads removed, the remove-ads button and both
                                                                    // ad views are hidden and the animation takes their
                                                                    // place; the separate removeAds image stays as it
                                                                    // was.
                                                                    getBinding().removeAdsBtn.setVisibility(View.GONE);
                                                                    getBinding().animationView.setVisibility(View.VISIBLE);
                                                                    getBinding().adContainer.setVisibility(View.GONE);
                                                                    getBinding().adArea.setVisibility(View.GONE);
                                                                }
                                                                // Any exception is swallowed and leaves
                                                                // firebaseAnalytics null, so a later
                                                                // getFirebaseAnalytics call throws instead of this
                                                                // screen failing to open.
                                                                try {
                                                                    this.firebaseAnalytics = AnalyticsHelper.getInstance();
                                                                } catch (Exception unused) {
                                                                }
                                                                // POST_NOTIFICATIONS is a runtime permission only
                                                                // from API 33 (TIRAMISU), so older versions skip the
                                                                // check; the result goes to a
                                                                // PermissionResultListener holding this activity.
                                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                                                    Dexter.withContext(getApplicationContext()).withPermissions("android.permission.POST_NOTIFICATIONS").withListener(new PermissionResultListener(this)).check();
                                                                }
                                                                // Each MainClickListener gets this activity and a
                                                                // distinct int: 1 to 9 for compassBtn through
                                                                // rateBtn in the order below, and 0 for shareBtn.
                                                                getBinding().compassBtn.setOnClickListener(new MainClickListener(this, 1));
                                                                getBinding().clockBtn.setOnClickListener(new MainClickListener(this, 2));
                                                                getBinding().alarmBtn.setOnClickListener(new MainClickListener(this, 3));
                                                                getBinding().stopWatchBtn.setOnClickListener(new MainClickListener(this, 4));
                                                                getBinding().timerBtn.setOnClickListener(new MainClickListener(this, 5));
                                                                getBinding().timeConverterBtn.setOnClickListener(new MainClickListener(this, 6));
                                                                getBinding().removeAdsBtn.setOnClickListener(new MainClickListener(this, 7));
                                                                getBinding().removeAds.setOnClickListener(new MainClickListener(this, 8));
                                                                getBinding().rateBtn.setOnClickListener(new MainClickListener(this, 9));
                                                                getBinding().shareBtn.setOnClickListener(new MainClickListener(this, 0));
                                                                // Registered with this activity as lifecycle owner,
                                                                // so the dispatcher uses the callback only while the
                                                                // activity is at least STARTED and drops it on
                                                                // destroy.
                                                                getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; i still holds the ID of the view that was not found.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Runs on every resume, including the first one right after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean purchased = ApplicationClass.isPurchased;
        // Nothing changes when a purchase is recorded or no ad is pending; e.g. with isPurchased
        // false and adPending true, control falls through, clears the flag and swaps the
        // placeholder text for the container.
        if (ApplicationClass.isPurchased || !this.adPending) {
            return;
        }
        // Cleared first, so later resumes skip the swap until adPending is set true again.
        this.adPending = false;
        getBinding().adContainer.setVisibility(View.VISIBLE);
        getBinding().adArea.setVisibility(View.GONE);
    }

    /**
     * Throws the Kotlin uninitialized-property error when called before onCreate has assigned
     * binding, or after onCreate threw on a missing view.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Throws when onCreate has not run, or when AnalyticsHelper.getInstance failed there, since
     * that failure leaves the field null.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        return firebaseAnalytics;
    }
}
