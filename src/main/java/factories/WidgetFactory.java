/*
 * Supplies the list widget's rows: onDataSetChanged reloads the widget zones from
 * CountryRepository into zones, and getCount and getViewAt read that list, so there are no rows
 * until the first reload.
 */
package factories;

import android.content.Context;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.obmetra.clock.time.countries.R;

import java.util.ArrayList;

import common.CountryRepository;
import model.TimeZoneItem;

/** The rows of ListWidgetService: one per widget zone, its name and a clock in that zone. */
public final class WidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    /**
     * Starts empty and is replaced, not edited, on each reload.
     */
    public ArrayList<TimeZoneItem> zones = new ArrayList<>();

    public WidgetFactory(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        this.zones = new CountryRepository(this.context).getWidgetTimeZones();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return this.zones.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        String zone = this.zones.get(position).zoneName;
        RemoteViews row = new RemoteViews(this.context.getPackageName(), R.layout.widget_zone_clock_row);
        // Shows the part after the last slash: "Asia/Tokyo" gives "Tokyo"; with no slash,
        // lastIndexOf is -1 and the whole id is shown.
        row.setTextViewText(R.id.tvZoneName, zone.substring(zone.lastIndexOf("/") + 1));
        // Calls setTimeZone on the vcZone view with the full zone id, so that clock shows the
        // zone's time.
        row.setString(R.id.vcZone, "setTimeZone", zone);
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Null lets the widget host use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
