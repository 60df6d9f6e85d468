/*
 * Two-clock home-screen widget provider. onUpdate and a custom UPDATE_WIDGET broadcast both lead
 * to updateWidget, which builds the layout and attaches one click intent per clock that opens
 * WidgetZoneSelectionActivity with the widget id and slot. It draws each clock from the defaults
 * plus any pick stored in the "widget_zones" preferences. Picks are kept per widget and slot under
 * keys such as "7_1", so they survive later plain updates.
 */
package com.obmetra.clock.time.countries.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.WidgetZoneSelectionActivity;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

/**
 * A new receiver instance handles each broadcast, so zone resets to "Europe/London" every time. A
 * plain onUpdate therefore puts the device zone in slot 1 and London in slot 2, or the zone the
 * user picked for that slot.
 */
public final class DualZoneWidgetProvider extends AppWidgetProvider {

    public String zone = "Europe/London";
    /**
     * Filled from the broadcast in onReceive and passed to updateWidget as its argument;
     * updateWidget reads its parameter, which shadows this field.
     */
    public int zoneNumber ;
    public int widgetId;

    /**
     * zoneNumber 1 or 2 stores the zone field as that slot's pick. Each update then fills slot 1
     * with the device zone and slot 2 with London, and puts the stored picks over them, since
     * updateAppWidget replaces the whole RemoteViews.
     */
    public void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int zoneNumber){
        Intent intent ;
        PendingIntent pendingIntent ;
        Intent intent5 ;

        RemoteViews dualWidget = new RemoteViews(context.getPackageName(), R.layout.layout_dual_zone_widget);
        widgetId = appWidgetId;

        intent = new Intent(context, WidgetZoneSelectionActivity.class);
        intent.putExtra("zone", "Europe/London");
        intent.putExtra("zone_number", 1);
        intent.putExtra("id",widgetId);
        intent.putExtra("dual",true);

        // The request code is appWidgetId * 10 + slot, for example 71 for widget 7, so the first
        // clock of each widget keeps its own PendingIntent; the extras send London whatever the
        // clock shows.
        pendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + 1, intent, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        dualWidget.setOnClickPendingIntent(R.id.clFourWidget, pendingIntent);

        SharedPreferences picks = context.getSharedPreferences("widget_zones", Context.MODE_PRIVATE);
        // The pick is written before the loop reads it back; apply updates the in-memory
        // preferences at once, so getString below already sees it.
        if (zoneNumber > 0) picks.edit().putString(appWidgetId + "_" + zoneNumber, zone).apply();
        for (int slot = 0; slot <= 2; slot++) {
            // Pass 0 draws the defaults; passes 1 and 2 put each slot's stored pick over them.
            zone = slot == 0 ? "Europe/London" : picks.getString(appWidgetId + "_" + slot, null);
            // A slot with no stored pick keeps what pass 0 drew.
            if (zone == null) {
                continue;
            }
            switch (slot){
                case 1:
                    String currentZone = zone;
                    // The label is the part after the last "/": "America/New_York" gives
                    // "New_York", and an id without a slash such as "UTC" gives index -1 + 1 = 0,
                    // the whole string.
                    String substring2 = currentZone.substring(zone.lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    dualWidget.setTextViewText(R.id.tvZoneName1, substring2);
                    dualWidget.setString(R.id.vcZone1, "setTimeZone",zone);
                    dualWidget.setString(R.id.vcZone11, "setTimeZone",zone);
                    break;

                case 0:
                    // Only pass 0 reaches here, so the first clock defaults to the device zone
                    // read at update time and keeps that id until the next update.
                    currentZone = TimeZone.getDefault().getID();
                    final String substring = currentZone.substring(TimeZone.getDefault().getID().lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    dualWidget.setTextViewText(R.id.tvZoneName1, substring);
                    dualWidget.setString(R.id.vcZone1, "setTimeZone",TimeZone.getDefault().getID());
                    dualWidget.setString(R.id.vcZone11, "setTimeZone",TimeZone.getDefault().getID());
                    // falls through to also fill in the second zone

                case 2:
                    // On pass 0 this draws London in the second clock; on pass 2 it draws the
                    // stored pick.
                    currentZone = zone;
                    substring2 = currentZone.substring(zone.lastIndexOf("/")+1);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    dualWidget.setTextViewText(R.id.tvZoneName2, substring2);
                    dualWidget.setString(R.id.vcZone2, "setTimeZone",zone);
                    dualWidget.setString(R.id.vcZone12, "setTimeZone",zone);
                    break;
            }
        }

        intent5 = new Intent(context, WidgetZoneSelectionActivity.class);
        intent5.putExtra("zone", "Europe/London");
        intent5.putExtra("zone_number", 2);
        intent5.putExtra("id",widgetId);
        intent5.putExtra("dual",true);

        pendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + 2, intent5, PendingIntent.FLAG_IMMUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
        dualWidget.setOnClickPendingIntent(R.id.clFourWidget2, pendingIntent);
        // Pushed once after all passes, so the host receives one combined view per update.
        appWidgetManager.updateAppWidget(appWidgetId, dualWidget);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.e("", "onEnabled: "+"dfgdfg"   );
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");

        for (int appWidgetId : appWidgetIds) {
            // zoneNumber 0 stores nothing, so a plain update only redraws from the stored picks.
            updateWidget(context, appWidgetManager, appWidgetId, 0);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive still dispatches the standard widget broadcasts, such as update and
        // delete, to this provider's callbacks.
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

            int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, DualZoneWidgetProvider.class));
            for (int appWidgetId : ids) {
                // Only a widget of this provider with a matching id is redrawn; an id owned by no
                // such widget changes nothing, not even the stored picks.
                if (widgetId == appWidgetId){
                    Intrinsics.checkNotNull(appWidgetManager1);
                    updateWidget(context, appWidgetManager1, appWidgetId, zoneNumber);
                }
            }
        }
    }
}
