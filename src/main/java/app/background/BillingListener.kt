package app.background

import com.android.billingclient.api.Purchase
import com.obmetra.clock.time.countries.activities.BillingActivity
import h3.h_2
import h3.m_2
import h3.n_2
import h3.p_2

class BillingListener(private val activity: BillingActivity) : p_2,
    n_2 {
    override fun a(
        billingResult: h_2,
        productDetailsList: ArrayList<Any?>,
    ) {
        // Only the first product is kept; an empty list leaves inAppProductDetails unchanged.
        if (productDetailsList.isNotEmpty()) {
            var details: m_2 = productDetailsList[0] as m_2
            activity.inAppProductDetails = details
            activity.runOnUiThread(BillingUpdateRunnable(activity, 3))
        }
    }

    override fun b(billingResult: h_2, purchases: MutableList<Any?>?) {
        if (billingResult.b != 0) {
            return
        }
        if (purchases == null) {
            return
        }
        // Each purchase overwrites inAppPurchase, so the last one remains; the UI update is posted
        // only for those whose a() is 1.
        for (purchase in purchases as MutableList<Purchase>) {
            activity.inAppPurchase = purchase
            if (purchase.a() == 1) {
                activity.runOnUiThread(BillingUpdateRunnable(activity, 0))
            }
        }
    }
}
