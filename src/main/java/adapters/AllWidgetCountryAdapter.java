/*
 * Lists every zone in WidgetClock's all-countries card, each row showing the zone name through
 * ZoneRowsAdapter.bindName and the country name. A tap on a zone not yet saved stores it in the
 * repository, appends it to the activity's widget zone list and redraws that list. Every tap then
 * closes the card through onBackPressed.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.WidgetClock;

import java.util.ArrayList;

import model.TimeZoneItem;
import recycler.ItemViewHolder;

/**
 * The all-countries card of WidgetClock. items is what the rows show; filteredItems holds the
 * search's matches. A tap adds the zone to the widget zones and slides the card out.
 */
public final class AllWidgetCountryAdapter extends ZoneRowsAdapter {
    public ArrayList<TimeZoneItem> filteredItems = new ArrayList<>();

    public AllWidgetCountryAdapter() {
        super(R.layout.widget_zone_row);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TimeZoneItem item = bindName(holder, position);
        ((TextView) holder.itemView.findViewById(R.id.tvCountryName)).setText(item.countryName);
        holder.itemView.setOnClickListener(view -> {
            WidgetClock activity = (WidgetClock) view.getContext();
            // A zone already among the widget zones is not listed twice.
            if (!item.saved) {
                activity.countryRepository.addWidgetTimeZone(item);
                activity.widgetTimeZoneList.add(item);
                // The widget zones card is redrawn so the new row shows at once, and its noData
                // placeholder is hidden because that list now holds at least one zone.
                activity.widgetCountryItemAdaptor.refresh();
                activity.getBinding().noData.setVisibility(View.GONE);
            }
            // This runs outside the if, so a tap on an already saved zone still closes the card.
            activity.onBackPressed();
        });
    }
}
