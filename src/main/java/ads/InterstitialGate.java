/*
 * Puts navigation behind the single preloaded interstitial that SplashActivity holds. Callers pass
 * the activity and the action to run next. show either plays the ad first or runs the action
 * straight away.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obmetra.clock.time.countries.activities.SplashActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import kotlin.jvm.functions.Function0;

/**
 * The interstitial shown before some screens open.
 */
public final class InterstitialGate {

    /**
     * The class is used only through its static method and has no instances.
     */
    private InterstitialGate() {
    }

    /**
     * Shows the interstitial loaded into SplashActivity.interstitialAd, if there is one and ads are not
     * removed, and runs next once it is closed (or fails to show); otherwise runs next at once. An
     * interstitial is shown only once.
     */
    public static void show(Activity activity, Function0<?> next) {
        InterstitialAd ad = SplashActivity.getInterstitialAd();
        // Users with isPurchased set never see the ad, and navigation goes on at once.
        if (ad == null || ApplicationClass.isPurchased) {
            next.invoke();
            return;
        }
        // The ad is cleared before it is shown, so any later call runs next directly instead of
        // reusing this ad.
        SplashActivity.setInterstitialAd(null);
        // Both callbacks run next, so navigation continues whether the user closes the ad or the
        // ad cannot be shown.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                next.invoke();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                next.invoke();
            }
        });
        ad.show(activity);
    }
}
