package app.background;

import com.obmetra.clock.time.countries.activities.BillingActivity;

import java.util.ArrayList;

public final class PurchaseHistoryListener implements h3.n_2 {

    public final BillingActivity activity;

    public PurchaseHistoryListener(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h3.h_2 billingResult, ArrayList list) {
        int defaultFlag = BillingActivity.defaultFlag;
        BillingActivity activity = this.activity;
        g7.c_2.i(activity, "this$0");
        g7.c_2.i(billingResult, "billingResult");
        if (!list.isEmpty()) {
            activity.subProductDetails = (h3.m_2) list.get(0);
            activity.runOnUiThread(new BillingUpdateRunnable(activity, 2));
        }
    }
}
