// Not part of Play Billing: the test-facing side of the Play Billing stand-in in this folder.
// The Play Store itself is not here, so its state lives in this registry, which starts empty
// (no products, no purchases: the app is unpaid). Only a test's own calls fill it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingStandIn {
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    private static final List<BillingClient> clients = new ArrayList<>();

    private BillingStandIn() {
    }

    /** Registers an in-app (one-time) product with its formatted price. */
    public static synchronized ProductDetails registerInAppProduct(String productId, String formattedPrice) {
        ProductDetails details = new ProductDetails(productId, BillingClient.ProductType.INAPP,
                new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, "offer-" + productId), null);
        products.add(details);
        return details;
    }

    /** Registers a subscription with one offer: its base plan, offer token and one pricing phase. */
    public static synchronized ProductDetails registerSubscription(String productId, String basePlanId,
                                                                   String offerToken, String formattedPrice) {
        ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(
                Collections.singletonList(new ProductDetails.PricingPhase(formattedPrice)));
        ProductDetails details = new ProductDetails(productId, BillingClient.ProductType.SUBS, null,
                Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(basePlanId, offerToken, phases)));
        products.add(details);
        return details;
    }

    /**
     * Makes an unacknowledged purchase of productId, PURCHASED or (paid later) PENDING, and hands it
     * (response OK) to the PurchasesUpdatedListener of every connected client, on the main thread.
     * Returns the purchase.
     */
    public static Purchase deliverPurchase(String productId, boolean pending) {
        Purchase purchase;
        List<BillingClient> targets;
        synchronized (BillingStandIn.class) {
            String token = "token-" + productId + "-" + (purchases.size() + 1);
            try {
                purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + token
                        + "\",\"purchaseState\":" + (pending ? 4 : 0) + ",\"acknowledged\":false}", "");
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
            purchases.add(purchase);
            targets = new ArrayList<>(clients);
        }
        List<Purchase> list = Collections.singletonList(purchase);
        for (BillingClient client : targets) {
            BillingClient.post(() -> client.getListener().onPurchasesUpdated(
                    BillingClient.result(BillingClient.BillingResponseCode.OK), new ArrayList<>(list)));
        }
        return purchase;
    }

    /** Forgets products, purchases and connected clients (statics outlive a Robolectric test). */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        clients.clear();
    }

    static synchronized void connected(BillingClient client) {
        if (!clients.contains(client)) {
            clients.add(client);
        }
    }

    static synchronized ProductDetails find(String productId, String productType) {
        for (ProductDetails details : products) {
            if (details.getProductId().equals(productId) && details.getProductType().equals(productType)) {
                return details;
            }
        }
        return null;
    }

    static synchronized Purchase findPurchase(String token) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(token)) {
                return purchase;
            }
        }
        return null;
    }
}
