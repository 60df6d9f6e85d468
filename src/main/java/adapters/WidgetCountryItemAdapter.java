/*
 * Shows WidgetClock's chosen widget zones. Each row comes from widget_zone_clock_row, with the
 * zone name set by bindName and a TextClock set to that zone, so the clock keeps that zone's
 * current time.
 */
package adapters;

import android.widget.TextClock;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.WidgetClock;

import model.TimeZoneItem;
import recycler.ItemViewHolder;

/** The widget zones of WidgetClock: each row the zone and a clock in that zone. */
public final class WidgetCountryItemAdapter extends ZoneRowsAdapter {
    /**
     * Nothing in this class reads it.
     */
    public WidgetClock activity;

    public WidgetCountryItemAdapter() {
        super(R.layout.widget_zone_clock_row);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TimeZoneItem item = bindName(holder, position);
        ((TextClock) holder.itemView.findViewById(R.id.vcZone)).setTimeZone(item.zoneName);
    }
}
