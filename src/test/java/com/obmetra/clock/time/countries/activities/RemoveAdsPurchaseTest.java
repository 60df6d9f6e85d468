package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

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
        BillingStandIn.registerSubscription("remove_ads_subscription", "monthly-plan", "sub-offer", "$1.99");
        BillingStandIn.registerInAppProduct("remove_ads_in_app", "$9.99");
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Monthly Subscription of: $1.99",
                ((TextView) activity.findViewById(R.id.subscription_tv)).getText().toString());
        assertEquals("Single Payment of: $9.99",
                ((TextView) activity.findViewById(R.id.in_app_tv)).getText().toString());

        // Both flows open and end without a purchase: the app stays unpaid.
        activity.findViewById(R.id.subscription_btn).performClick();
        activity.findViewById(R.id.in_app_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = activity.getSharedPreferences("removeAdsPref", 0);
        assertFalse(prefs.getBoolean("isPurchased", false));
        assertFalse(ApplicationClass.isPurchased);

        Purchase purchase = BillingStandIn.deliverPurchase("remove_ads_in_app");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(prefs.getBoolean("isPurchased", false));
        assertTrue(ApplicationClass.isPurchased);
    }
}
