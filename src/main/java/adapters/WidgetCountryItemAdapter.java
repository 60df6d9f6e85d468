package adapters;

import android.view.LayoutInflater;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.WidgetClock;

import java.util.ArrayList;

import model.TimeZoneItem;
import recycler.CountryItemAdapter;
import recycler.ItemViewHolder;

/** The widget zones of WidgetClock: each row the zone and a clock in that zone. */
public final class WidgetCountryItemAdapter extends CountryItemAdapter {
    public ArrayList<TimeZoneItem> items = new ArrayList<>();
    public WidgetClock activity;

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_zone_clock_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TimeZoneItem item = this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvZoneName)).setText(item.zoneName);
        ((TextClock) holder.itemView.findViewById(R.id.vcZone)).setTimeZone(item.zoneName);
    }
}
