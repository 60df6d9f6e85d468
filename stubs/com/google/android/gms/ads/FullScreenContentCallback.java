/*
 * Stand-in for the Mobile Ads SDK's full-screen ad callback
 * (com.google.android.gms.ads.FullScreenContentCallback); not served here.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
