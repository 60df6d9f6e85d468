/*
 * Sets up the app process: before resources load it wraps the base context in the stored language,
 * English when none is saved, then at startup creates the alarm service notification channel on
 * Android 8.0 and later, starts analytics with failures only logged, and initializes the mobile
 * ads SDK unless the stored purchase flag is set.
 */
package com.obmetra.clock.time.countries.utils;

import analytics.AnalyticsHelper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.ads.MobileAds;
import com.obmetra.clock.time.countries.R;

import kotlin.jvm.internal.Intrinsics;

import app.notification.AdsInitListener;
import app.notification.NotificationChannels;

import common.LocaleContext;

public final class ApplicationClass extends Application {
    /**
     * Read from preferences in onCreate; false until then and whenever no purchase flag is stored.
     */
    public static boolean isPurchased;

    /** Applies the language stored by the onboarding screen before any resources load. */
    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        SharedPreferences prefs = base.getSharedPreferences("removeAdsPref", MODE_PRIVATE);
        String languageToLoad = prefs.getString("language", "en");
        if (languageToLoad == null) languageToLoad = "en";
        // Wrapping here, before onCreate, makes the chosen locale apply to resources loaded
        // through the application context from the start.
        super.attachBaseContext(LocaleContext.wrap(base, languageToLoad));
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = NotificationChannels.createAlarmServiceChannel(this.getString(R.string.app_name) + "Service Channel");
            NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(serviceChannel);
        }

        try {
            AnalyticsHelper.getAnalytics();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mode 0 is MODE_PRIVATE, so this opens the same preferences file that attachBaseContext
        // reads.
        SharedPreferences prefs = this.getSharedPreferences("removeAdsPref", 0);
        Intrinsics.checkNotNull(prefs);

        isPurchased = prefs.getBoolean("isPurchased", false);
        if (!isPurchased) {
            AdsInitListener adMobAdListener = new AdsInitListener();  // Create AdMob ad listener
            MobileAds.initialize(this, adMobAdListener);  // Initialize AdMob SDK
        }
    }
}
