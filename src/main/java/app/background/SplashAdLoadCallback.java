/*
 * Records the result of an interstitial ad load in the static SplashActivity.adManager, the loaded
 * ad on success and null on failure, and logs either outcome under the tag "TAG".
 */
package app.background;

import android.util.Log;

import com.obmetra.clock.time.countries.activities.SplashActivity;

import adcore.LoadAdError;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public final class SplashAdLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        Log.d("TAG", "Ad was loaded.");
        SplashActivity.adManager = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("TAG", (String) adError.message);
        SplashActivity.adManager = null;
    }
}
