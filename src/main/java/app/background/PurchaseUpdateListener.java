/*
 * Receives Play Billing purchase updates and routes them by kind: 0 for the splash screen's
 * subscription flow, 1 for its one-time product, and anything else for the billing screen.
 * Completed purchases are handed to runnables run on the UI thread, which record them. The
 * activity passed in must be the type the kind expects, or the cast throws.
 */
package app.background;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.activities.SplashActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    public final int kind;
    public final AppCompatActivity target;

    public PurchaseUpdateListener(AppCompatActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResponse, List list) {
        int i = this.kind;
        AppCompatActivity target = this.target;
        switch (i) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) target;
                String tag = SplashActivity.TAG;
                int responseCode = billingResponse.getResponseCode();
                // Response code 0 is OK in Play Billing; a null list is ignored even then.
                if (responseCode == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        // Only purchases in the PURCHASED state (1) trigger action 2, which shows
                        // a toast and stores the subscription flag; pending purchases do nothing.
                        if (purchase.getPurchaseState() == 1) {
                            splashActivity.runOnUiThread(new UiActionRunnable(splashActivity, 2));
                        }
                    }
                } else if (responseCode == 1) {
                    SharedPreferences.Editor editor = splashActivity.getSharedPreferences("removeAdsPref", 0).edit();
                    editor.putBoolean("isPurchased", false);
                    editor.apply();
                    ApplicationClass.isPurchased = false;
                    splashActivity.subscriptionPurchased = false;
                }
                return;
            }
            case 1: {
                SplashActivity splashActivity = (SplashActivity) target;
                String tag = SplashActivity.TAG;
                if (billingResponse.getResponseCode() == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        if (purchase.getPurchaseState() == 1) {
                            // Action 0 records a product purchase once per purchased entry, so two
                            // such entries give two toasts.
                            splashActivity.runOnUiThread(new UiActionRunnable(splashActivity, 0));
                        }
                    }
                }
                return;
            }
            default: {
                BillingActivity billingActivity = (BillingActivity) target;
                int defaultInt = BillingActivity.defaultFlag;
                if (billingResponse.getResponseCode() == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        // subPurchase is assigned for every entry regardless of its state, so it
                        // ends up holding the last one in the list.
                        billingActivity.subPurchase = purchase;
                        if (purchase.getPurchaseState() == 1) {
                            billingActivity.runOnUiThread(new BillingUpdateRunnable(billingActivity, 1));
                        }
                    }
                }
                return;
            }
        }
    }
}
