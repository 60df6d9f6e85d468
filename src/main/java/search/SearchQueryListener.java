package search;

import androidx.appcompat.widget.SearchView;

import com.obmetra.clock.time.countries.activities.WidgetClock;

import java.util.ArrayList;
import java.util.Locale;

import adapters.AllWidgetCountryAdapter;
import model.TimeZoneItem;

/** Filters WidgetClock's all-countries card by zone or country name as the query changes. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final WidgetClock activity;

    public SearchQueryListener(int tag, WidgetClock activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String query = newText.toLowerCase(Locale.ROOT);
        AllWidgetCountryAdapter adapter = this.activity.allWidgetCountryAdaptor;
        adapter.filteredItems = new ArrayList<>();
        for (Object entry : this.activity.allCountryList) {
            TimeZoneItem item = (TimeZoneItem) entry;
            if (item.zoneName.toLowerCase(Locale.ROOT).contains(query)
                    || item.countryName.toLowerCase(Locale.ROOT).contains(query)) {
                adapter.filteredItems.add(item);
            }
        }
        adapter.items = adapter.filteredItems;
        adapter.notifyDataSetChanged();
        return true;
    }
}
