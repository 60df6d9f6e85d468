/*
 * Serves two different lists, chosen by which constructor runs. The lap list (viewType 0) keeps
 * lap numbers as strings in arrayList and the matching lap times in extra. The saved-city list
 * (viewType 1) keeps TimeZoneItem rows in arrayList and the ClockListener in extra. Each
 * overridden method switches on viewType to inflate or bind either the lap layout or the city
 * layout. City rows format each zone's current time when they bind, so refreshItems must be called
 * again for the shown clocks to advance.
 */
package app.clock.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LapItemBinding;

import com.obmetra.clock.time.countries.R;

import util.TimeOffsetFormatter;
import listener.ClockListener;
import model.TimeZoneItem;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import layouts.SelectedCountryItemBinding;

import recycler.ItemViewHolder;
import recycler.CountryItemAdapter;

public final class TimeListAdapter extends CountryItemAdapter {
    /**
     * Raw list whose element type depends on viewType: String lap numbers in lap mode,
     * TimeZoneItem in city mode.
     */
    public final ArrayList arrayList;
    public final int viewType;
    /**
     * Either the ArrayList of lap times or the ClockListener, depending on the constructor; code
     * casts it only in the matching branch.
     */
    public final Object extra;

    public TimeListAdapter(ArrayList<TimeZoneItem> arrayList, ClockListener rvInterface) {
        // 1 selects the city layout; any value other than 0 would take the default branches as
        // well.
        this.viewType = 1;
        this.arrayList = arrayList;
        this.extra = rvInterface;
    }

    @Override
    public int getItemCount() {
        // Both branches count arrayList only; in lap mode extra must have at least as many
        // entries, or binding a later row throws IndexOutOfBoundsException.
        switch (this.viewType) {
            case 0:
                return this.arrayList.size();
            default:
                return this.arrayList.size();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                LapItemBinding lapItemBinding = ((LapViewHolder) holder).binding;
                // A lap number "3" is shown as "#  3", with two spaces after the hash.
                lapItemBinding.counterText.setText("#  " + (String) this.arrayList.get(position));
                // The lap time at the same index as the number, so the two lists must stay in
                // step.
                lapItemBinding.lapTimeText.setText((CharSequence) ((ArrayList) this.extra).get(position));
                break;
            default:
                SelectedCountryItemBinding selectedCountryItemBinding = ((SelectedCountryViewHolder) holder).binding;
                selectedCountryItemBinding.cityName.setText(((TimeZoneItem) this.arrayList.get(position)).zoneName);
                TextView textView = (TextView) selectedCountryItemBinding.currentTime;
                // The zone name doubles as the TimeZone id for formatting the clock below.
                String zoneName = ((TimeZoneItem) this.arrayList.get(position)).zoneName;
                Date time = Calendar.getInstance().getTime();
                // hh is the 12-hour clock with the AM/PM marker added, e.g. "02:05:09 PM". The
                // default locale decides the marker text.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aaa");
                // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so such
                // a row shows GMT time rather than failing.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(zoneName));
                textView.setText(simpleDateFormat.format(time));
                // The view named countryFlag is filled with the item's offset as
                // TimeOffsetFormatter renders it.
                selectedCountryItemBinding.countryFlag.setText(TimeOffsetFormatter.format(((TimeZoneItem) this.arrayList.get(position)).offset));
                selectedCountryItemBinding.countryName.setText(((TimeZoneItem) this.arrayList.get(position)).countryName);
                ConstraintLayout constraintLayout = (ConstraintLayout) selectedCountryItemBinding.root;
                // The whole row is clickable; the listener gets this adapter, the row position and
                // 1, while TimezoneDetailAdapter uses the same listener class with 2 for its
                // delete button.
                constraintLayout.setOnClickListener(new ItemClickListener(this, position, 1));
                break;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        switch (this.viewType) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.laps_item_layout, parent, false);
                // viewId tracks the id being looked up so the exception names the first missing
                // child.
                int viewId = R.id.counter_tv;
                TextView counterTv = (TextView) ViewBindings.findChildViewById(itemView, R.id.counter_tv);
                if (counterTv != null) {
                    viewId = R.id.lap_time_tv;
                    TextView lapTimeTv = (TextView) ViewBindings.findChildViewById(itemView, R.id.lap_time_tv);
                    if (lapTimeTv != null) {
                        LapItemBinding lapItemBinding = new LapItemBinding((ConstraintLayout) itemView, counterTv, lapTimeTv);
                        ConstraintLayout constraintLayout = (ConstraintLayout) lapItemBinding.root;
                        LapViewHolder lapViewHolder = new LapViewHolder(constraintLayout);
                        lapViewHolder.binding = lapItemBinding;
                        return lapViewHolder;
                    }
                }
                String prefix = "Missing required view with ID: ";
                // Lap mode always returns or throws here, so control never falls into the default
                // branch.
                throw new NullPointerException(prefix.concat(itemView.getResources().getResourceName(viewId)));
            default:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_country_item_layout, parent, false);
                // Same step-by-step lookup for the city layout; viewId2 ends up naming the first
                // missing of its five children.
                int viewId2 = R.id.cityName;
                TextView cityName = (TextView) ViewBindings.findChildViewById(itemView2, R.id.cityName);
                if (cityName != null) {
                    viewId2 = R.id.countryFlag;
                    TextView countryFlag = (TextView) ViewBindings.findChildViewById(itemView2, R.id.countryFlag);
                    if (countryFlag != null) {
                        viewId2 = R.id.countryName;
                        TextView countryName = (TextView) ViewBindings.findChildViewById(itemView2, R.id.countryName);
                        if (countryName != null) {
                            viewId2 = R.id.current_time_tv;
                            TextView currentTimeTv = (TextView) ViewBindings.findChildViewById(itemView2, R.id.current_time_tv);
                            if (currentTimeTv != null) {
                                viewId2 = R.id.text_container;
                                LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(itemView2, R.id.text_container);
                                if (textContainer != null) {
                                    SelectedCountryItemBinding selectedCountryItemBinding = new SelectedCountryItemBinding((ConstraintLayout) itemView2, cityName, countryFlag, countryName, currentTimeTv, textContainer);
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) selectedCountryItemBinding.root;
                                    SelectedCountryViewHolder selectedCountryViewHolder = new SelectedCountryViewHolder(constraintLayout2);
                                    selectedCountryViewHolder.binding = selectedCountryItemBinding;
                                    return selectedCountryViewHolder;
                                }
                            }
                        }
                    }
                }
                String prefix2 = "Missing required view with ID: ";
                throw new NullPointerException(prefix2.concat(itemView2.getResources().getResourceName(viewId2)));
        }
    }

    /**
     * Rebinds every row, so the saved cities' times move on.
     */
    public final void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * Lap mode: arrayList holds the lap numbers and arrayList2 the lap times, matched by index.
     */
    public TimeListAdapter(ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        this.viewType = 0;
        this.arrayList = arrayList;
        this.extra = arrayList2;
    }
}
