/*
 * Reacts to the billing client finishing its connection by asking for the details of one product,
 * with caseId choosing which one. Case 0 queries the one-time ad-removal product through the
 * activity's in-app client. Any other value queries the activity's subscription product through
 * its subscription client. Each answer goes to a listener built on the same BillingActivity:
 * BillingListener for the one-time product and PurchaseHistoryListener for the subscription. The
 * activity's clients and subscriptionProductId must therefore be ready before the connection
 * starts, and nothing is queried when setup fails.
 */
package app.background;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.obmetra.clock.time.countries.activities.BillingActivity;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {

    /**
     * Chooses the query: 0 asks for the in-app product, every other value asks for the
     * subscription.
     */
    public final int caseId;
    public final BillingActivity activity;

    public BillingSetupListener(BillingActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        switch (caseId) {
            case 0: {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // Response code 0 is the billing library's OK code. On any other code nothing is
                // queried, so no product details arrive and the screen is never updated from this
                // connection.
                if (billingResult.getResponseCode() == 0) {
                    int defaultFlag = BillingActivity.defaultFlag;

                    QueryProductDetailsParams.Builder protoBuilder = QueryProductDetailsParams.newBuilder();
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    productBuilder.setProductId("remove_ads_in_app");
                    productBuilder.setProductType("inapp");
                    QueryProductDetailsParams.Product productParam = productBuilder.build();
                    // The query names exactly one product, so the response list holds at most that
                    // one entry.
                    List<QueryProductDetailsParams.Product> productList = Collections.singletonList(productParam);
                    protoBuilder.setProductList(productList);
                    QueryProductDetailsParams queryParams = protoBuilder.build();
                    activity.getInAppBillingClient().queryProductDetailsAsync(queryParams, new BillingListener(activity));
                }
                break;
            }

            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                if (billingResult.getResponseCode() == 0) {
                    QueryProductDetailsParams.Builder protoBuilder = QueryProductDetailsParams.newBuilder();
                    QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                    // The id is read when setup finishes, not when the listener is built, so the
                    // value on the activity at that moment is the one queried.
                    productBuilder.setProductId(activity.subscriptionProductId);
                    productBuilder.setProductType("subs");
                    QueryProductDetailsParams.Product productParam = productBuilder.build();
                    List<QueryProductDetailsParams.Product> productList = Collections.singletonList(productParam);
                    protoBuilder.setProductList(productList);
                    QueryProductDetailsParams queryParams = protoBuilder.build();
                    activity.getSubBillingClient().queryProductDetailsAsync(queryParams, new PurchaseHistoryListener(activity));
                }
                break;
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {

    }
}
