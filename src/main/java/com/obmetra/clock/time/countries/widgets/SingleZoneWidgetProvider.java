/*
 * Single-clock widget provider that shows only the device time zone. Each update builds the
 * layout, labels it with the part of the zone id after the last "/", and sets that id on the
 * clock. It stores no picks and sets no click intents.
 */
package com.obmetra.clock.time.countries.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.obmetra.clock.time.countries.R;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;


public final class SingleZoneWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        Log.e("TAG", "onUpdate: ");
        for (int appWidgetId : appWidgetIds) {
            RemoteViews singleWidget = new RemoteViews(context.getPackageName(), R.layout.layout_single_zone_widget);
            // The zone is read when the update runs, so after the device zone changes the widget
            // shows the old zone until the next update.
            String currentZone = TimeZone.getDefault().getID();
            String substring = currentZone.substring(TimeZone.getDefault().getID().lastIndexOf("/")+1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            singleWidget.setTextViewText(R.id.tvZoneName, substring);
            singleWidget.setString(R.id.vcZone, "setTimeZone",TimeZone.getDefault().getID());
            Log.e("TAG", "updateAppWidget: dfg");
            appWidgetManager.updateAppWidget(appWidgetId, singleWidget);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.e("TAG", "onReceive: dfgfg");
        // A null intent yields a null action and skips this block. For the update action the ids
        // come from the "appWidgetIds" extra, and when that extra is absent nothing is redrawn
        // here.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.appwidget.action.APPWIDGET_UPDATE")) {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

            int[] appWidgetIds = intent.getIntArrayExtra("appWidgetIds");
            if (appWidgetIds != null) {
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNull(widgetManager);
                onUpdate(context, widgetManager, appWidgetIds);
            }
        }
    }

}
