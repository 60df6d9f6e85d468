/*
 * Holds the views of the remove-ads screen in final fields, so callers reach each view directly
 * instead of searching the layout. The root is the ScrollView that the layout starts with.
 */
package com.obmetra.clock.time.countries.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of activity_billing (the remove-ads screen). */
public final class ActivityBillingBinding {
    public final ScrollView root;
    public final ImageView backBtn;
    public final ImageView closeBtn;
    public final LinearLayout container;
    public final CardView inAppBtn;
    public final TextView inAppTv;
    public final CardView subscriptionBtn;
    public final TextView subscriptionTv;
    public final TextView title;
    public final TextView titleDiscription;
    public final ImageView topImageContainer;

    /**
     * After the root, the arguments come in alphabetical order of field name. Several share a type
     * (three ImageViews, four TextViews, two CardViews), so swapping two of them still compiles
     * and quietly wires the wrong view; keep this order when adding a view.
     */
    public ActivityBillingBinding(ScrollView root, ImageView backBtn, ImageView closeBtn,
            LinearLayout container, CardView inAppBtn, TextView inAppTv, CardView subscriptionBtn,
            TextView subscriptionTv, TextView title, TextView titleDiscription, ImageView topImageContainer) {
        this.root = root;
        this.backBtn = backBtn;
        this.closeBtn = closeBtn;
        this.container = container;
        this.inAppBtn = inAppBtn;
        this.inAppTv = inAppTv;
        this.subscriptionBtn = subscriptionBtn;
        this.subscriptionTv = subscriptionTv;
        this.title = title;
        this.titleDiscription = titleDiscription;
        this.topImageContainer = topImageContainer;
    }
}
