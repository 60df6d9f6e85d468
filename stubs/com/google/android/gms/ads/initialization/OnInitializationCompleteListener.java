/*
 * Stand-in for the Mobile Ads SDK's initialisation callback
 * (com.google.android.gms.ads.initialization.OnInitializationCompleteListener); not served here.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
