/*
 * Sets up a purchase screen. onCreate inflates the layout, checks that each required child view
 * exists and wraps them in a binding. It then reloads the stored purchase flag into
 * ApplicationClass and builds two Play Billing clients, each with its own purchase listener and
 * its own BillingSetupListener variant (0 or 1). The listeners and click handlers are created with
 * this activity, and the public client, product, purchase and token fields hold state they can
 * share. The two getters throw until onCreate has assigned their clients, so nothing may call them
 * before onCreate runs.
 */
package com.obmetra.clock.time.countries.activities;

import analytics.AnalyticsHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.obmetra.clock.time.countries.databinding.ActivityBillingBinding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import app.background.BillingClickListener;
import app.background.BillingListener;
import app.background.BillingSetupListener;
import app.background.PurchaseUpdateListener;

public final class BillingActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate, and purchase updates for this client go to subPurchaseListener.
     * Read it through getInAppBillingClient so that an early access fails loudly instead of
     * returning null.
     */
    public BillingClient inAppBillingClient;
    public Purchase inAppPurchase;
    public ProductDetails inAppProductDetails;
    public BillingClient subBillingClient;
    public final String subscriptionProductId = "remove_ads_subscription";
    public ProductDetails subProductDetails;
    public Purchase subPurchase;

    /**
     * These start as empty strings, not null, so code that reads them before any purchase gets a
     * non-null value.
     */
    public String pendingOrderId = "";
    public String pendingProductId = "";
    /**
     * Created with the activity when the activity is constructed, before onCreate. onCreate hands
     * it to subBillingClient as that client's purchase listener.
     */
    public final PurchaseUpdateListener inAppPurchaseListener = new PurchaseUpdateListener(this, 2);
    public String purchaseToken;
    public String offerTokenSub;
    /**
     * Also created with the activity. onCreate hands it to inAppBillingClient, so the listener's
     * name does not match the client it serves.
     */
    public final BillingListener subPurchaseListener = new BillingListener(this);
    
    public ActivityBillingBinding binding;
    public FirebaseAnalytics analytics;
    public static final int defaultFlag = 0;


    /**
     * Returns the client, or throws UninitializedPropertyAccessException naming
     * "billingClient_inapp" if onCreate has not yet built it. The trailing throw null is never
     * reached; it is there because the helper's declared return type is void, so the compiler
     * needs a terminating statement.
     */
    public final BillingClient getInAppBillingClient() {
        BillingClient billingClientWrapper = this.inAppBillingClient;
        if (billingClientWrapper != null) {
            return billingClientWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClient_inapp");
        throw null;
    }

    /**
     * Same guard as getInAppBillingClient, reporting "billingClient_sub" when the client is still
     * null.
     */
    public final BillingClient getSubBillingClient() {
        BillingClient billingClientWrapper = this.subBillingClient;
        if (billingClientWrapper != null) {
            return billingClientWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClient_sub");
        throw null;
    }

    /**
     * Throws if onCreate has not yet built the binding, or stopped early because a view was
     * missing.
     */
    public final ActivityBillingBinding getBinding() {
        ActivityBillingBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates with no parent and without attaching. The result is the ScrollView root that is
        // later passed to the binding and to setContentView.
        View viewInflate = getLayoutInflater().inflate(com.obmetra.clock.time.countries.R.layout.activity_billing, null, false);
        // Each required child view is looked up in turn; i holds the id reported if one is missing
        int i = com.obmetra.clock.time.countries.R.id.back_btn;
        ImageView backBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.back_btn);
        if (backBtn != null) {
            i = com.obmetra.clock.time.countries.R.id.close_btn;
            ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.close_btn);
            if (closeBtn != null) {
                i = com.obmetra.clock.time.countries.R.id.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.container);
                if (container != null) {
                    i = com.obmetra.clock.time.countries.R.id.in_app_btn;
                    CardView inAppBtn = (CardView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.in_app_btn);
                    if (inAppBtn != null) {
                        i = com.obmetra.clock.time.countries.R.id.in_app_tv;
                        TextView inAppTv = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.in_app_tv);
                        if (inAppTv != null) {
                            i = com.obmetra.clock.time.countries.R.id.subscription_btn;
                            CardView subscriptionBtn = (CardView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.subscription_btn);
                            if (subscriptionBtn != null) {
                                i = com.obmetra.clock.time.countries.R.id.subscription_tv;
                                TextView subscriptionTv = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.subscription_tv);
                                if (subscriptionTv != null) {
                                    i = com.obmetra.clock.time.countries.R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.title);
                                    if (title != null) {
                                        i = com.obmetra.clock.time.countries.R.id.title_discription;
                                        TextView titleDiscription = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.title_discription);
                                        if (titleDiscription != null) {
                                            i = com.obmetra.clock.time.countries.R.id.top_image_container;
                                            ImageView topImageContainer = (ImageView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.top_image_container);
                                            if (topImageContainer != null) {
                                                // Reached only after all ten child views were found.
                                                // Any null lookup falls out of the nested ifs to the
                                                // exception at the end of the method.
                                                this.binding = new ActivityBillingBinding((ScrollView) viewInflate, backBtn, closeBtn, container, inAppBtn, inAppTv, subscriptionBtn, subscriptionTv, title, titleDiscription, topImageContainer);
                                                setContentView(getBinding().root);
                                                // An analytics failure is swallowed, so analytics
                                                // may stay null and must be null-checked wherever it
                                                // is used.
                                                try {
                                                    this.analytics = AnalyticsHelper.getInstance();
                                                }catch (Exception e){

                                                }

                                                // Mode 0 is Context.MODE_PRIVATE. The file name and
                                                // key must match whatever code writes the flag, or
                                                // the reload below always yields false.
                                                SharedPreferences sharedPreferences = getSharedPreferences("removeAdsPref", 0);
                                                // Captures the in-memory flag as it was before the
                                                // reload below overwrites it.
                                                boolean zIsPurchased =  ApplicationClass.isPurchased;
                                                Intrinsics.checkNotNull(sharedPreferences);
                                                // Replaces the shared static flag with the stored
                                                // value, defaulting to false when the key has never
                                                // been written.
                                                ApplicationClass.isPurchased = sharedPreferences.getBoolean("isPurchased", false);

                                                // Client for one-time purchases
                                                PendingPurchasesParams.Builder builder = PendingPurchasesParams.newBuilder();
                                                // Allows one-time purchases that are still pending
                                                // to be delivered to the listener instead of being
                                                // rejected.
                                                builder.enableOneTimeProducts();
                                                BillingListener billingListener = this.subPurchaseListener;
                                                // The field is final and initialised at
                                                // construction, so this check cannot fail here. It
                                                // only restates the billing builder's own
                                                // requirement.
                                                if (billingListener == null) {
                                                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                                                }
                                                // Built with the activity as its context, unlike the
                                                // second client, which uses the application context.
                                                this.inAppBillingClient = BillingClient.newBuilder(this).setListener(billingListener).enablePendingPurchases(builder.build()).build();

                                                // startConnection is asynchronous. Variant 0 of
                                                // BillingSetupListener gets the setup result later
                                                // on a callback, so product queries cannot run
                                                // directly after this line.
                                                getInAppBillingClient().startConnection(new BillingSetupListener(this, 0));

                                                // Client for subscriptions
                                                Context applicationContext = getApplicationContext();
                                                // The second client enables pending one-time
                                                // products exactly like the first, not a
                                                // subscription-specific option.
                                                PendingPurchasesParams.Builder builder2 = PendingPurchasesParams.newBuilder();
                                                builder2.enableOneTimeProducts();
                                                if (applicationContext == null) {
                                                    throw new IllegalArgumentException("Please provide a valid Context.");
                                                }
                                                PurchaseUpdateListener purchaseUpdateListener = this.inAppPurchaseListener;
                                                if (purchaseUpdateListener == null) {
                                                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                                                }
                                                this.subBillingClient = BillingClient.newBuilder(applicationContext).setListener(purchaseUpdateListener).enablePendingPurchases(builder2.build()).build();

                                                // Variant 1 tells the shared BillingSetupListener
                                                // type that this connection belongs to the second
                                                // client.
                                                getSubBillingClient().startConnection(new BillingSetupListener(this, 1));

                                                // The three buttons share one listener type, and the
                                                // integer (0, 1 or 2) selects which action runs.
                                                getBinding().subscriptionBtn.setOnClickListener(new BillingClickListener(this, 0));
                                                getBinding().inAppBtn.setOnClickListener(new BillingClickListener(this, 1));
                                                getBinding().closeBtn.setOnClickListener(new BillingClickListener(this, 2));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found. For example, if close_btn is
        // missing, getResourceName gives "com.obmetra.clock.time.countries:id/close_btn" and the
        // message names it.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
