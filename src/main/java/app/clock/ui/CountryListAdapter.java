/*
 * Lists cities to choose from, each row showing a zone name, a country name and an add button
 * whose icon becomes a check when that zone is among the items the database helper returns as
 * selected. setCities copies a new list in and redraws every row. onCreateViewHolder inflates a
 * row, confirms each child view it needs is present and stores the parent's context in ctx.
 * onBindViewHolder relies on that ctx to open an AppContextHolder and load the icon. A tap on the
 * add button goes to a CityToggleListener built from the match flag, this adapter, the position
 * and the holder.
 */
package app.clock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import layouts.CountryListItemBinding;

import com.obmetra.clock.time.countries.R;

import androidx.core.content.ContextCompat;
import data.AppContextHolder;
import model.TimeZoneItem;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Iterator;

import recycler.ItemViewHolder;
import recycler.CountryItemAdapter;

public final class CountryListAdapter extends CountryItemAdapter {
    public Context ctx;
    public AppContextHolder dbHelper;
    public ArrayList<TimeZoneItem> cities = new ArrayList<>();
    public ArrayList<TimeZoneItem> savedCities = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.cities.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, -1, so ids do not tell rows apart.
        return (long) -1;
    }

    @Override
    public void reset() {
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        CityViewHolder holder = (CityViewHolder) viewHolder;
        // The icon below is only ever switched to the check and never back, so a reused holder
        // could carry a check into another city's row; turning off recycling gives each bind a
        // fresh holder.
        holder.setIsRecyclable(false);
        // Starts false and turns true only when the row's zone matches a saved item; the click
        // listener receives this same flag object.
        Ref.BooleanRef mutableFlag = new Ref.BooleanRef();
        // A new helper is opened on every bind and the selected items are read again, so each row
        // reflects the database as it is at bind time.
        this.dbHelper = new AppContextHolder(this.ctx);
        this.savedCities.clear();
        AppContextHolder cityDatabase = this.dbHelper;
        ArrayList<TimeZoneItem> saved = null;
        if (cityDatabase != null) {
            saved = cityDatabase.getSelectedItems();
        }
        // The list returned by the helper replaces savedCities outright; the clear above empties
        // the previous list first.
        this.savedCities = saved;
        Iterator<TimeZoneItem> it = saved.iterator();
        // A city that is already saved shows the check icon
        while (it.hasNext()) {
            // Matching is by exact zoneName equality, so a saved item and a row with the same zone
            // string count as the same city whatever their other fields hold.
            if (it.next().zoneName.equals(this.cities.get(position).zoneName)) {
                mutableFlag.element = true;
                holder.binding.addButton.setImageDrawable(
                        ContextCompat.getDrawable(this.ctx, R.drawable.ic_baseline_check_circle_24));
            }
        }
        holder.binding.cityName.setText(this.cities.get(position).zoneName);
        holder.binding.countryName.setText(this.cities.get(position).countryName);
        ImageView imageView = (ImageView) holder.binding.addButton;
        imageView.setOnClickListener(new CityToggleListener(mutableFlag, this, position, holder));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(
        RecyclerView parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_list_item_layout, parent, false);
        // viewId always holds the id currently being looked up, so the exception at the end names
        // the first child that was not found.
        int viewId = R.id.add_btn;
        ImageView addBtn = (ImageView) ViewBindings.findChildViewById(itemView, R.id.add_btn);
        if (addBtn != null) {
            viewId = R.id.cityName;
            TextView cityName = (TextView) ViewBindings.findChildViewById(itemView, R.id.cityName);
            if (cityName != null) {
                viewId = R.id.countryName;
                TextView countryName = (TextView) ViewBindings.findChildViewById(itemView, R.id.countryName);
                if (countryName != null) {
                    viewId = R.id.text_container;
                    LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.text_container);
                    if (textContainer != null) {
                        CountryListItemBinding rowBinding = new CountryListItemBinding((ConstraintLayout) itemView, addBtn, cityName, countryName, textContainer);
                        Context context = parent.getContext();
                        // Kept for onBindViewHolder, which uses it for the drawable lookup and to
                        // open the database helper.
                        this.ctx = context;
                        ConstraintLayout constraintLayout = (ConstraintLayout) rowBinding.root;
                        CityViewHolder cityViewHolder = new CityViewHolder(constraintLayout);
                        cityViewHolder.binding = rowBinding;
                        return cityViewHolder;
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the failing id into
        // its resource name for the message.
        String prefix = "Missing required view with ID: ";
        throw new NullPointerException(prefix.concat(itemView.getResources().getResourceName(viewId)));
    }

    /**
     * Copies the elements into a new list, so adding to or removing from the caller's list later
     * does not change the rows; the items themselves are shared, not copied.
     */
    public final void setCities(ArrayList<TimeZoneItem> cities) {
        this.cities = new ArrayList<>();
        for (TimeZoneItem timeZoneItem : cities) {
            this.cities.add(timeZoneItem);
        }
        notifyDataSetChanged();
    }
}
