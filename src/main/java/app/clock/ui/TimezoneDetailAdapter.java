/*
 * Shows saved zones as detail cards, each with the zone name, its current time, its offset and a
 * long-form date, plus delete and cancel buttons. Time and date are formatted in the item's own
 * zone when a row binds. Delete clicks go to an ItemClickListener carrying the position and code
 * 2; cancel clicks go to a DetailCancelClickListener that receives only the adapter. Each row
 * onCreateViewHolder builds also starts a TaskThread given 3 and this adapter, and stores the
 * parent's context. refreshTimes writes each zone's formatted time into its item's currentTime
 * field.
 */
package app.clock.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.ClockActivity;

import data.AppContextHolder;
import util.TimeOffsetFormatter;
import listener.ClockListener;
import model.TimeZoneItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import layouts.TimezoneDetailItemBinding;

import app.ping.TaskThread;

import recycler.ItemViewHolder;
import recycler.CountryItemAdapter;

public final class TimezoneDetailAdapter extends CountryItemAdapter {
    public ArrayList<TimeZoneItem> zones;
    public ClockListener listener;
    public ClockActivity activity;
    public AppContextHolder dbHelper;
    /**
     * Set from the parent view each time onCreateViewHolder builds a row.
     */
    public Context context;

    public TimezoneDetailAdapter(ArrayList<TimeZoneItem> zones, ClockListener listener, ClockActivity activity) {
        this.zones = zones;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.zones.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TimezoneDetailItemBinding timezoneDetailItemBinding = ((TimezoneDetailViewHolder) holder).binding;
        // The zone name is shown in the view named countryName.
        timezoneDetailItemBinding.countryName.setText(this.zones.get(position).zoneName);
        TextView textView = (TextView) timezoneDetailItemBinding.timeText;
        String zoneName = this.zones.get(position).zoneName;
        Date time = Calendar.getInstance().getTime();
        // Gives e.g. "02:05:09 PM": a 12-hour clock plus the AM/PM marker, in the row's zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aaa");
        // An unrecognised zone id makes TimeZone.getTimeZone return GMT, so the row then shows GMT
        // time.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(zoneName));
        textView.setText(simpleDateFormat.format(time));
        // The view named countryFlag gets the item's offset as TimeOffsetFormatter renders it.
        timezoneDetailItemBinding.countryFlag.setText(TimeOffsetFormatter.format(this.zones.get(position).offset));
        Date time2 = Calendar.getInstance().getTime();
        // Full day name, a comma, two-digit day of month and the short stand-alone month name, in
        // the default locale.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE, dd LLL");
        simpleDateFormat2.setTimeZone(TimeZone.getTimeZone(this.zones.get(position).zoneName));
        timezoneDetailItemBinding.dateText.setText(simpleDateFormat2.format(time2));
        RelativeLayout relativeLayout = (RelativeLayout) timezoneDetailItemBinding.deleteBtn;
        // The listener gets this adapter, the row position and 2; TimeListAdapter passes 1 to the
        // same class.
        relativeLayout.setOnClickListener(new ItemClickListener(this, position, 2));
        RelativeLayout relativeLayout2 = (RelativeLayout) timezoneDetailItemBinding.cancelBtn;
        // Cancel is not tied to a position; its listener is given only this adapter.
        relativeLayout2.setOnClickListener(new DetailCancelClickListener(this));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.timezone_detail_item_layout, parent, false);
        // viewId always holds the id being looked up, so the exception below names the first of
        // the six children that is missing.
        int viewId = R.id.cancel_btn;
        RelativeLayout cancelBtn = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.cancel_btn);
        if (cancelBtn != null) {
            viewId = R.id.countryFlag;
            TextView countryFlag = (TextView) ViewBindings.findChildViewById(itemView, R.id.countryFlag);
            if (countryFlag != null) {
                viewId = R.id.countryName;
                TextView countryName = (TextView) ViewBindings.findChildViewById(itemView, R.id.countryName);
                if (countryName != null) {
                    viewId = R.id.dateTV;
                    TextView dateTV = (TextView) ViewBindings.findChildViewById(itemView, R.id.dateTV);
                    if (dateTV != null) {
                        viewId = R.id.delete_btn;
                        RelativeLayout deleteBtn = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.delete_btn);
                        if (deleteBtn != null) {
                            viewId = R.id.timeTV;
                            TextView timeTV = (TextView) ViewBindings.findChildViewById(itemView, R.id.timeTV);
                            if (timeTV != null) {
                                TimezoneDetailItemBinding timezoneDetailItemBinding = new TimezoneDetailItemBinding((RelativeLayout) itemView, cancelBtn, countryFlag, countryName, dateTV, deleteBtn, timeTV);
                                // A new TaskThread is started for every row created here, given 3
                                // and this adapter.
                                new TaskThread(3, this).start();
                                Context context = parent.getContext();
                                this.context = context;
                                RelativeLayout relativeLayout3 = (RelativeLayout) timezoneDetailItemBinding.root;
                                TimezoneDetailViewHolder timezoneDetailViewHolder = new TimezoneDetailViewHolder(relativeLayout3);
                                timezoneDetailViewHolder.binding = timezoneDetailItemBinding;
                                return timezoneDetailViewHolder;
                            }
                        }
                    }
                }
            }
        }
        String prefix = "Missing required view with ID: ";
        // Reached when any of the six lookups above returns null.
        throw new NullPointerException(prefix.concat(itemView.getResources().getResourceName(viewId)));
    }

    // Stores the current time of every zone in its item
    public static final void refreshTimes(TimezoneDetailAdapter adapter) {
        // Uses the same "hh:mm:ss aaa" pattern as the rows, each item formatted in its own zone.
        ArrayList<TimeZoneItem> arrayList = adapter.zones;
        try {
            // The size is read once; if items are removed while the loop runs, get throws
            // IndexOutOfBoundsException, which the catch below swallows, leaving the remaining
            // items unchanged.
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                String zoneName = arrayList.get(index).zoneName;
                TimeZoneItem timeZoneItem = arrayList.get(index);
                // The clock is read afresh for each item, so items formatted later in the loop can
                // be a moment ahead.
                Date time = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aaa");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(zoneName));
                timeZoneItem.currentTime = simpleDateFormat.format(time);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }
}
