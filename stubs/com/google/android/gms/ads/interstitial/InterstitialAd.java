/*
 * Stand-in for the Mobile Ads SDK's interstitial ad
 * (com.google.android.gms.ads.interstitial.InterstitialAd); not served here. The stand-in never
 * fills, so no instance is ever loaded; only the members the app calls on a loaded one are named.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
