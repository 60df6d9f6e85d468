package common;

import androidx.appcompat.widget.SearchView;

import com.obmetra.clock.time.countries.activities.WidgetZoneSelectionActivity;

import java.util.ArrayList;
import java.util.Locale;

import model.TimeZoneItem;

/** Filters the widget-zone selection list by zone or country name as the query changes. */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final WidgetZoneSelectionActivity activity;

    public QueryTextListener(int tag, WidgetZoneSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String query = newText.toLowerCase(Locale.ROOT);
        ArrayList<TimeZoneItem> matches = new ArrayList<>();
        for (Object entry : WidgetZoneSelectionActivity.allCountryList) {
            TimeZoneItem item = (TimeZoneItem) entry;
            if (item.zoneName.toLowerCase(Locale.ROOT).contains(query)
                    || item.countryName.toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        this.activity.zoneSelectionAdaptor.items = matches;
        this.activity.zoneSelectionAdaptor.notifyDataSetChanged();
        return true;
    }
}
