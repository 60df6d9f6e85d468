/*
 * Drives BillingActivity against BillingStandIn: the products and prices registered there fill the
 * two price labels. Purchases it delivers, or that are fed to the screen's listeners, decide
 * whether ads are removed. Ads count as removed when both the ApplicationClass.isPurchased flag
 * and the isPurchased key in removeAdsPref are true, so each case checks both. The store is reset
 * before every case, so registrations and purchases don't carry over.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsPurchaseTest {

    @Before
    public void emptyStore() {
        BillingStandIn.reset();
    }

    @Test
    public void pricesShowAndOnlyADeliveredPurchaseRemovesAds() {
        // A monthly-plan base plan at $1.99, whose price the subscription label shows below.
        BillingStandIn.registerSubscription("remove_ads_subscription", "monthly-plan", "sub-offer", "$1.99");
        BillingStandIn.registerInAppProduct("remove_ads_in_app", "$9.99");
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        // Idling lets the product queries finish and fill the labels.
        idle();

        assertEquals("Monthly Subscription of: $1.99",
                ((TextView) activity.findViewById(R.id.subscription_tv)).getText().toString());
        assertEquals("Single Payment of: $9.99",
                ((TextView) activity.findViewById(R.id.in_app_tv)).getText().toString());

        // Both flows open and end without a purchase: the app stays unpaid.
        activity.findViewById(R.id.subscription_btn).performClick();
        activity.findViewById(R.id.in_app_btn).performClick();
        idle();
        assertFalse(stored(activity));
        assertFalse(ApplicationClass.isPurchased);

        // false means not pending: the delivered in-app purchase is acknowledged and recorded.
        Purchase purchase = BillingStandIn.deliverPurchase("remove_ads_in_app", false);
        idle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(stored(activity));
        assertTrue(ApplicationClass.isPurchased);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean stored(BillingActivity activity) {
        return activity.getSharedPreferences("removeAdsPref", 0).getBoolean("isPurchased", false);
    }

    @Test
    public void subscriptionPriceShowsOnlyForTheMonthlyPlan() {
        // With only a yearly-plan base plan, the subscription label keeps its bare text without a
        // price, while the in-app price still shows.
        BillingStandIn.registerSubscription("remove_ads_subscription", "yearly-plan", "sub-offer", "$19.99");
        BillingStandIn.registerInAppProduct("remove_ads_in_app", "$9.99");
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        idle();
        assertEquals("Monthly Subscription", ((TextView) activity.findViewById(R.id.subscription_tv)).getText().toString());
        assertEquals("Single Payment of: $9.99", ((TextView) activity.findViewById(R.id.in_app_tv)).getText().toString());
    }

    @Test
    public void pendingPurchaseIsNotAcknowledgedAndRemovesNoAds() {
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        idle();
        // true marks the purchase pending, so it is neither acknowledged nor stored.
        Purchase purchase = BillingStandIn.deliverPurchase("remove_ads_subscription", true);
        idle();
        assertFalse(purchase.isAcknowledged());
        assertFalse(stored(activity));
        assertFalse(ApplicationClass.isPurchased);
    }

    @Test
    public void onlyAnAcknowledgedPurchaseReportedOkRemovesAds() throws Exception {
        // Owned in the store before the screen opens, so no client has heard of it yet.
        List<Purchase> owned = Collections.singletonList(BillingStandIn.deliverPurchase("remove_ads_subscription", false));
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        idle();
        // In the billing library, response code 0 is OK and 1 is USER_CANCELED. A cancelled result
        // changes nothing on either listener, whatever purchases it lists.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        BillingResult cancelled = BillingResult.newBuilder().setResponseCode(1).build();
        activity.subPurchaseListener.onPurchasesUpdated(cancelled, owned);
        activity.inAppPurchaseListener.onPurchasesUpdated(cancelled, owned);
        // A purchase the store doesn't know: its acknowledgement fails.
        activity.subPurchaseListener.onPurchasesUpdated(ok, Collections.singletonList(new Purchase(
                "{\"productId\":\"remove_ads_in_app\",\"purchaseToken\":\"forged\",\"acknowledged\":false}", "")));
        idle();
        // Neither the cancelled results nor the failed acknowledgement changed anything.
        assertFalse(owned.get(0).isAcknowledged());
        assertFalse(stored(activity));
        assertFalse(ApplicationClass.isPurchased);

        // The subscription reported OK to the subscription client (its listener is inAppPurchaseListener)
        // alone takes effect.
        activity.inAppPurchaseListener.onPurchasesUpdated(ok, owned);
        idle();
        // The OK result acknowledges the owned purchase, then stores it and sets the flag.
        assertTrue(owned.get(0).isAcknowledged());
        assertTrue(stored(activity));
        assertTrue(ApplicationClass.isPurchased);
    }
}
