/*
 * Supplies a WidgetFactory built on the application context for each collection widget adapter
 * request; the intent is only null-checked, so every request gets the same kind of factory.
 */
package com.obmetra.clock.time.countries.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import factories.WidgetFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ListWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new WidgetFactory(applicationContext);
    }

}
