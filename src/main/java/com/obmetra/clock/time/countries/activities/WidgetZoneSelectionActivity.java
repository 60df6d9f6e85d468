/*
 * Lets the user choose a time zone for one widget slot from a searchable list. onCreate binds the
 * layout by hand and reads the "zone", "zone_number", "id" and "dual" Intent extras. It shows
 * ZoneData's zone list in clStartSelection through a ZoneSelectionAdapter that reports taps to
 * onZoneSelected. zoneName therefore starts as the passed zone and changes with each tap, and
 * btnAdd and the search view get listeners built from this activity.
 */
package com.obmetra.clock.time.countries.activities;

import common.CountryRepository;
import common.QueryTextListener;
import common.WidgetZoneSelectionBinding;

import ui.WidgetClickListener;
import androidx.appcompat.app.AppCompatActivity;

import data.ZoneData;

import adapters.ZoneSelectionAdapter;

import listeners.ZoneSelectionListener;

import analytics.AnalyticsHelper;

import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;

import java.util.ArrayList;

public final class WidgetZoneSelectionActivity extends AppCompatActivity implements ZoneSelectionListener {
    public int zoneId;

    /**
     * These defaults match the fallbacks onCreate uses when extras are absent: zone_number 1 and
     * dual true, with zoneId's 0 matching the "id" fallback.
     */
    public String zoneName = "";
    public int zoneNumber = 1;
    public boolean dualZone = true;
    public WidgetZoneSelectionBinding binding;
    public ZoneSelectionAdapter zoneSelectionAdaptor;
    public CountryRepository countryRepository;
    /**
     * The field is static, so every instance of this activity shares it, and each onCreate
     * replaces it.
     */
    public static ArrayList allCountryList;

    public final WidgetZoneSelectionBinding getBinding() {
        return this.binding;
    }

    /** A tapped row's zone becomes the one btnAdd sends for this slot. */
    @Override
    public final void onZoneSelected(String zone) {
        this.zoneName = zone;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.widget_zone_selection, null, false);
        // Look up every required child view; the first missing one is reported by its resource name.
        int missingId = R.id.btnAdd;
        TextView btnAdd = (TextView) ViewBindings.findChildViewById(view, R.id.btnAdd);
        if (btnAdd != null) {
            missingId = R.id.clStartSelection;
            RecyclerView clStartSelection = (RecyclerView) ViewBindings.findChildViewById(view, R.id.clStartSelection);
            if (clStartSelection != null) {
                missingId = R.id.countryLayout;
                // countryLayout and searchViewLayout must exist for onCreate to continue, but
                // neither is kept in the binding.
                if ((CardView) ViewBindings.findChildViewById(view, R.id.countryLayout) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.searchView;
                    SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.searchView);
                    if (searchView != null) {
                        missingId = R.id.searchViewLayout;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.searchViewLayout) != null) {
                            this.binding = new WidgetZoneSelectionBinding(root, btnAdd, clStartSelection, searchView);
                            this.setContentView((ConstraintLayout) this.getBinding().root);
                            try {
                                // The returned value is discarded, and any exception is ignored.
                                AnalyticsHelper.getAnalytics();
                            } catch (Exception ignored) {
                            }
                            allCountryList = new ArrayList<>();
                            this.countryRepository = new CountryRepository(this);
                            // String.valueOf turns a missing "zone" extra into the text "null"
                            // rather than a null reference. Example: launched without "zone",
                            // zoneName stays "null" until a row is tapped.
                            this.zoneName = String.valueOf(this.getIntent().getStringExtra("zone"));
                            this.zoneNumber = this.getIntent().getIntExtra("zone_number", 1);
                            this.zoneId = this.getIntent().getIntExtra("id", 0);
                            this.dualZone = this.getIntent().getBooleanExtra("dual", true);
                            View foundSearchView = (SearchView) this.findViewById(R.id.searchView);
                            TextView searchField = (EditText) foundSearchView.findViewById(R.id.search_src_text);
                            searchField.setTextColor(this.getResources().getColor(R.color.color_000000));
                            searchField.setHintTextColor(this.getResources().getColor(R.color.color_000000));
                            // ZoneData's list is emptied before it is handed to the adapter. The
                            // rows come from ZoneData.getZoneList(), not from allCountryList.
                            ZoneData.getZoneList().clear();
                            ArrayList allCountries;
                            CountryRepository repository = this.countryRepository;
                            if (repository != null) {
                                allCountries = repository.getAllCountries();
                            } else {
                                allCountries = null;
                            }

                            allCountryList = allCountries;
                            ZoneData.getZoneList().size();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                            this.getBinding().clStartSelection.setLayoutManager(layoutManager);
                            ArrayList zones = ZoneData.getZoneList();
                            ZoneSelectionAdapter zoneAdapter = new ZoneSelectionAdapter();
                            zoneAdapter.items = zones;
                            zoneAdapter.activity = this;
                            zoneAdapter.code = 3212;
                            this.zoneSelectionAdaptor = zoneAdapter;
                            this.getBinding().clStartSelection.setAdapter(this.zoneSelectionAdaptor);
                            this.zoneSelectionAdaptor.refresh();
                            // This WidgetClickListener is built with 1, where WidgetClock passes 0
                            // for its btnAdd.
                            WidgetClickListener clickListener = new WidgetClickListener(1, this);
                            this.getBinding().btnAdd.setOnClickListener(clickListener);
                            QueryTextListener queryListener = new QueryTextListener(this);
                            this.getBinding().searchView.setOnQueryTextListener(queryListener);
                            return;
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
