package callbacks;

import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

/**
 * Answer to acknowledging a purchase on the remove-ads screen. Kind 16 holds the activity (in-app
 * purchase): an acknowledged purchase is stored as isPurchased in removeAdsPref and in
 * ApplicationClass. Kind 15 holds the subscription purchase, with no context to store it: the
 * acknowledged purchase takes effect in ApplicationClass.isPurchased.
 */
public final class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Object target;

    public PurchaseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        if (this.kind == 16) {
            BillingActivity billingActivity = (BillingActivity) this.target;
            SharedPreferences.Editor editor = billingActivity.getSharedPreferences("removeAdsPref", 0).edit();
            editor.putBoolean("isPurchased", true);
            editor.apply();
        }
        ApplicationClass.isPurchased = true;
    }
}
