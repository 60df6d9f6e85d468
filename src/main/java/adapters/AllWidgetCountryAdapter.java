package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.WidgetClock;

import java.util.ArrayList;

import model.TimeZoneItem;
import recycler.CountryItemAdapter;
import recycler.ItemViewHolder;

/**
 * The all-countries card of WidgetClock. items is what the rows show; filteredItems holds the
 * search's matches. A tap adds the zone to the widget zones and slides the card out.
 */
public final class AllWidgetCountryAdapter extends CountryItemAdapter {
    public ArrayList<TimeZoneItem> items = new ArrayList<>();
    public ArrayList<TimeZoneItem> filteredItems = new ArrayList<>();

    public AllWidgetCountryAdapter(int tag) {
    }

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
        holder.itemView.setOnClickListener(view -> {
            WidgetClock activity = (WidgetClock) view.getContext();
            // A zone already among the widget zones is not listed twice.
            if (!item.saved) {
                activity.countryRepository.addWidgetTimeZone(item);
                activity.widgetTimeZoneList.add(item);
                activity.widgetCountryItemAdaptor.refresh();
                activity.getBinding().noData.setVisibility(View.GONE);
            }
            activity.onBackPressed();
        });
    }
}
