/*
 * Collects the world clock screen's views in one object that is built once with every view. Screen
 * code reads its final fields instead of searching the layout. A ConstraintLayout is the root, and
 * each of the three RecyclerViews has its own field.
 */
package com.obmetra.clock.time.countries.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_clock (the world clock screen). */
public final class ActivityClockBinding {
    public final ConstraintLayout root;
    public final RecyclerView allCountriesRv;
    public final CardView allCountriesRvContainer;
    public final TextView countryFlag;
    public final TextView countryName;
    public final TextView dateTV;
    public final RecyclerView detailRv;
    public final CardView detailRvContainer;
    public final ImageView fabAddBtn;
    public final ConstraintLayout mainDateTimeContainer;
    public final ImageView moreOptionBtn;
    /**
     * This is the appcompat SearchView, not android.widget.SearchView, so query listeners must
     * implement the appcompat interface.
     */
    public final SearchView searchView;
    public final RecyclerView selectedItemRv;
    public final TextView text;
    public final TextView timeTV;
    public final RelativeLayout topBar;
    /**
     * Typed only as View, so only View methods can be called through it without a cast.
     */
    public final View view;

    /**
     * After the root, the arguments come in alphabetical order of field name. Some types repeat:
     * three RecyclerViews, five TextViews, two CardViews, two ImageViews, and a second
     * ConstraintLayout besides the root. A swapped pair of the same type compiles without notice,
     * so keep this order when adding a view.
     */
    public ActivityClockBinding(ConstraintLayout root, RecyclerView allCountriesRv,
            CardView allCountriesRvContainer, TextView countryFlag, TextView countryName, TextView dateTV,
            RecyclerView detailRv, CardView detailRvContainer, ImageView fabAddBtn,
            ConstraintLayout mainDateTimeContainer, ImageView moreOptionBtn, SearchView searchView,
            RecyclerView selectedItemRv, TextView text, TextView timeTV, RelativeLayout topBar, View view) {
        this.root = root;
        this.allCountriesRv = allCountriesRv;
        this.allCountriesRvContainer = allCountriesRvContainer;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.dateTV = dateTV;
        this.detailRv = detailRv;
        this.detailRvContainer = detailRvContainer;
        this.fabAddBtn = fabAddBtn;
        this.mainDateTimeContainer = mainDateTimeContainer;
        this.moreOptionBtn = moreOptionBtn;
        this.searchView = searchView;
        this.selectedItemRv = selectedItemRv;
        this.text = text;
        this.timeTV = timeTV;
        this.topBar = topBar;
        this.view = view;
    }
}
