/*
 * Shows the time zones saved for the clock widget beside a searchable list of all countries.
 * onCreate binds the layout by hand and loads both lists from CountryRepository. All countries go
 * into clStartSelection through AllWidgetCountryAdapter. Through setupWidgetList, the saved widget
 * zones go into selectionBox through WidgetCountryItemAdapter. noData is shown only when the
 * widget list is empty, and btnAdd and the search view get listeners built from this activity.
 * Back either animates the country card away or finishes the activity.
 */
package com.obmetra.clock.time.countries.activities;

import common.CountryRepository;
import common.PreferenceHelper;

import ui.WidgetClickListener;
import androidx.appcompat.app.AppCompatActivity;
import ui.SlideOutListener;

import adapters.AllWidgetCountryAdapter;
import adapters.WidgetCountryItemAdapter;

import analytics.AnalyticsHelper;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.R;

import java.util.ArrayList;

import recycler.SelectionHelper;

import search.SearchQueryListener;

import views.WidgetClockBinding;

public final class WidgetClock extends AppCompatActivity {
    /**
     * Loaded in onCreate and played by onBackPressed, which attaches a new SlideOutListener to it
     * on each press while the card is visible.
     */
    public Animation slideOutAnimation;
    public WidgetClockBinding binding;
    public PreferenceHelper helper;

    /**
     * Raw lists: widgetTimeZoneList holds what getWidgetTimeZones returned and backs selectionBox,
     * while allCountryList holds getAllCountries and backs clStartSelection.
     */
    public ArrayList widgetTimeZoneList;
    public AllWidgetCountryAdapter allWidgetCountryAdaptor;
    public WidgetCountryItemAdapter widgetCountryItemAdaptor;
    public FirebaseAnalytics analytics;
    public CountryRepository countryRepository;
    public ArrayList allCountryList;
    public static final int DEFAULT_INDEX = 0;

    public final WidgetClockBinding getBinding() {
        return this.binding;
    }

    /**
     * Rebuilds selectionBox from the repository's widget time zones. The adapter receives its
     * items and this activity by direct field assignment. If countryRepository is null, both
     * widgetTimeZoneList and the adapter's items become null.
     */
    public final void setupWidgetList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.getBinding().selectionBox.setLayoutManager(layoutManager);
        CountryRepository repository = this.countryRepository;
        ArrayList timeZones;
        if (repository != null) {
            timeZones = repository.getWidgetTimeZones();
        } else {
            timeZones = null;
        }

