/*
 * Records the remove-ads purchase once Play Billing reports that acknowledging it succeeded.
 */
package callbacks;

import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

/**
 * Answer to acknowledging a purchase on the remove-ads screen: an acknowledged purchase is stored
 * as isPurchased in removeAdsPref and in ApplicationClass.
 */
public final class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    public final BillingActivity activity;

    public PurchaseCallback(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // 0 is BillingResponseCode.OK. Any other code leaves both flags unchanged, so ads stay on.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = activity.getSharedPreferences("removeAdsPref", 0).edit();
        editor.putBoolean("isPurchased", true);
        editor.apply();
        // apply writes in the background, so the static flag is also set. InterstitialGate then
        // skips ads at once in this run without rereading the preferences.
        ApplicationClass.isPurchased = true;
    }
}
