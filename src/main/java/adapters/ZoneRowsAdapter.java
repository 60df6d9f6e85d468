/*
 * Base of the widget screens' zone adapters. It holds the shared items list and inflates every row
 * from the layout a subclass passes to the constructor. It also sets the zone-name text through
 * bindName, which subclasses call first in their own onBindViewHolder before binding their other
 * views.
 */
package adapters;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;

import java.util.ArrayList;

import model.TimeZoneItem;
import recycler.CountryItemAdapter;
import recycler.ItemViewHolder;

/**
 * What the widget screens' zone lists share: the zones the rows show, each row inflated from one
 * layout with the zone's name in tvZoneName.
 */
public abstract class ZoneRowsAdapter extends CountryItemAdapter {
    /**
     * The list is public and mutable. getItemCount reads its size live, so after changing it call
     * refresh.
     */
    public ArrayList<TimeZoneItem> items = new ArrayList<>();
    private final int rowLayout;

    /**
     * The constructor is package-private, so only adapters in this package can extend this class.
     */
    ZoneRowsAdapter(int rowLayout) {
        this.rowLayout = rowLayout;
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
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.rowLayout, parent, false));
    }

    /** Shows the zone's name in the row and returns the zone. */
    TimeZoneItem bindName(ItemViewHolder holder, int position) {
        // position must lie within items, which holds when items is changed only together with
        // refresh.
        TimeZoneItem item = this.items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvZoneName)).setText(item.zoneName);
        return item;
    }
}
