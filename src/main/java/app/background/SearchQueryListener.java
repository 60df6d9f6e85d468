/*
 * Filters ClockActivity's all-countries list as the user types in the search view or submits it.
 * The full list and the query go to TimeZoneItem.matching, and its result replaces the adapter's
 * cities.
 */
package app.background;

import androidx.appcompat.widget.SearchView;

import com.obmetra.clock.time.countries.activities.ClockActivity;

import model.TimeZoneItem;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int type;
    public final ClockActivity activity;

    public SearchQueryListener(ClockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        filter(query);
        // After filtering, false lets the search view carry out its default submit handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        filter(newText);
        return false;
    }

    /**
     * Shows the cities whose zone or country name contains the query, ignoring case; an empty
     * query shows every city again.
     */
    private void filter(String query) {
        // Each call starts again from the full list, so deleting characters widens the results
        // again.
        this.activity.allCountryAdapter.setCities(TimeZoneItem.matching(this.activity.getAllCountryList(), query));
    }
}
