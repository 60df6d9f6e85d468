package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * View binding written positionally, shared by two screens: a is the root, b..k the looked-up
 * views in the order each caller passes them. Billing screen: b back_btn, c close_btn, d container,
 * e in_app_btn, f in_app_tv (single price), g subscription_btn, h subscription_tv (monthly price),
 * i title, j title_discription, k top_image_container.
 * Ring screen: b add_btn, c alarm_date, d alarm_time, e alarm_title, f am_pm_text, g animation_view,
 * h dismiss_alarm_btn, i dismiss_alarm_btn_container, j minus_btn, k snooze_btn.
 */
public final class a9_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;
    /** The billing screen's price texts, as its runnables read them: h and f. */
    public final View monthlyPriceView;
    public final View singlePriceView;

    public a9_2(View a, View b, View c, View d, View e, View f, View g, View h, View i, View j, View k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.monthlyPriceView = h;
        this.singlePriceView = f;
    }
}
