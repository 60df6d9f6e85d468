package app.background;

import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.obmetra.clock.time.countries.activities.BillingActivity;

import java.util.List;

import org.json.JSONObject;

import billing.OneTimeOffer;
import billing.PricingPhase;
import billing.ProductDetailsHolder;
import billing.SubscriptionOffer;
import callbacks.PurchaseCallback;
import params.QueryParams;
import runtime.Intrinsics;

/**
 * Variants 0 and 1 acknowledge purchases. Variant 2 shows the subscription price and any other
 * value the single-payment price.
 */
public final class BillingUpdateRunnable implements Runnable {
    public final int variant;
    public final BillingActivity activity;

    public BillingUpdateRunnable(BillingActivity billingActivity, int i) {
        this.variant = i;
        this.activity = billingActivity;
    }

    @Override
    public final void run() {
        int i = this.variant;
        BillingActivity billingActivity = this.activity;
        switch (i) {
            case 0: {
                // Acknowledge a purchased in-app product that is not acknowledged yet
                Purchase purchase = billingActivity.inAppPurchase;
                // State 1 is PURCHASED in Play Billing, so pending purchases are left alone.
                if (purchase.getPurchaseState() == 1) {
                    JSONObject json = purchase.json;
                    // A missing "acknowledged" key counts as acknowledged, and then nothing is
                    // sent.
                    if (!json.optBoolean("acknowledged", true)) {
                        // Prefers the "token" key and falls back to "purchaseToken".
                        String purchaseToken = json.optString("token", json.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        QueryParams params = new QueryParams(0);
                        params.value = purchaseToken;
                        billingActivity.getInAppBillingClient().acknowledgePurchase(params, new PurchaseCallback(16, billingActivity));
                    }
                }
                return;
            }
            case 1: {
                // Acknowledge the subscription purchase if it is not acknowledged yet
                Purchase purchase2 = billingActivity.subPurchase;
                // Unlike the in-app case, the purchase state is not checked before acknowledging.
                JSONObject json = purchase2.json;
                if (!json.optBoolean("acknowledged", true)) {
                    String purchaseToken2 = json.optString("token", json.optString("purchaseToken"));
                    if (purchaseToken2 == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    QueryParams params = new QueryParams(0);
                    params.value = purchaseToken2;
                    billingActivity.getSubBillingClient().acknowledgePurchase(params, new PurchaseCallback(15, purchase2));
                }
                return;
            }
            case 2: {
                ProductDetailsHolder productDetails = billingActivity.subProductDetails;
                if (productDetails != null) {
                    List list = productDetails.subscriptionOfferDetails;
                    // The price is shown only when the first offer's base plan is "monthly-plan";
                    // its first pricing phase supplies the text.
                    if (Intrinsics.areEqual(((SubscriptionOffer) list.get(0)).basePlanId, "monthly-plan")) {
                        String formattedPrice = ((PricingPhase) ((SubscriptionOffer) list.get(0)).pricingPhases.phaseList.get(0)).formattedPrice;
                        // Holds the formatted price, not an id, and is shown after "Monthly
                        // Subscription of: ".
                        billingActivity.pendingProductId = formattedPrice;
                        ((TextView) billingActivity.getBinding().monthlyPriceView).setText("Monthly Subscription of: " + billingActivity.pendingProductId);
                    }
                }
                return;
            }
            default: {
                ProductDetailsHolder productDetails2 = billingActivity.inAppProductDetails;
                if (productDetails2 != null) {
                    // Assumes a one-time offer exists whenever in-app details are present.
                    OneTimeOffer oneTimeOffer = productDetails2.getOneTimeOffer();
                    String formattedPrice2 = oneTimeOffer.formattedPrice;
                    billingActivity.pendingOrderId = formattedPrice2;
                    ((TextView) billingActivity.getBinding().singlePriceView).setText("Single Payment of: " + billingActivity.pendingOrderId);
                }
                return;
            }
        }
    }
}
