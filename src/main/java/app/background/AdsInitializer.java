/*
 * Decides on the splash screen whether ads may be prepared, based on consent state and the shared
 * purchase flag. Non-buyers get the static AdsManager fields reset and a new manager bound to the
 * application. Buyers are sent onward through UiActionRunnable after a delay.
 */
package app.background;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.ads.er1;
import com.obmetra.clock.time.countries.activities.SplashActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import app.ads.AdsManager;
import app.consent.ConsentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializer {

    public final SplashActivity activity;

    public AdsInitializer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    // Ads are set up only for users who have not purchased; buyers continue after a short delay.
    public final void initAds() {
        String tag = SplashActivity.TAG;
        SplashActivity splashActivity = this.activity;
        // The splash activity's consentInformation must be set before initAds runs, or the
        // lateinit check throws.
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        ConsentInfo consentInfo = splashActivity.consentInformation;
        if (consentInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // When consent does not allow ad requests, nothing happens here: no ad setup and no
        // delayed hand-off.
        if (consentInfo.canRequestAds()) {
            if (!ApplicationClass.isPurchased) {
                AdsManager.isShowingAd = false;
                new AdsManager(splashActivity.getApplication());
                AdsManager.currentActivity = splashActivity;
                Context applicationContext = splashActivity.getApplicationContext();
                er1.g(applicationContext);
            } else {
                // Handler() binds to the calling thread's Looper. Action 3 reaches
                // UiActionRunnable's default branch, which saves the purchase and then calls
                // proceed.
                new Handler().postDelayed(new UiActionRunnable(splashActivity, 3), 2000L);
            }
        }
    }
}
