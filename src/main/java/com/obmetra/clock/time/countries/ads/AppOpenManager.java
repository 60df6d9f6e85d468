/*
 * Application subclass that sets up the process at startup. It applies a language stored in the
 * "removeAdsPref" preferences to the base context, creates a notification channel on API 26 and
 * up, and runs AdSdkInitializer. Then, unless that same preferences file records a purchase, it
 * registers an InitCallback with the F0 singleton and starts its initialization. The lifecycle
 * observer and activity callback methods add no behaviour of their own.
 */
package com.obmetra.clock.time.countries.ads;

import H1.E0_2;
import H1.F0;
import H1.r_2;

import L1.c_2;
import L1.j;

import T3.d_2;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.session.a_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.Ty;
import com.google.android.gms.internal.ads.e6;
import com.google.android.gms.internal.ads.h8;

import com.obmetra.clock.time.countries.R;

import callbacks.InitCallback;

import helpers.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;

import sdk.AdSdkInitializer;

public final class AppOpenManager extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public final String tag = "MyApplication";

    public d_2 appOpenAd = null;
    public boolean isLoadingAd = false;
    public boolean isShowingOpenAd = false;
    public long adLoadTime = 0;

    public e6 adConfig;

    /**
     * Set in onCreate from the "isPurchased" key, default false; being static, it can be read
     * without a reference to this Application.
     */
    public static boolean isPurchased = false;

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // attachBaseContext runs before onCreate, so the language must be read here from the raw
        // base context; a missing key falls back to "en".
        SharedPreferences prefs = base.getSharedPreferences("removeAdsPref", MODE_PRIVATE);
        String languageToLoad = prefs.getString("language", "en");
        if (languageToLoad == null) languageToLoad = "en";
        // The context returned by a_2.r for base and the language code becomes the base context of
        // the whole application.
        super.attachBaseContext(a_2.r(base, languageToLoad));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // versions skip channel setup; the channel name is the app name followed directly by
        // "Service Channel".
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationHelper.prepareChannel();
            NotificationChannel channel = NotificationHelper.createChannel(getString(R.string.app_name) + "Service Channel");
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        try {
            // Any exception from AdSdkInitializer is printed and dropped, so startup still reaches
            // the purchase check.
            AdSdkInitializer.initialize();
        }catch (Exception e){
            e.printStackTrace();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("removeAdsPref", 0);
        Intrinsics.checkNotNull(sharedPreferences);
        // Read after AdSdkInitializer has run, so that call happens even when a purchase is
        // recorded; with isPurchased true the rest of onCreate is skipped.
        isPurchased = sharedPreferences.getBoolean("isPurchased", false);

        if (!isPurchased) {
            InitCallback initCallback = new InitCallback();

            final F0 initializer = F0.e();
            // Only the first registration goes on to start the SDK initialization
            synchronized (initializer.a) {
                // A registration is already under way: the callback is queued and onCreate returns
                // without starting a second run.
                if (initializer.c) {
                    initializer.b.add(initCallback);
                    return;
                }
                // When d is set, initializer.d() is called instead and this callback is not added.
                if (initializer.d) {
                    initializer.d();
                    return;
                }
                // Setting c while holding lock a makes every later caller take the queue branch
                // above.
                initializer.c = true;
                initializer.b.add(initCallback);
            }
            synchronized (initializer.e) {
                try {
                    initializer.c(this);
                    initializer.f.D2(new E0_2(0, initializer));
                    initializer.f.F0(new Ja());
                } catch (RemoteException e) {
                    // A RemoteException is logged, and the flag checks and initialization call
                    // below still run.
                    j.j("MobileAdsSettingManager initialization failed", e);
                }
                H7.a(this);
                // Both this branch and the next need the H7.Ka flag. h8.a selects the c_2.a
                // executor and h8.b the c_2.b executor; with neither, the work runs on the calling
                // thread, which inside Application.onCreate is the main thread.
                if (((Boolean) h8.a.s()).booleanValue() && ((Boolean) r_2.d.c.a(H7.Ka)).booleanValue()) {
                    j.d("Initializing on bg thread");
                    c_2.a.execute(new h3.a_2(initializer, 6, this));
                } else if (((Boolean) h8.b.s()).booleanValue() && ((Boolean) r_2.d.c.a(H7.Ka)).booleanValue()) {
                    c_2.b.execute(new Ty(initializer, 7, this));
                } else {
                    j.d("Initializing on calling thread");
                    initializer.b(this);
                }
            }
        }
    }

    /**
     * The DefaultLifecycleObserver overrides below only call the interface defaults, and the
     * activity callbacks only null-check their arguments.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Do nothing
    }

}
