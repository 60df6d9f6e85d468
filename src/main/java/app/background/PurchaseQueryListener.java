/*
 * Handles purchase query results on the splash screen and copies them into three places: the
 * private removeAdsPref store, the static ApplicationClass.isPurchased, and a flag on the
 * activity. Kind 2 drives the subscription flag; every other kind drives the product flag.
 */
package app.background;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.obmetra.clock.time.countries.activities.SplashActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import app.billing.BillingResponse;
import app.billing.PurchasesResponseCallback;

import java.util.Collection;
import java.util.List;

public final class PurchaseQueryListener implements PurchasesResponseCallback {

    public final int kind;
    public final SplashActivity activity;

    public PurchaseQueryListener(SplashActivity splashActivity, int i) {
        this.kind = i;
        this.activity = splashActivity;
    }

    /**
     * The list must be non-null, since it is cast and checked for emptiness; an empty list changes
     * no state at all.
     */
    public final void onQueryPurchasesResponse(BillingResponse billingResponse, List list) {
        int i = this.kind;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 2: {
                String tag = SplashActivity.TAG;
                // Every purchase overwrites the flags, so the last entry wins: [purchased,
                // pending] ends false, while [pending, purchased] ends true.
                if (!((Collection) list).isEmpty()) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        // Purchase state 1 means purchased.
                        if (purchase.a() == 1) {
                            // apply() writes to disk asynchronously, while the new value is
                            // visible in memory at once.
                            SharedPreferences.Editor editor = splashActivity.getSharedPreferences("removeAdsPref", 0).edit();
                            editor.putBoolean("isPurchased", true);
                            editor.apply();
                            ApplicationClass.isPurchased = true;
                            splashActivity.subscriptionPurchased = true;
                            continue;
                        }
                        SharedPreferences.Editor editor = splashActivity.getSharedPreferences("removeAdsPref", 0).edit();
                        editor.putBoolean("isPurchased", false);
                        editor.apply();
                        ApplicationClass.isPurchased = false;
                        splashActivity.subscriptionPurchased = false;
                    }
                }
                return;
            }
            default: {
                String tag = SplashActivity.TAG;
                // This branch only ever sets true, so a list with no purchased entry leaves
                // earlier values untouched.
                if (!((Collection) list).isEmpty()) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        if (purchase.a() == 1) {
                            SharedPreferences.Editor editor = splashActivity.getSharedPreferences("removeAdsPref", 0).edit();
                            editor.putBoolean("isPurchased", true);
                            editor.apply();
                            ApplicationClass.isPurchased = true;
                            splashActivity.productPurchased = true;
                        }
                    }
                }
                return;
            }
        }
    }
}
