/*
 * Four-clock widget provider built like the two-clock one. onUpdate and the UPDATE_WIDGET
 * broadcast both run updateWidget, which wires one selection-screen click intent per clock and
 * draws the device zone, London, Paris and New York. It then applies the picks stored per widget
 * and slot in the "widget_zones" preferences. Picks live in preferences because the instance
 * fields only carry one broadcast's values into updateWidget.
 */
package com.obmetra.clock.time.countries.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.WidgetZoneSelectionActivity;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class FourZoneWidgetProvider extends AppWidgetProvider {

    public String zone = "Europe/London";
    public int zoneNumber ;
    public int widgetId;

    /**
     * Each update fills all four slots: the device zone, then London, Paris and New York, with the
     * stored picks over them, since updateAppWidget replaces the whole RemoteViews. zoneNumber 1 to
     * 4 first stores the zone field as that slot's pick.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int zoneNumber){

        Intent intent ;
        Intent intent5 ;
        Intent intent10 ;
        Intent intent15 ;

        // Shared by all switch cases; each case assigns it before reading it.
        String currentZone = null;

        RemoteViews fourWidget = new RemoteViews(context.getPackageName(), R.layout.layout_four_zone_widget);
        widgetId = appWidgetId;

        // Slots 1 and 2 send London as the starting zone, slot 3 Paris and slot 4 New York, all
        // with "dual" set to false where the two-clock widget sends true.
        intent = new Intent(context, WidgetZoneSelectionActivity.class);
        intent.putExtra("zone", "Europe/London");
        intent.putExtra("zone_number", 1);
        intent.putExtra("id",widgetId);
        intent.putExtra("dual",false);

        // Each slot of each widget needs its own request code. PendingIntents that differ only in extras
        // count as the same one, so equal codes would make cells open with the last slot's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + 1, intent, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        // Request codes run from 10 * id + 1 to 10 * id + 4, for example 51 to 54 for widget 5;
        // since slots stop at 4, codes of different widgets never coincide.
        fourWidget.setOnClickPendingIntent(R.id.clFourWidget, pendingIntent);

        intent5 = new Intent(context, WidgetZoneSelectionActivity.class);
        intent5.putExtra("zone", "Europe/London");
        intent5.putExtra("zone_number", 2);
        intent5.putExtra("id",widgetId);
        intent5.putExtra("dual",false);

        pendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + 2, intent5, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        fourWidget.setOnClickPendingIntent(R.id.clFourWidget2, pendingIntent);

        intent10 = new Intent(context, WidgetZoneSelectionActivity.class);
        intent10.putExtra("zone", "Europe/Paris");
        intent10.putExtra("zone_number", 3);
        intent10.putExtra("id",widgetId);
        intent10.putExtra("dual",false);

        pendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + 3, intent10, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        fourWidget.setOnClickPendingIntent(R.id.clFourWidget3, pendingIntent);

        intent15 = new Intent(context, WidgetZoneSelectionActivity.class);
        intent15.putExtra("zone", "America/New_York");
        intent15.putExtra("zone_number", 4);
        intent15.putExtra("id",widgetId);
        intent15.putExtra("dual",false);

        pendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + 4, intent15, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        fourWidget.setOnClickPendingIntent(R.id.clFourWidget4, pendingIntent);

        SharedPreferences picks = context.getSharedPreferences("widget_zones", Context.MODE_PRIVATE);
        // Written before the loop so the pass for that slot reads it back; apply makes the value
        // visible in memory at once. A zoneNumber of 0 writes nothing.
        if (zoneNumber > 0) picks.edit().putString(appWidgetId + "_" + zoneNumber, zone).apply();
        for (int slot = 0; slot <= 4; slot++) {
            // Pass 0 draws the defaults; passes 1 to 4 put each slot's stored pick over them.
            zone = slot == 0 ? "Europe/London" : picks.getString(appWidgetId + "_" + slot, null);
            // Without a stored pick the slot keeps its pass 0 default.
            if (zone == null) {
                continue;
            }
            switch (slot){
                // Pass 0 always sets all four clocks, so a widget with no picks shows the device
                // zone, London, Paris and New York.
                case 0:
                    currentZone = TimeZone.getDefault().getID();
                    String substring = currentZone.substring(TimeZone.getDefault().getID().lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    fourWidget.setTextViewText(R.id.tvZoneName1, substring);
                    fourWidget.setString(R.id.vcZone1, "setTimeZone",TimeZone.getDefault().getID());
                    fourWidget.setString(R.id.vcZone11, "setTimeZone",TimeZone.getDefault().getID());

                    // Default labels are literal, so New York shows with a space, while a picked
                    // "America/New_York" is cut to "New_York".
                    fourWidget.setTextViewText(R.id.tvZoneName2, "London");
                    fourWidget.setString(R.id.vcZone2, "setTimeZone","Europe/London");
                    fourWidget.setString(R.id.vcZone12, "setTimeZone","Europe/London");

                    fourWidget.setTextViewText(R.id.tvZoneName3, "Paris");
                    fourWidget.setString(R.id.vcZone3, "setTimeZone","Europe/Paris");
                    fourWidget.setString(R.id.vcZone13, "setTimeZone","Europe/Paris");

                    fourWidget.setTextViewText(R.id.tvZoneName4, "New York");
                    fourWidget.setString(R.id.vcZone4, "setTimeZone","America/New_York");
                    fourWidget.setString(R.id.vcZone14, "setTimeZone","America/New_York");
                    break;
                case 1:
                    currentZone = zone;
                    // The label keeps what follows the last "/": "Asia/Tokyo" stored under "5_1"
                    // gives "Tokyo", and an id without "/" is shown whole.
                    substring = currentZone.substring(zone.lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    fourWidget.setTextViewText(R.id.tvZoneName1, substring);
                    fourWidget.setString(R.id.vcZone1, "setTimeZone",zone);
                    fourWidget.setString(R.id.vcZone11, "setTimeZone",zone);
                    break;

                case 2:
                    currentZone = zone;
                    substring = currentZone.substring(zone.lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    fourWidget.setTextViewText(R.id.tvZoneName2, substring);
                    fourWidget.setString(R.id.vcZone2, "setTimeZone",zone);
                    fourWidget.setString(R.id.vcZone12, "setTimeZone",zone);
                    break;

                case 3:
                    currentZone = zone;
                    substring = currentZone.substring(zone.lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    fourWidget.setTextViewText(R.id.tvZoneName3, substring);
                    fourWidget.setString(R.id.vcZone3, "setTimeZone", zone);
                    fourWidget.setString(R.id.vcZone13, "setTimeZone", zone);
                    break;

                // Works like cases 1 to 3 on the fourth clock; as the last case it needs no break
                // to leave the switch.
                case 4:
                    currentZone = zone;
                    substring = currentZone.substring(zone.lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    fourWidget.setTextViewText(R.id.tvZoneName4, substring);
                    fourWidget.setString(R.id.vcZone4, "setTimeZone",zone);
                    fourWidget.setString(R.id.vcZone14, "setTimeZone",zone);
            }
        }
        // One push after all passes, so the host gets one complete view per update.
        appWidgetManager.updateAppWidget(appWidgetId, fourWidget);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");

        for (int appWidgetId : appWidgetIds) {
            // Argument 0 means no pick is stored, only a redraw from the saved picks.
            updateWidget(context, appWidgetManager, appWidgetId,0);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive keeps the standard widget broadcasts routed to onUpdate and the other
        // callbacks.
        super.onReceive(context, intent);

        AppWidgetManager appWidgetManager1 ;
        Intrinsics.checkNotNull(intent);
        if (Intrinsics.areEqual(intent.getAction(), "com.obmetra.clock.time.countries.UPDATE_WIDGET")) {


            // A missing "zone" extra becomes the text "null" through String.valueOf; "zone_number"
            // defaults to 1 and "id" to 0.
            zone = String.valueOf(intent.getStringExtra("zone"));
            zoneNumber = intent.getIntExtra("zone_number", 1);
            widgetId = intent.getIntExtra("id", 0);

            appWidgetManager1 = AppWidgetManager.getInstance(context);

            int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, FourZoneWidgetProvider.class));
            for (int appWidgetId : ids) {
                // The pick applies only if this provider owns the id; otherwise nothing is stored
                // or drawn.
                if (widgetId == appWidgetId){
                    Intrinsics.checkNotNull(appWidgetManager1);
                    updateWidget(context, appWidgetManager1, appWidgetId, zoneNumber);
                }
            }
        }
    }
}
