/*
 * Rebuilds the adapter's items from the full static country list on every query change, then
 * redraws the list.
 */
package common;

import androidx.appcompat.widget.SearchView;

import com.obmetra.clock.time.countries.activities.WidgetZoneSelectionActivity;

import model.TimeZoneItem;

/** Filters the widget-zone selection list by zone or country name as the query changes. */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final WidgetZoneSelectionActivity activity;

    public QueryTextListener(WidgetZoneSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves a submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering always starts from allCountryList rather than the current results, so deleting
        // characters widens the result again.
        this.activity.zoneSelectionAdaptor.items = TimeZoneItem.matching(WidgetZoneSelectionActivity.allCountryList, newText);
        this.activity.zoneSelectionAdaptor.notifyDataSetChanged();
        return true;
    }
}
