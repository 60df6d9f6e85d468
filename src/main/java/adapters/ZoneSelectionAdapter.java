/*
 * Shows the zones to pick from for a widget, with zone and country names. Each bind compares the
 * row's position with code to choose the widget_zone_selected background. A tap stores its
 * position in code, hands the zone name to the listener kept in activity, then rebinds all rows so
 * the old mark clears.
 */
package adapters;

import android.widget.TextView;

import com.obmetra.clock.time.countries.R;

import listeners.ZoneSelectionListener;
import model.TimeZoneItem;
import recycler.ItemViewHolder;

/**
 * The zones of the widget-zone selection screen. A tap marks the row (code holds the marked
 * position) and tells the listener the row's zone.
 */
public final class ZoneSelectionAdapter extends ZoneRowsAdapter {
    public ZoneSelectionListener activity;
    /**
     * An int field starts at 0, so the first row is marked before any tap.
     */
    public int code;

    public ZoneSelectionAdapter() {
        super(R.layout.widget_zone_row);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TimeZoneItem item = bindName(holder, position);
        ((TextView) holder.itemView.findViewById(R.id.tvCountryName)).setText(item.countryName);
        holder.itemView.setBackgroundResource(position == this.code ? R.color.widget_zone_selected : 0);
        holder.itemView.setOnClickListener(view -> {
            this.code = position;
            this.activity.onZoneSelected(item.zoneName);
            // Every row is rebound, because the previously marked row also has to lose its
            // background.
            notifyDataSetChanged();
        });
    }
}
