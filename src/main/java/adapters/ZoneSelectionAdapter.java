package adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;

import java.util.ArrayList;

import listeners.ZoneSelectionListener;
import model.TimeZoneItem;
import recycler.CountryItemAdapter;
import recycler.ItemViewHolder;

/**
 * The zones of the widget-zone selection screen. A tap marks the row (code holds the marked
 * position) and tells the listener the row's zone.
 */
public final class ZoneSelectionAdapter extends CountryItemAdapter {
    public ArrayList<TimeZoneItem> items = new ArrayList<>();
    public ZoneSelectionListener activity;
    public int code;

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_zone_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TimeZoneItem item = this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvZoneName)).setText(item.zoneName);
        ((TextView) holder.itemView.findViewById(R.id.tvCountryName)).setText(item.countryName);
        holder.itemView.setBackgroundResource(position == this.code ? R.color.widget_zone_selected : 0);
        holder.itemView.setOnClickListener(view -> {
            this.code = position;
            this.activity.onZoneSelected(item.zoneName);
            notifyDataSetChanged();
        });
    }
}
