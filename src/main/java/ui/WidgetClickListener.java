/*
 * The type chosen at construction also decides what activity is: any type other than 0 is cast to
 * WidgetZoneSelectionActivity, so pairing a type with the wrong screen throws ClassCastException
 * on the first click.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.obmetra.clock.time.countries.activities.WidgetClock;
import com.obmetra.clock.time.countries.activities.WidgetZoneSelectionActivity;
import com.obmetra.clock.time.countries.widgets.DualZoneWidgetProvider;
import com.obmetra.clock.time.countries.widgets.FourZoneWidgetProvider;

/**
 * The btnAdd clicks of the widget screens. Type 0 (WidgetClock) opens the all-countries card;
 * type 1 (WidgetZoneSelectionActivity) sends the chosen zone for its slot to the dual or the
 * four-zone widget and closes the screen.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final int type;
    public final Object activity;

    public WidgetClickListener(int type, Object activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((WidgetClock) this.activity).getBinding().countryLayout.setVisibility(View.VISIBLE);
                return;
            default:
                WidgetZoneSelectionActivity selection = (WidgetZoneSelectionActivity) this.activity;
                Intent intent = new Intent("com.obmetra.clock.time.countries.UPDATE_WIDGET");
                // setClass makes the broadcast explicit, so only the chosen widget provider
                // receives it.
                intent.setClass(selection, selection.dualZone ? DualZoneWidgetProvider.class : FourZoneWidgetProvider.class);
                intent.putExtra("zone", selection.zoneName);
                intent.putExtra("zone_number", selection.zoneNumber);
                // The provider gets the zone id, its slot number and the id value under these
                // three keys; finish then closes the screen once the broadcast is queued.
                intent.putExtra("id", selection.zoneId);
                selection.sendBroadcast(intent);
                selection.finish();
        }
    }
}
