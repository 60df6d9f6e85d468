/*
 * Splash-screen work posted to the UI thread and chosen by action: 0 and 2 record a product or
 * subscription purchase, 1 moves on, and any other value saves an already known purchase and then
 * moves on. Recording writes the removeAdsPref store, ApplicationClass.isPurchased and the
 * matching activity flag in one step.
 */
package app.background;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.obmetra.clock.time.countries.activities.SplashActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

public final class UiActionRunnable implements Runnable {

    public final int action;
    public final SplashActivity activity;

    public UiActionRunnable(SplashActivity splashActivity, int i) {
        this.action = i;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0: {
                String tag = SplashActivity.TAG;
                // Duration 0 is Toast.LENGTH_SHORT. This action does not call proceed itself.
                Toast.makeText(splashActivity.getApplicationContext(), "Purchased", 0).show();
                SharedPreferences.Editor editor = splashActivity.getSharedPreferences("removeAdsPref", 0).edit();
                editor.putBoolean("isPurchased", true);
                editor.apply();
                ApplicationClass.isPurchased = true;
                splashActivity.productPurchased = true;
                return;
            }
            case 1: {
                String tag = SplashActivity.TAG;
                splashActivity.proceed();
                return;
            }
            case 2: {
                String tag = SplashActivity.TAG;
                Toast.makeText(splashActivity.getApplicationContext(), "Purchased", 0).show();
                SharedPreferences.Editor editor = splashActivity.getSharedPreferences("removeAdsPref", 0).edit();
                editor.putBoolean("isPurchased", true);
                editor.apply();
                ApplicationClass.isPurchased = true;
                splashActivity.subscriptionPurchased = true;
                return;
            }
            default: {
                String tag = SplashActivity.TAG;
                // This branch only ever sets the stored flag and never clears it, so when neither
                // flag is set, removeAdsPref keeps its earlier value and proceed still runs.
                if (splashActivity.productPurchased || splashActivity.subscriptionPurchased) {
                    SharedPreferences.Editor editor = splashActivity.getSharedPreferences("removeAdsPref", 0).edit();
                    editor.putBoolean("isPurchased", true);
                    editor.apply();
                    ApplicationClass.isPurchased = true;
                }
                splashActivity.proceed();
                return;
            }
        }
    }
}
