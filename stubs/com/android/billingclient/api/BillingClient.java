// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (not served here).
// It connects at once, knows only the products a test registered through BillingStandIn, answers
// every billing flow with USER_CANCELED and no purchase, and holds no purchase until a test's own
// BillingStandIn.deliverPurchase call makes one. Answers reach the listeners on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    PurchasesUpdatedListener getListener() {
        return listener;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        BillingStandIn.connected(this);
        post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = BillingStandIn.find(product.productId, product.productType);
            if (details != null) {
                found.add(details);
            }
        }
        post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /** The flow opens and the user leaves it: the listener hears USER_CANCELED with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    /**
     * This stub answers whether or not the client is connected, unlike Play Billing, which reports
     * SERVICE_DISCONNECTED until startConnection has succeeded.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        String token = params.getPurchaseToken();
        post(() -> {
            Purchase purchase = BillingStandIn.findPurchase(token);
            if (purchase == null) {
                responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
                return;
            }
            purchase.markAcknowledged();
            responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
        });
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private PendingPurchasesParams pendingPurchasesParams;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            this.pendingPurchasesParams = params;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (pendingPurchasesParams == null) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
