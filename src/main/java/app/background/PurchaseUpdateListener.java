package app.background;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.activities.SplashActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import app.base.BaseActivity;
import app.billing.BillingResponse;
import app.billing.PurchasesUpdateCallback;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdateCallback {

    public final int kind;
    public final BaseActivity target;

    public PurchaseUpdateListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResponse, List list) {
        int i = this.kind;
        BaseActivity target = this.target;
        switch (i) {
            case 0: {
                SplashActivity splashActivity = (SplashActivity) target;
                String tag = SplashActivity.TAG;
                int responseCode = billingResponse.responseCode;
                if (responseCode == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        if (purchase.a() == 1) {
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
                if (billingResponse.responseCode == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        if (purchase.a() == 1) {
                            splashActivity.runOnUiThread(new UiActionRunnable(splashActivity, 0));
                        }
                    }
                }
                return;
            }
            default: {
                BillingActivity billingActivity = (BillingActivity) target;
                int defaultInt = BillingActivity.DEFAULT_INT;
                if (billingResponse.responseCode == 0 && list != null) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        billingActivity.currentPurchase = purchase;
                        if (purchase.a() == 1) {
                            billingActivity.runOnUiThread(new BillingUpdateRunnable(billingActivity, 1));
                        }
                    }
                }
                return;
            }
        }
    }
}
