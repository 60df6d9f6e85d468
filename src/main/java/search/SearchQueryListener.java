/*
 * Each keystroke rebuilds the adapter's list from the activity's full allCountryList, so deleting
 * characters widens the results again. Returning false on submit leaves submit to the SearchView's
 * own handling.
 */
package search;

import androidx.appcompat.widget.SearchView;

import com.obmetra.clock.time.countries.activities.WidgetClock;

import adapters.AllWidgetCountryAdapter;
import model.TimeZoneItem;

/** Filters WidgetClock's all-countries card by zone or country name as the query changes. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final WidgetClock activity;

    public SearchQueryListener(WidgetClock activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        AllWidgetCountryAdapter adapter = this.activity.allWidgetCountryAdaptor;
        adapter.filteredItems = TimeZoneItem.matching(this.activity.allCountryList, newText);
        // Both adapter lists point at the same new filtered list, which the adapter then redraws
        // in full.
        adapter.items = adapter.filteredItems;
        adapter.notifyDataSetChanged();
        // True marks the text change as handled.
        return true;
    }
}
