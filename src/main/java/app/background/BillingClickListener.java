/*
 * Routes the three purchase-screen buttons by variant. Variants 0 and 1 build BillingFlowParams
 * from product details the activity has already loaded. They then launch the purchase flow on the
 * matching billing client, subscription or in-app. The third path, taken by any other value,
 * leaves billing for the main screen. Every path first logs its own analytics event, so the event
 * is recorded even when no flow starts.
 */
package app.background;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.activities.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.AnalyticsHelper;
import util.TimeOffsetFormatter;

public final class BillingClickListener implements View.OnClickListener {
    /**
     * 0 selects the subscription purchase, 1 the one-time purchase, and any other value the exit
     * to MainActivity.
     */
    public final int variant;
    public final BillingActivity activity;

    public BillingClickListener(BillingActivity billingActivity, int i) {
        this.variant = i;
        this.activity = billingActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        BillingActivity billingActivity = this.activity;
        switch (i) {
            case 0: {
                FirebaseAnalytics firebaseAnalytics = billingActivity.analytics;
                AnalyticsHelper.logEvent(firebaseAnalytics, "e_monthly");
                // Any exception in this block, such as an empty offer list or a failed launch, is
                // caught and dropped, so the button then does nothing visible.
                try {
                    // Until subscription details have been loaded into the activity, a click only
                    // logs the event.
                    if (billingActivity.subProductDetails != null) {
                        billingActivity.getSubBillingClient();
                        ProductDetails productDetails = billingActivity.subProductDetails;
                        List offers;
                        if (productDetails != null) {
                            offers = productDetails.getSubscriptionOfferDetails();
                        } else {
                            offers = null;
                        }
                        ProductDetails.SubscriptionOfferDetails subscriptionOffer;
                        String offerToken;
                        // Only the first subscription offer is used; an empty list makes get(0)
                        // throw, which ends in the catch below.
                        if (offers != null && (subscriptionOffer = (ProductDetails.SubscriptionOfferDetails) offers.get(0)) != null) {
                            offerToken = subscriptionOffer.getOfferToken();
                        } else {
                            offerToken = null;
                        }
                        billingActivity.offerTokenSub = String.valueOf(offerToken);
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        ProductDetails productDetails2 = billingActivity.subProductDetails;
                        paramsBuilder.setProductDetails(productDetails2);
                        // A one-time offer token, when present, is set here and then set again
                        // with the subscription token further down.
                        if (productDetails2.getOneTimePurchaseOfferDetails() != null) {
                            productDetails2.getOneTimePurchaseOfferDetails().getClass();
                            String oneTimeToken = productDetails2.getOneTimePurchaseOfferDetails().getOfferToken();
                            if (oneTimeToken != null) {
                                paramsBuilder.setOfferToken(oneTimeToken);
                            }
                        }
                        String offerTokenSub = billingActivity.offerTokenSub;
                        // An empty stored token raises this exception, which the surrounding catch
                        // absorbs, so no flow launches.
                        if (TextUtils.isEmpty(offerTokenSub)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        paramsBuilder.setOfferToken(offerTokenSub);
                        List productList = TimeOffsetFormatter.buildProductList(paramsBuilder.build());
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        // The list returned for the single params object is copied into a new
                        // ArrayList before being handed to the flow builder.
                        builder.setProductDetailsParamsList(new ArrayList<>(productList));
                        BillingFlowParams flowParams = builder.build();
                        billingActivity.getSubBillingClient().launchBillingFlow(billingActivity, flowParams);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 1: {
                FirebaseAnalytics firebaseAnalytics2 = billingActivity.analytics;
                AnalyticsHelper.logEvent(firebaseAnalytics2, "e_single_payment");
                try {
                    // As with the subscription, nothing launches until the one-time product
                    // details exist on the activity.
                    if (billingActivity.inAppProductDetails != null) {
                        billingActivity.getInAppBillingClient();
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
                        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        ProductDetails productDetails = billingActivity.inAppProductDetails;
                        paramsBuilder.setProductDetails(productDetails);
                        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                            productDetails.getOneTimePurchaseOfferDetails().getClass();
                            // A one-time product without an offer token still launches, with only
                            // its product details set.
                            String offerToken = productDetails.getOneTimePurchaseOfferDetails().getOfferToken();
                            if (offerToken != null) {
                                paramsBuilder.setOfferToken(offerToken);
                            }
                        }
                        BillingFlowParams.ProductDetailsParams productParams = paramsBuilder.build();
                        // The flow carries exactly one product, wrapped in a singleton list and
                        // copied into a mutable ArrayList.
                        List singletonList = Collections.singletonList(productParams);
                        builder.setProductDetailsParamsList(new ArrayList<>(singletonList));
                        BillingFlowParams flowParams = builder.build();
                        billingActivity.getInAppBillingClient().launchBillingFlow(billingActivity, flowParams);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                FirebaseAnalytics firebaseAnalytics3 = billingActivity.analytics;
                AnalyticsHelper.logEvent(firebaseAnalytics3, "e_continue_ads");
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so going back from MainActivity does not return here.
                billingActivity.startActivity(new Intent(billingActivity, MainActivity.class));
                billingActivity.finishAffinity();
                return;
            }
        }
    }
}