        this.widgetTimeZoneList = timeZones;
        WidgetCountryItemAdapter itemAdapter = new WidgetCountryItemAdapter();
        itemAdapter.items = timeZones;
        itemAdapter.activity = this;
        this.widgetCountryItemAdaptor = itemAdapter;
        // addItemDecoration appends rather than replaces, so each call of this method stacks one
        // more SelectionHelper on selectionBox.
        SelectionHelper selectionHelper = new SelectionHelper(this);
        this.getBinding().selectionBox.addItemDecoration(selectionHelper);
        this.getBinding().selectionBox.setAdapter(this.widgetCountryItemAdaptor);
        this.widgetCountryItemAdaptor.refresh();
        // noData is hidden here whatever the list holds. onCreate checks emptiness again after
        // calling this method and may show noData once more.
        this.getBinding().noData.setVisibility(View.GONE);
        this.getBinding().selectionBox.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.widget_clock, null, false);
        // Look up every required child view; the first missing one is reported by its resource name.
        int missingId = R.id.btnAdd;
        TextView btnAdd = (TextView) ViewBindings.findChildViewById(view, R.id.btnAdd);
        if (btnAdd != null) {
            missingId = R.id.clStartSelection;
            RecyclerView clStartSelection = (RecyclerView) ViewBindings.findChildViewById(view, R.id.clStartSelection);
            if (clStartSelection != null) {
                missingId = R.id.countryLayout;
                CardView countryLayout = (CardView) ViewBindings.findChildViewById(view, R.id.countryLayout);
                if (countryLayout != null) {
                    missingId = R.id.ivView1;
                    // ivView1 and searchViewLayout must exist for onCreate to continue, but
                    // neither is stored in the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.ivView1) != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        missingId = R.id.noData;
                        ConstraintLayout noData = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.noData);
                        if (noData != null) {
                            missingId = R.id.searchView;
                            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                            if (searchView != null) {
                                missingId = R.id.searchViewLayout;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchViewLayout) != null) {
                                    missingId = R.id.selectionBox;
                                    RecyclerView selectionBox = (RecyclerView) ViewBindings.findChildViewById(view, R.id.selectionBox);
                                    if (selectionBox != null) {
                                        // The binding is filled field by field, and its root is
                                        // the inflated view itself.
                                        WidgetClockBinding widgetClockBinding = new WidgetClockBinding();
                                        widgetClockBinding.root = root;
                                        widgetClockBinding.btnAdd = btnAdd;
                                        widgetClockBinding.clStartSelection = clStartSelection;
                                        widgetClockBinding.countryLayout = countryLayout;
                                        widgetClockBinding.noData = noData;
                                        widgetClockBinding.searchView = searchView;
                                        widgetClockBinding.selectionBox = selectionBox;
                                        this.binding = widgetClockBinding;
                                        this.setContentView((ConstraintLayout) this.getBinding().root);

                                        // Any exception from AnalyticsHelper.getAnalytics is
                                        // swallowed, which leaves analytics null.
                                        try {
                                            this.analytics = AnalyticsHelper.getAnalytics();
                                        } catch (Exception ignored) {
                                        }

                                        this.helper = new PreferenceHelper(this);
                                        this.widgetTimeZoneList = new ArrayList<>();
                                        this.allCountryList = new ArrayList<>();
                                        this.countryRepository = new CountryRepository(this);
                                        // The animation is loaded here so that onBackPressed has
                                        // it ready on the first Back press.
                                        this.slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
                                        View foundSearchView = (SearchView) this.findViewById(R.id.searchView);
                                        // search_src_text is the EditText inside the AppCompat
                                        // SearchView. Its text and hint colors are both set from
                                        // R.color.color_000000.
                                        TextView searchField = (EditText) foundSearchView.findViewById(R.id.search_src_text);
                                        searchField.setTextColor(this.getResources().getColor(R.color.color_000000));
                                        searchField.setHintTextColor(this.getResources().getColor(R.color.color_000000));
                                        this.allCountryList.clear();
                                        CountryRepository repository = this.countryRepository;
                                        ArrayList countries;
                                        if (repository != null) {
                                            countries = repository.getAllCountries();
                                        } else {
                                            countries = null;
                                        }

                                        this.allCountryList = countries;
                                        countries.size();
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                        this.getBinding().clStartSelection.setLayoutManager(layoutManager);
                                        // The full country list backs clStartSelection, and
                                        // filteredItems starts as a new, empty list.
                                        AllWidgetCountryAdapter countryAdapter = new AllWidgetCountryAdapter();
                                        countryAdapter.items = this.allCountryList;
                                        countryAdapter.filteredItems = new ArrayList<>();
                                        this.allWidgetCountryAdaptor = countryAdapter;
                                        this.getBinding().clStartSelection.setAdapter(this.allWidgetCountryAdaptor);
                                        this.allWidgetCountryAdaptor.refresh();
                                        // setupWidgetList must run before the emptiness check,
                                        // because it fills widgetTimeZoneList and always hides
                                        // noData.
                                        this.setupWidgetList();
                                        // btnAdd's WidgetClickListener is built with 0 here,
                                        // whereas WidgetZoneSelectionActivity builds its own with
                                        // 1.
                                        WidgetClickListener clickListener = new WidgetClickListener(0, this);
                                        this.getBinding().btnAdd.setOnClickListener(clickListener);
                                        // Example: three saved widget zones leave noData hidden,
                                        // while zero saved zones show it.
                                        if (this.widgetTimeZoneList.isEmpty()) {
                                            this.getBinding().noData.setVisibility(View.VISIBLE);
                                        } else {
                                            this.getBinding().noData.setVisibility(View.GONE);
                                        }

                                        // Search text changes go to a SearchQueryListener that
                                        // holds this activity.
                                        SearchQueryListener queryListener = new SearchQueryListener(this);
                                        this.getBinding().searchView.setOnQueryTextListener(queryListener);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // While the country card is open, Back plays the slide-out animation instead of leaving
        // the screen.
        if (this.getBinding().countryLayout.getVisibility() == View.VISIBLE) {
            // The listener is set after startAnimation, and setAnimationListener replaces any
            // earlier one, so each press installs a fresh SlideOutListener. clStartSelection jumps
            // back to its first row at once, without waiting for the animation to end.
            this.getBinding().countryLayout.startAnimation(this.slideOutAnimation);
            Animation listener = this.slideOutAnimation;
            if (listener != null) {
                listener.setAnimationListener((Animation.AnimationListener) (new SlideOutListener(this)));
            }

            this.getBinding().clStartSelection.scrollToPosition(0);
        } else {
            // When the card is not visible, Back simply finishes this activity.
            this.finish();
        }
    }
}
