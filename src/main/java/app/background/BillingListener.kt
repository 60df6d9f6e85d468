/*
 * Receives Play Billing callbacks for one BillingActivity and stores the product details and
 * purchases on that activity. It then posts BillingUpdateRunnable work through runOnUiThread, so
 * the screen is refreshed on the main thread.
 */
package app.background

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.obmetra.clock.time.countries.activities.BillingActivity

class BillingListener(private val activity: BillingActivity) : PurchasesUpdatedListener,
    ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>,
    ) {
        // An empty list leaves inAppProductDetails unchanged and posts nothing. Otherwise only the
        // first entry is kept, however long the list is.
        if (productDetailsList.isNotEmpty()) {
            var details: ProductDetails = productDetailsList[0]
            activity.inAppProductDetails = details
            activity.runOnUiThread(BillingUpdateRunnable(activity, 3))
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Code 0 is BillingResponseCode.OK. Any other result, such as a cancelled purchase flow,
        // returns without touching the activity.
        if (billingResult.responseCode != 0) {
            return
        }
        if (purchases == null) {
            return
        }
        // Each purchase overwrites inAppPurchase, so the last one remains; the UI update is posted
        // only for those whose purchaseState is 1 (PURCHASED).
        for (purchase in purchases) {
            activity.inAppPurchase = purchase
            if (purchase.purchaseState == 1) {
                activity.runOnUiThread(BillingUpdateRunnable(activity, 0))
            }
        }
    }
}
