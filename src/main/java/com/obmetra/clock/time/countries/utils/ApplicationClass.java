package com.obmetra.clock.time.countries.utils;

import a7.AnalyticsHelper;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;

import c5.ChannelSupport;

import com.google.android.gms.internal.ads.ep;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.kj;
import com.obmetra.clock.time.countries.R;

import d4.AdsClientConfig;
import d4.AdsSettingsManager;
import d4.InitializeTask;
import d4.RequestSettingsParcel;
import d4.SettingsCallback;

import e6.ServiceLookup;

import g7.Intrinsics;

import h4.AdsExecutors;
import h4.AdsLog;

import app.notification.AdsInitListener;
import app.notification.NotificationChannels;

import w3.RequestSettings;

public final class ApplicationClass extends Application {
    public static boolean isPurchased;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Notification channels exist only from API 26 and must exist before notifications are
        // posted to them. Creating an existing channel again does not duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelSupport.prepare();
            NotificationChannel serviceChannel = NotificationChannels.createAlarmServiceChannel(this.getString(R.string.app_name) + "Service Channel");
            NotificationManager manager = (NotificationManager) ServiceLookup.getNotificationService(this);
            manager.createNotificationChannel(serviceChannel);
        }

        // An analytics setup failure is logged and startup continues.
        try {
            AnalyticsHelper.getAnalytics();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mode 0 is private. isPurchased is read once per process start, and when it is true the
        // ads setup below is skipped.
        SharedPreferences prefs = this.getSharedPreferences("removeAdsPref", 0);
        Intrinsics.checkNotNull(prefs);

        isPurchased = prefs.getBoolean("isPurchased", false);
        if (!isPurchased) {
            AdsInitListener adMobAdListener = new AdsInitListener();  // Create AdMob ad listener
            AdsSettingsManager mobileAds = AdsSettingsManager.getInstance();  // Initialize AdMob SDK

            // The ads SDK is initialised at most once. A call made during initialisation only
            // queues its listener, and a call made after completion returns. Only the first caller
            // sets isInitializing and goes on.
            synchronized(mobileAds.initLock) {
                if(mobileAds.isInitializing) {
                    mobileAds.initListeners.add(adMobAdListener);
                    return;
                }

                if(mobileAds.isInitialized) {
                    mobileAds.getInitializationStatus();
                    return;
                }

                mobileAds.isInitializing = true;
                mobileAds.initListeners.add(adMobAdListener);
            }

            synchronized(mobileAds.settingManagerLock) {
                try {
                    mobileAds.ensureSettingManager(this);
                    mobileAds.settingManager.registerCallback(new SettingsCallback(mobileAds));
                    mobileAds.settingManager.setAdapterCreator(new ep());
                    RequestSettings requestConfiguration = mobileAds.requestConfiguration;
                    // The request configuration is sent only if the child-directed or under-age
                    // tag differs from -1.
                    if (requestConfiguration.childDirectedTag != -1 || requestConfiguration.underAgeTag != -1) {
                        try {
                            mobileAds.settingManager.setRequestConfiguration(new RequestSettingsParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }

                ii.a(this);
                // The flags choose where initialisation runs: the background executor, the
                // alternate executor, or the calling thread. In Application.onCreate the calling
                // thread is the main thread.
                if (((Boolean)kj.a.l()).booleanValue() && (Boolean)AdsClientConfig.instance.flags.get(ii.S9)) {
                    AdsLog.debug("Initializing on bg thread");
                    AdsExecutors.backgroundExecutor.execute(new InitializeTask(mobileAds, this, 0));
                } else if (((Boolean)kj.b.l()).booleanValue() && (Boolean)AdsClientConfig.instance.flags.get(ii.S9)) {
                    AdsExecutors.alternateExecutor.execute(new InitializeTask(mobileAds, this, 1));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    mobileAds.initializeOnCallingThread(this);
                }
            }
        }
    }
}
