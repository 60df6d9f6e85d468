/*
 * Tests ClockActivity's world clock screen. It covers searching the all-cities list, saving a city
 * to the saved list with its time and GMT offset, and the detail card's delete and cancel. It also
 * covers the header's country, the order in which back closes things, and the overflow menu. The
 * helpers open the all-cities card, type a query and idle the main looper, so the filtered list is
 * laid out before rows are read. The screen starts TaskThread refresh threads, so the @After
 * method interrupts and joins them after every test.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

import app.ping.TaskThread;

@RunWith(RobolectricTestRunner.class)
public class WorldClockCitiesTest {

    /** The screen's refresh threads run until interrupted: stop them so none posts into the next test. */
    @After
    public void stopRefreshThreads() throws InterruptedException {
        // getAllStackTraces lists every live thread, which is how the refresh threads are found
        // without a handle from the activity.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof TaskThread) {
                thread.interrupt();
                // join waits for each thread to end, so none can post after the idle below.
                thread.join();
            }
        }
        // Runs anything the threads posted before they ended, so that work does not run inside the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ClockActivity open() {
        return Robolectric.buildActivity(ClockActivity.class).setup().get();
    }

    /** Opens the all-cities card (if shut) and types query; returns the list. */
    private static RecyclerView search(ClockActivity activity, String query) {
        // The add button is clicked only while the card is not visible, so a second search in the
        // same test reuses the card that is already open.
        if (activity.findViewById(R.id.all_countries_rv_container).getVisibility() != View.VISIBLE) {
            activity.findViewById(R.id.fab_add_btn).performClick();
        }
        activity.searchView.setQuery(query, false);
        // Idling runs the filtering and layout posted to the main looper, so the returned list's
        // children show the new results.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.all_countries_rv);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int iconOf(View row) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icon can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.add_btn)).getDrawable()).getCreatedFromResId();
    }

    private static void back(ClockActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether text is Tokyo's time at some second from start to now. */
    private static boolean isTokyoTimeSince(long start, String text) {
        // hh with aaa is a 12-hour clock followed by an AM/PM marker, the form the saved rows are
        // expected to show.
        SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss aaa");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        // The row may have drawn its time at any second between saving and now. The loop tries
        // every second from one before start to one after the present, so a time drawn at either
        // edge still matches.
        for (long t = start - 1000; t <= System.currentTimeMillis() + 1000; t += 1000) {
            if (format.format(new Date(t)).equals(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void searchAddShowAndDeleteCity() {
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        RecyclerView all = activity.findViewById(R.id.all_countries_rv);
        RecyclerView saved = activity.findViewById(R.id.selected_item_rv);
        // The list starts unfiltered, and more than 300 rows means the full city table was loaded.
        int everyCity = all.getAdapter().getItemCount();
        assertTrue(everyCity > 300);
        assertEquals(0, saved.getAdapter().getItemCount());

        // The add button opens the all-cities card; typing narrows the list to Tokyo.
        activity.findViewById(R.id.fab_add_btn).performClick();
        main.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_countries_rv_container).getVisibility());
        activity.searchView.setQuery("tokyo", false);
        main.idle();
        // The lowercase query finds the row whose city text is Asia/Tokyo, so matching ignores
        // case.
        assertEquals(1, all.getAdapter().getItemCount());
        View row = all.getChildAt(0);
        assertEquals("Asia/Tokyo", ((TextView) row.findViewById(R.id.cityName)).getText().toString());

        // Saving it, then back: the card closes and the saved list shows Tokyo with its time.
        row.findViewById(R.id.add_btn).performClick();
        // Taken just after saving, so the time check below accepts only seconds from this moment
        // on, give or take one.
        long start = System.currentTimeMillis();
        activity.onBackPressed();
        // One second of looper time lets the card's close and the saved list's update run before
        // they are checked.
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.all_countries_rv_container).getVisibility());
        assertEquals(1, saved.getAdapter().getItemCount());
        View savedRow = saved.getChildAt(0);
        String shown = ((TextView) savedRow.findViewById(R.id.current_time_tv)).getText().toString();
        assertTrue(shown, isTokyoTimeSince(start, shown));
        assertEquals("Asia/Tokyo", ((TextView) savedRow.findViewById(R.id.cityName)).getText().toString());
        // Tokyo is nine hours ahead of GMT and keeps no daylight saving, so this text is the same
        // on any date.
        assertEquals("GMT+09:00", ((TextView) savedRow.findViewById(R.id.countryFlag)).getText().toString());

        // Its detail card's delete removes it again.
        savedRow.performClick();
        main.idle();
        RecyclerView detail = activity.findViewById(R.id.detail_rv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_rv_Container).getVisibility());
        // The detail card's first row is the tapped city, so its delete removes Tokyo.
        detail.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        main.idle();
        assertEquals("Asia/Tokyo Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved.getAdapter().getItemCount());
    }

    @Test
    public void headerShowsSimCountryElseNetworkCountry() {
        // Each row holds the SIM country, the network country, the expected name and the expected
        // flag text. The first row has only a SIM country and the second only a network country,
        // so the second case checks the fallback to the network country.
        String[][] cases = {{"jp", "", "Japan", "\uD83C\uDDEF\uD83C\uDDF5"}, {"", "fr", "France", "\uD83C\uDDEB\uD83C\uDDF7"}};
        for (String[] c : cases) {
            ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class);
            // The shadow values are set before setup(), so they are in place when the activity is
            // created and fills its header.
            TelephonyManager telephony = controller.get().getSystemService(TelephonyManager.class);
            shadowOf(telephony).setSimCountryIso(c[0]);
            shadowOf(telephony).setNetworkCountryIso(c[1]);
            ClockActivity activity = controller.setup().get();
            assertEquals(c[2], activity.getBinding().countryName.getText().toString());
            assertEquals(c[3], activity.getBinding().countryFlag.getText().toString());
            // The header clock shows two-digit hours, minutes and seconds, then a space and a
            // marker word.
            assertTrue(activity.getBinding().timeTV.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d \\S+"));
        }
    }

    @Test
    public void searchMatchesCountryNamesAndEmptyQueryShowsAll() {
        ClockActivity activity = open();
        int everyCity = activity.allCountryAdapter.getItemCount();
        // No zone id holds "germany": the rows come from the country name.
        RecyclerView all = search(activity, "germany");
        String zones = "";
        for (int i = 0; i < all.getChildCount(); i++) {
            // Every row must carry Germany as its country name while its city column holds a zone
            // id, so the match came from the country name.
            assertEquals("Germany", text(all.getChildAt(i), R.id.countryName));
            // Each id is followed by a space, so the check below cannot match a longer id that
            // starts with the same text.
            zones += text(all.getChildAt(i), R.id.cityName) + " ";
        }
        assertTrue(zones, zones.contains("Europe/Berlin "));
        // An empty query brings back the full count.
        assertEquals(everyCity, search(activity, "").getAdapter().getItemCount());
        // The city table is filled once: a second visit lists the same cities.
        assertEquals(everyCity, open().allCountryAdapter.getItemCount());
    }

    @Test
    public void savedRowsShowNegativeAndHalfHourOffsets() {
        ClockActivity activity = open();
        search(activity, "Kolkata").getChildAt(0).findViewById(R.id.add_btn).performClick();
        search(activity, "Marquesas").getChildAt(0).findViewById(R.id.add_btn).performClick();
        // Back closes the card, and the saved rows keep the order in which they were added.
        back(activity);
        RecyclerView saved = activity.findViewById(R.id.selected_item_rv);
        // Kolkata is 5 h 30 ahead of GMT and the Marquesas are 9 h 30 behind, so the text keeps
        // the minutes and shows a minus sign for zones behind GMT.
        assertEquals("GMT+05:30", text(saved.getChildAt(0), R.id.countryFlag));
        assertEquals("GMT-09:30", text(saved.getChildAt(1), R.id.countryFlag));
    }

    @Test
    public void savedCityShowsCheckAndItsToggleRemovesIt() {
        ClockActivity activity = open();
        search(activity, "Kolkata").getChildAt(0).findViewById(R.id.add_btn).performClick();
        back(activity);
        View row = search(activity, "Kolkata").getChildAt(0);
        // Opened again, a saved city's row shows the check icon in place of add.
        assertEquals(R.drawable.ic_baseline_check_circle_24, iconOf(row));
        // Tapping the check removes the city and switches the icon back to add straight away.
        row.findViewById(R.id.add_btn).performClick();
        assertEquals(R.drawable.ic_round_add_24, iconOf(row));
        back(activity);
        // After back, the saved list is empty.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.selected_item_rv)).getAdapter().getItemCount());
    }

    @Test
    public void backClosesAllCitiesCardThenDetailCardThenLeaves() {
        ClockActivity activity = open();
        search(activity, "tokyo").getChildAt(0).findViewById(R.id.add_btn).performClick();
        back(activity);
        ((RecyclerView) activity.findViewById(R.id.selected_item_rv)).getChildAt(0).performClick();
        // Opens the all-cities card on top of the detail card that is already open.
        search(activity, "");
        View allCard = activity.findViewById(R.id.all_countries_rv_container);
        View detailCard = activity.findViewById(R.id.detail_rv_Container);
        // The first back closes only the all-cities card.
        back(activity);
        assertEquals(View.GONE, allCard.getVisibility());
        assertEquals(View.VISIBLE, detailCard.getVisibility());
        ((RecyclerView) activity.findViewById(R.id.detail_rv)).getChildAt(0).findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, detailCard.getVisibility());
        // Cancel hides the detail card without finishing the screen.
        assertFalse(activity.isFinishing());
        back(activity);
        // With both cards closed, back leaves the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuRatesSharesAndOpensPrivacyPageThatClosesItsDialogOnLoad() {
        ClockActivity activity = open();
        activity.findViewById(R.id.more_option_btn).performClick();
        int[] items = {R.id.rateUs, R.id.share, R.id.privacy};
        Intent[] sent = new Intent[3];
        // Each action starts one activity, and getNextStartedActivity takes them out in order, so
        // sent holds rate, share and privacy in that order.
        for (int i = 0; i < 3; i++) {
            activity.popupMenu.getMenu().performIdentifierAction(items[i], 0);
            sent[i] = shadowOf(activity).getNextStartedActivity();
        }
        // Rate opens the store listing through a market URI that carries the app's package name.
        assertEquals("market://details?id=" + activity.getPackageName(), sent[0].getDataString());
        // Share wraps its intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, sent[1].getAction());
        assertEquals(PrivacyPolicyActivity.class.getName(), sent[2].getComponent().getClassName());
        // The privacy page is built from the very intent the menu sent, so it reads the real
        // extras.
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, sent[2]).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The page loads the URL passed in the intent's link extra.
        assertEquals(sent[2].getStringExtra("link"), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        ProgressDialog dialog = page.getProgressDialog();
        assertTrue(dialog.isShowing());
        // Calls the page's WebViewClient as the web view would when the load ends; the progress
        // dialog must close then.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(dialog.isShowing());
    }
}
