package app.background;

import com.obmetra.clock.time.countries.activities.BillingActivity;

public final class BillingSetupListener implements h3.c_2 {

    public final int caseId;
    public final BillingActivity activity;

    public BillingSetupListener(BillingActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void a(h3.h_2 billingResult) {
        switch (caseId) {
            case 0: {
                g7.c_2.i(billingResult, "billingResult");
                if (billingResult.b == 0) {
                    int defaultFlag = BillingActivity.defaultFlag;

                    b3.d_2 protoBuilder = new b3.d_2((Object) null);
                    h3.q_2 productBuilder = new h3.q_2();
                    productBuilder.a = "remove_ads_in_app";
                    productBuilder.b = "inapp";
                    h3.r_2 productParam = productBuilder.a();
                    int listFlag = t6.j_2.C;
                    t6.x_2 productList = new t6.x_2(productParam);
                    protoBuilder.w(productList);
                    h3.s_2 queryParams = new h3.s_2(protoBuilder);
                    activity.getInAppBillingClient().d(queryParams, new BillingListener(activity));
                }
                break;
            }

            default:
                g7.c_2.i(billingResult, "billingResult");
                if (billingResult.b == 0) {
                    b3.d_2 protoBuilder = new b3.d_2((Object) null);
                    h3.q_2 productBuilder = new h3.q_2();
                    productBuilder.a = activity.subscriptionProductId;
                    productBuilder.b = "subs";
                    h3.r_2 productParam = productBuilder.a();
                    int listFlag = t6.j_2.C;
                    t6.x_2 productList = new t6.x_2(productParam);
                    protoBuilder.w(productList);
                    h3.s_2 queryParams = new h3.s_2(protoBuilder);
                    activity.getSubBillingClient().d(queryParams, new PurchaseHistoryListener(activity));
                }
                break;
        }
    }

    @Override
    public final void b() {

    }
}
