/*
 * Performs one billing follow-up step on BillingActivity, selected by variant. Variants 0 and 1
 * acknowledge the stored in-app or subscription purchase through the matching client, and
 * PurchaseCallback receives the result. Variant 2 and any other value write the loaded
 * subscription or one-time price into the screen's labels. Each run reads the activity's fields at
 * that moment, so those fields must be set before it runs.
 */
package app.background;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.obmetra.clock.time.countries.activities.BillingActivity;

import java.util.List;

import callbacks.PurchaseCallback;
import kotlin.jvm.internal.Intrinsics;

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
                // Purchase state 1 is PURCHASED in Play Billing; a pending purchase is skipped and
                // is acknowledged only by a later run that finds it purchased.
                if (purchase.getPurchaseState() == 1) {
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        // A missing token throws out of run, since nothing here catches it.
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                        params.setPurchaseToken(purchaseToken);
                        billingActivity.getInAppBillingClient().acknowledgePurchase(params.build(), new PurchaseCallback(billingActivity));
                    }
                }
                return;
            }
            case 1: {
                // Acknowledge the subscription purchase if it is not acknowledged yet
                Purchase purchase2 = billingActivity.subPurchase;
                // Unlike the in-app branch, the subscription's purchase state is not checked
                // before acknowledging; only an already acknowledged purchase is skipped.
                if (!purchase2.isAcknowledged()) {
                    String purchaseToken2 = purchase2.getPurchaseToken();
                    if (purchaseToken2 == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams.Builder params = AcknowledgePurchaseParams.newBuilder();
                    params.setPurchaseToken(purchaseToken2);
                    billingActivity.getSubBillingClient().acknowledgePurchase(params.build(), new PurchaseCallback(billingActivity));
                }
                return;
            }
            case 2: {
                ProductDetails productDetails = billingActivity.subProductDetails;
                if (productDetails != null) {
                    List<ProductDetails.SubscriptionOfferDetails> list = productDetails.getSubscriptionOfferDetails();
                    // The label changes only when the first offer's base plan id is exactly
                    // "monthly-plan"; other plans leave it as it was.
                    if (Intrinsics.areEqual(list.get(0).getBasePlanId(), "monthly-plan")) {
                        // The price is the formatted text of the first pricing phase of that first
                        // offer.
                        String formattedPrice = list.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        billingActivity.pendingProductId = formattedPrice;
                        // The price is stored on the activity and then shown with a fixed English
                        // prefix, e.g. a price text P becomes "Monthly Subscription of: P".
                        billingActivity.getBinding().subscriptionTv.setText("Monthly Subscription of: " + billingActivity.pendingProductId);
                    }
                }
                return;
            }
            default: {
                ProductDetails productDetails2 = billingActivity.inAppProductDetails;
                if (productDetails2 != null) {
                    ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails2.getOneTimePurchaseOfferDetails();
                    String formattedPrice2 = oneTimeOffer.getFormattedPrice();
                    billingActivity.pendingOrderId = formattedPrice2;
                    // Same pattern for the one-time product: the price is read from its one-time
                    // offer and shown after the prefix "Single Payment of: ".
                    billingActivity.getBinding().inAppTv.setText("Single Payment of: " + billingActivity.pendingOrderId);
                }
                return;
            }
        }
    }
}
