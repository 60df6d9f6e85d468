/*
 * Receives the subscription product details queried by BillingSetupListener and stores the first
 * product on the BillingActivity. It then asks the UI thread to refresh the activity through
 * BillingUpdateRunnable with code 2.
 */
package app.background;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.obmetra.clock.time.countries.activities.BillingActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryListener implements ProductDetailsResponseListener {

    public final BillingActivity activity;

    public PurchaseHistoryListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        int defaultFlag = BillingActivity.defaultFlag;
        BillingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only the list is checked, not the response code; an empty list leaves subProductDetails
        // unchanged and posts nothing.
        if (!list.isEmpty()) {
            activity.subProductDetails = list.get(0);
            // The field is set before the refresh is posted, so the runnable sees the new details.
            // runOnUiThread is used because billing callbacks may arrive off the main thread.
            activity.runOnUiThread(new BillingUpdateRunnable(activity, 2));
        }
    }
}
