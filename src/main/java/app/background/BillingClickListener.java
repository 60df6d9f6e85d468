package app.background;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.AnalyticsEvents;
import com.google.android.gms.internal.measurement.ProductParamsBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.activities.MainActivity;

import java.util.ArrayList;
import java.util.List;

import billing.BillingFlowBuilder;
import billing.BillingFlowParams;
import billing.ExtraParams;
import billing.ProductDetailsHolder;
import billing.ProductParams;
import billing.SubscriptionOffer;
import collections.SingletonList;
import util.TimeOffsetFormatter;

/**
 * Variant 0 buys the monthly subscription and 1 the single payment. Any other value continues with
 * ads to MainActivity.
 */
public final class BillingClickListener implements View.OnClickListener {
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
                FirebaseAnalytics firebaseAnalytics = billingActivity.firebaseAnalytics;
                AnalyticsEvents.logEvent(firebaseAnalytics, "e_monthly");
                try {
                    // Nothing happens until product details have loaded. Any exception while
                    // building or launching the flow is swallowed, so a click can end silently.
                    if (billingActivity.subProductDetails != null) {
                        billingActivity.getSubBillingClient();
                        ProductDetailsHolder productDetails = billingActivity.subProductDetails;
                        List offers;
                        if (productDetails != null) {
                            offers = productDetails.subscriptionOfferDetails;
                        } else {
                            offers = null;
                        }
                        SubscriptionOffer subscriptionOffer;
                        String offerToken;
                        // Only the first subscription offer is used. An empty offer list throws
                        // here and ends in the catch below.
                        if (offers != null && (subscriptionOffer = (SubscriptionOffer) offers.get(0)) != null) {
                            offerToken = subscriptionOffer.offerToken;
                        } else {
                            offerToken = null;
                        }
                        // String.valueOf turns a missing token into the text "null", which is not
                        // empty and passes the check below.
                        billingActivity.offerTokenSub = String.valueOf(offerToken);
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
                        ProductDetailsHolder productDetails2 = billingActivity.subProductDetails;
                        paramsBuilder.productDetails = productDetails2;
                        if (productDetails2.getOneTimeOffer() != null) {
                            productDetails2.getOneTimeOffer().getClass();
                            String oneTimeToken = productDetails2.getOneTimeOffer().offerToken;
                            if (oneTimeToken != null) {
                                paramsBuilder.offerToken = oneTimeToken;
                            }
                        }
                        String offerTokenSub = billingActivity.offerTokenSub;
                        if (TextUtils.isEmpty(offerTokenSub)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        // The subscription offer token replaces any one-time offer token set just
                        // above.
                        paramsBuilder.offerToken = offerTokenSub;
                        List productList = TimeOffsetFormatter.buildProductList(paramsBuilder.build());
                        BillingFlowBuilder builder = new BillingFlowBuilder();
                        ExtraParams extraParams = new ExtraParams();
                        extraParams.personalized = true;
                        builder.extraParams = extraParams;
                        // The product list is copied into a new ArrayList before the flow params
                        // are built.
                        builder.productList = new ArrayList<>(productList);
                        BillingFlowParams flowParams = builder.build();
                        billingActivity.getSubBillingClient().launchBillingFlow(billingActivity, flowParams);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 1: {
                FirebaseAnalytics firebaseAnalytics2 = billingActivity.firebaseAnalytics;
                AnalyticsEvents.logEvent(firebaseAnalytics2, "e_single_payment");
                try {
                    // Same guard as the monthly case: no details means no flow, and exceptions are
                    // swallowed.
                    if (billingActivity.inAppProductDetails != null) {
                        billingActivity.getInAppBillingClient();
                        BillingFlowBuilder builder = new BillingFlowBuilder();
                        ExtraParams extraParams = new ExtraParams();
                        extraParams.personalized = true;
                        builder.extraParams = extraParams;
                        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder();
                        ProductDetailsHolder productDetails = billingActivity.inAppProductDetails;
                        paramsBuilder.productDetails = productDetails;
                        // The one-time offer token is set only when present; otherwise the builder
                        // keeps whatever token it started with.
                        if (productDetails.getOneTimeOffer() != null) {
                            productDetails.getOneTimeOffer().getClass();
                            String offerToken = productDetails.getOneTimeOffer().offerToken;
                            if (offerToken != null) {
                                paramsBuilder.offerToken = offerToken;
                            }
                        }
                        ProductParams productParams = paramsBuilder.build();
                        SingletonList singletonList = new SingletonList(productParams);
                        builder.productList = new ArrayList<>(singletonList);
                        BillingFlowParams flowParams = builder.build();
                        billingActivity.getInAppBillingClient().launchBillingFlow(billingActivity, flowParams);
                    }
                } catch (Exception unused) {
                }
                return;
            }
            default: {
                FirebaseAnalytics firebaseAnalytics3 = billingActivity.firebaseAnalytics;
                AnalyticsEvents.logEvent(firebaseAnalytics3, "e_continue_ads");
                billingActivity.startActivity(new Intent(billingActivity, MainActivity.class));
                // finishAffinity closes this activity and those below it in the task, so back does
                // not return to billing.
                billingActivity.finishAffinity();
                return;
            }
        }
    }
}
