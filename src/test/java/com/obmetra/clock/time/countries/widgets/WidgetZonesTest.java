/*
 * Tests the home-screen clock widgets through ShadowAppWidgetManager. It covers the default zones
 * of the four-, dual- and single-zone providers. It covers zone picks that
 * WidgetZoneSelectionActivity sends as UPDATE_WIDGET broadcasts with zone, zone_number and id
 * extras. It also covers the WidgetClock screen, whose saved zones feed ListWidgetService. Tests
 * that change the default TimeZone rely on the @After reset, because the providers read it to fill
 * the device slot.
 */
package com.obmetra.clock.time.countries.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.WidgetClock;
import com.obmetra.clock.time.countries.activities.WidgetZoneSelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WidgetZonesTest {

    /**
     * Checks one slot: the name label's text and the TextClock's zone id.
     */
    private static void assertSlot(View widget, int nameId, int clockId, String name, String zone) {
        assertEquals(name, ((TextView) widget.findViewById(nameId)).getText().toString());
        assertEquals(zone, ((TextClock) widget.findViewById(clockId)).getTimeZone());
    }

    @After
    public void restoreDeviceZone() {
        // setDefault(null) brings back the JVM's own default zone, so a zone set in one test does
        // not reach the next.
        TimeZone.setDefault(null);
    }

    /** Delivers this broadcast to the provider, as the selection screen and the widget host do. */
    private static void broadcast(Application app, Class<?> provider, Intent intent) {
        // setClass aims the broadcast at this provider only, and idling delivers it.
        app.sendBroadcast(intent.setClass(app, provider));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the broadcast the selection screen sends: the zone id, the slot number counted from
     * 1, and the widget id.
     */
    private static Intent pick(int id, int slot, String zone) {
        return new Intent("com.obmetra.clock.time.countries.UPDATE_WIDGET")
                .putExtra("zone", zone).putExtra("zone_number", slot).putExtra("id", id);
    }

    private static Intent periodicUpdate(int... ids) {
        // The update the host sends on its schedule, naming the widgets to redraw.
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
    }

    private static void search(android.app.Activity screen, String query) {
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fourZoneWidgetShowsDefaultsAndTakesTheChosenZone() {
        // The device zone is set so that slot 1 defaults to Kolkata.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        host.setAlwaysRecreateViewsDuringUpdate(true); // as a launcher: each update replaces the whole view
        int id = host.createWidget(FourZoneWidgetProvider.class, R.layout.layout_four_zone_widget);
        View widget = host.getViewFor(id);
        // Slot 1 follows the device zone, and slots 2 to 4 start at London, Paris and New York.
        assertSlot(widget, R.id.tvZoneName1, R.id.vcZone1, "Kolkata", "Asia/Kolkata");
        assertSlot(widget, R.id.tvZoneName2, R.id.vcZone2, "London", "Europe/London");
        assertSlot(widget, R.id.tvZoneName3, R.id.vcZone3, "Paris", "Europe/Paris");
        assertSlot(widget, R.id.tvZoneName4, R.id.vcZone4, "New York", "America/New_York");

        // The third cell's selection screen: search, tap Asia/Tokyo, add.
        Intent open = new Intent(app, WidgetZoneSelectionActivity.class)
                .putExtra("zone", "Europe/Paris").putExtra("zone_number", 3).putExtra("id", id).putExtra("dual", false);
        // The intent names the widget, the slot being changed and its current zone; dual false
        // marks the four-zone widget.
        WidgetZoneSelectionActivity screen =
                Robolectric.buildActivity(WidgetZoneSelectionActivity.class, open).setup().visible().get();
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("Asia/Tokyo", false);
        RecyclerView list = screen.findViewById(R.id.clStartSelection);
        // Idling runs the search filter, so the list holds only the Tokyo row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping selects the row, and add then sends the broadcast and finishes the screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The first recorded broadcast is the screen's UPDATE_WIDGET.
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.obmetra.clock.time.countries.UPDATE_WIDGET", sent.getAction());
        assertEquals("Asia/Tokyo", sent.getStringExtra("zone"));
        assertTrue(screen.isFinishing());
        // Once the provider has handled the pick, the host's view for this widget shows Tokyo in
        // slot 3.
        assertSlot(host.getViewFor(id), R.id.tvZoneName3, R.id.vcZone3, "Tokyo", "Asia/Tokyo");
        // The other slots keep their zones, and the periodic update keeps the pick.
        assertSlot(host.getViewFor(id), R.id.tvZoneName2, R.id.vcZone2, "London", "Europe/London");
        // Each update rebuilds the whole view, so Tokyo surviving shows the pick was stored and
        // not just left on the old view.
        broadcast(app, FourZoneWidgetProvider.class, periodicUpdate(id));
        assertSlot(host.getViewFor(id), R.id.tvZoneName3, R.id.vcZone3, "Tokyo", "Asia/Tokyo");
        assertSlot(host.getViewFor(id), R.id.tvZoneName1, R.id.vcZone1, "Kolkata", "Asia/Kolkata");
    }

    @Test
    public void zoneAddedInWidgetClockIsListedAndServedByTheListService() {
        Application app = RuntimeEnvironment.getApplication();
        WidgetClock screen = Robolectric.buildActivity(WidgetClock.class).setup().visible().get();
        // With no zones saved, the empty-state view shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noData).getVisibility());

        screen.findViewById(R.id.btnAdd).performClick();
        // Add opens the zone card.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.countryLayout).getVisibility());
        ((SearchView) screen.findViewById(R.id.searchView)).setQuery("Asia/Tokyo", false);
        RecyclerView card = screen.findViewById(R.id.clStartSelection);
        shadowOf(Looper.getMainLooper()).idle();
        // In this screen, tapping a row saves the zone at once, with no separate add step.
        card.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.findViewById(R.id.noData).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.selectionBox)).getAdapter().getItemCount());
        // Builds the list widget's factory as the host would; onDataSetChanged loads the saved
        // zones before they are counted.
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.setupService(ListWidgetService.class)
                .onGetViewFactory(new Intent(app, ListWidgetService.class));
        rows.onDataSetChanged();
        assertEquals(1, rows.getCount());
        // apply inflates the RemoteViews row into a real view that can be searched by id.
        View row = rows.getViewAt(0).apply(app, null);
        assertSlot(row, R.id.tvZoneName, R.id.vcZone, "Tokyo", "Asia/Tokyo");
    }

    @Test
    public void singleZoneWidgetNamesTheDeviceZonesCity() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = host.createWidget(SingleZoneWidgetProvider.class, R.layout.layout_single_zone_widget);
        // The name is the last segment of the zone id with the underscore kept:
        // America/Argentina/Buenos_Aires gives Buenos_Aires.
        assertSlot(host.getViewFor(id), R.id.tvZoneName, R.id.vcZone, "Buenos_Aires", "America/Argentina/Buenos_Aires");
    }

    @Test
    public void dualWidgetSecondCellSendsToTheDualProviderAndRedrawsSlotTwo() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        int id = host.createWidget(DualZoneWidgetProvider.class, R.layout.layout_dual_zone_widget);
        // Before any pick, slot 2 defaults to London.
        assertSlot(host.getViewFor(id), R.id.tvZoneName2, R.id.vcZone2, "London", "Europe/London");
        // Slot 1 shows the device zone at each update.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));

        // Clicking the second cell sends its PendingIntent, which starts the selection screen with
        // this widget's extras.
        host.getViewFor(id).findViewById(R.id.clFourWidget2).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        WidgetZoneSelectionActivity screen =
                Robolectric.buildActivity(WidgetZoneSelectionActivity.class, open).setup().visible().get();
        search(screen, "Asia/Tokyo");
        ((RecyclerView) screen.findViewById(R.id.clStartSelection)).findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.btnAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The pick is sent to DualZoneWidgetProvider, not to the four-zone provider.
        assertEquals(DualZoneWidgetProvider.class.getName(),
                shadowOf(app).getBroadcastIntents().get(0).getComponent().getClassName());
        assertSlot(host.getViewFor(id), R.id.tvZoneName2, R.id.vcZone2, "Tokyo", "Asia/Tokyo");
        // The redraw reads the default zone again, so slot 1 now shows Berlin.
        assertSlot(host.getViewFor(id), R.id.tvZoneName1, R.id.vcZone1, "Berlin", "Europe/Berlin");
    }

    @Test
    public void dualWidgetsOpenTheirOwnSelectionAndKeepEachPickThroughUpdates() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        host.setAlwaysRecreateViewsDuringUpdate(true); // as a launcher: each update replaces the whole view
        int first = host.createWidget(DualZoneWidgetProvider.class, R.layout.layout_dual_zone_widget);
        int second = host.createWidget(DualZoneWidgetProvider.class, R.layout.layout_dual_zone_widget);
        host.getViewFor(first).findViewById(R.id.clFourWidget2).performClick();
        // The screen opened from a widget carries that widget's own id.
        assertEquals(first, shadowOf(app).getNextStartedActivity().getIntExtra("id", -1));

        broadcast(app, DualZoneWidgetProvider.class, pick(first, 2, "Asia/Tokyo"));
        // A pick for slot 1 takes the place of the device zone there.
        broadcast(app, DualZoneWidgetProvider.class, pick(first, 1, "America/Chicago"));
        assertSlot(host.getViewFor(first), R.id.tvZoneName2, R.id.vcZone2, "Tokyo", "Asia/Tokyo");
        // One update for both widgets: the first keeps both of its picks, and the second, never
        // picked, keeps its defaults.
        broadcast(app, DualZoneWidgetProvider.class, periodicUpdate(first, second));
        assertSlot(host.getViewFor(first), R.id.tvZoneName1, R.id.vcZone1, "Chicago", "America/Chicago");
        assertSlot(host.getViewFor(first), R.id.tvZoneName2, R.id.vcZone2, "Tokyo", "Asia/Tokyo");
        assertSlot(host.getViewFor(second), R.id.tvZoneName2, R.id.vcZone2, "London", "Europe/London");
    }

    @Test
    public void selectionSearchIgnoresCaseAndAnEmptyQueryRestoresTheList() {
        WidgetZoneSelectionActivity screen = Robolectric.buildActivity(WidgetZoneSelectionActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.clStartSelection);
        int all = list.getAdapter().getItemCount();
        search(screen, "tOKYO"); // mixed case: matching ignores case on both sides
        assertEquals(1, list.getAdapter().getItemCount());
        // An empty query brings back the full list.
        search(screen, "");
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void widgetClockBackSlidesTheCardOutThenClosesTheScreen() {
        WidgetClock screen = Robolectric.buildActivity(WidgetClock.class).setup().visible().get();
        View card = screen.findViewById(R.id.countryLayout);
        screen.findViewById(R.id.btnAdd).performClick();
        // The first back slides the card out, and one second of looper time lets the slide end.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(screen.isFinishing());
        // With the card closed, back finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
