package app.background;

import androidx.appcompat.widget.SearchView;

import com.obmetra.clock.time.countries.activities.ClockActivity;

import java.util.ArrayList;
import java.util.Locale;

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
        String text = query.toLowerCase(Locale.ROOT);
        ArrayList<TimeZoneItem> filtered = new ArrayList<>();
        for (Object item : this.activity.getAllCountryList()) {
            TimeZoneItem timeZoneItem = (TimeZoneItem) item;
            if (timeZoneItem.zoneName.toLowerCase(Locale.ROOT).contains(text)
                    || timeZoneItem.countryName.toLowerCase(Locale.ROOT).contains(text)) {
                filtered.add(timeZoneItem);
            }
        }
        this.activity.allCountryAdapter.setCities(filtered);
    }
}
