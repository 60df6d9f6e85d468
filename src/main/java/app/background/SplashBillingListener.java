/*
 * Waits for the billing connection started by SplashActivity and then asks for existing purchases
 * of one product type per variant: 0 queries subscriptions, and any other value queries in-app
 * products. Results go to a PurchasesQueryListener built with 2 for subscriptions and 3 for
 * in-app, which keeps the two queries apart.
 */
package app.background;

import com.obmetra.clock.time.countries.activities.SplashActivity;

import billing.BillingClientWrapper;
import billing.BillingResult;
import billing.BillingSetupListener;
import params.QueryParams;

public final class SplashBillingListener implements BillingSetupListener {
    public final int variant;
    public final SplashActivity activity;

    public SplashBillingListener(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        int i = this.variant;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                // Once connected, query the existing subscription purchases
                if (billingResult.responseCode == 0) {
                    QueryParams params = new QueryParams(0);
                    params.value = "subs";
                    BillingClientWrapper billingClient = splashActivity.billingClient;
                    billingClient.queryPurchasesAsync(params, new PurchasesQueryListener(splashActivity, 2));
                }
                return;
            default:
                // Once connected, query the existing in-app purchases
                if (billingResult.responseCode == 0) {
                    QueryParams params = new QueryParams(0);
                    params.value = "inapp";
                    BillingClientWrapper billingClient = splashActivity.billingClient;
                    billingClient.queryPurchasesAsync(params, new PurchasesQueryListener(splashActivity, 3));
                }
                return;
        }
    }
}
