/*
 * Stand-in for the Mobile Ads SDK's banner view (com.google.android.gms.ads.AdView); not served
 * here. There is no ad network behind it: every load ends, on the main thread, in
 * onAdFailedToLoad with code 3 (no fill), and the view stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    /** The SDK's "no fill" error code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }


    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }


    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the failure to the listener set by the time the main thread runs it. */
    public void loadAd(AdRequest adRequest) {
        // There is no check that the ad unit ID and size were set, whereas the SDK's loadAd throws
        // IllegalStateException without them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad config.", "com.google.android.gms.ads"));
            }
        });
    }
}
