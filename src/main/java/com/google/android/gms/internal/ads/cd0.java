package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_clock (the world clock screen), fields in the order of its views.
 */
public final class cd0 {
    public final ConstraintLayout a;
    /** all_countries_rv */
    public final RecyclerView b;
    /** all_countries_rv_container */
    public final CardView c;
    /** countryFlag */
    public final TextView d;
    /** countryName */
    public final TextView e;
    /** dateTV */
    public final TextView f;
    /** detail_rv */
    public final RecyclerView g;
    /** detail_rv_Container */
    public final CardView h;
    /** fab_add_btn */
    public final ImageView i;
    /** main_date_time_container */
    public final ConstraintLayout j;
    /** more_option_btn */
    public final ImageView k;
    /** searchView */
    public final SearchView l;
    /** selected_item_rv */
    public final RecyclerView m;
    /** text */
    public final TextView n;
    /** timeTV */
    public final TextView o;
    /** top_bar */
    public final RelativeLayout p;
    /** view */
    public final View q;

    public cd0(ConstraintLayout a, RecyclerView b, CardView c, TextView d, TextView e, TextView f, RecyclerView g,
            CardView h, ImageView i, ConstraintLayout j, ImageView k, SearchView l, RecyclerView m, TextView n,
            TextView o, RelativeLayout p, View q) {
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
