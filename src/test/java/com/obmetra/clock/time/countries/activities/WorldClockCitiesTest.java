package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WorldClockCitiesTest {

    /** Whether text is Tokyo's time at some second from start to now. */
    private static boolean isTokyoTimeSince(long start, String text) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss aaa");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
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
        int everyCity = all.getAdapter().getItemCount();
        assertTrue(everyCity > 300);
        assertEquals(0, saved.getAdapter().getItemCount());

        // The add button opens the all-cities card; typing narrows the list to Tokyo.
        activity.findViewById(R.id.fab_add_btn).performClick();
        main.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.all_countries_rv_container).getVisibility());
        activity.searchView.setQuery("tokyo", false);
        main.idle();
        assertEquals(1, all.getAdapter().getItemCount());
        View row = all.getChildAt(0);
        assertEquals("Asia/Tokyo", ((TextView) row.findViewById(R.id.cityName)).getText().toString());

        // Saving it, then back: the card closes and the saved list shows Tokyo with its time.
        row.findViewById(R.id.add_btn).performClick();
        long start = System.currentTimeMillis();
        activity.onBackPressed();
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.all_countries_rv_container).getVisibility());
        assertEquals(1, saved.getAdapter().getItemCount());
        View savedRow = saved.getChildAt(0);
        String shown = ((TextView) savedRow.findViewById(R.id.current_time_tv)).getText().toString();
        assertTrue(shown, isTokyoTimeSince(start, shown));
        assertEquals("Asia/Tokyo", ((TextView) savedRow.findViewById(R.id.cityName)).getText().toString());
        assertEquals("GMT+09:00", ((TextView) savedRow.findViewById(R.id.countryFlag)).getText().toString());

        // Its detail card's delete removes it again.
        savedRow.performClick();
        main.idle();
        RecyclerView detail = activity.findViewById(R.id.detail_rv);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_rv_Container).getVisibility());
        detail.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        main.idle();
        assertEquals("Asia/Tokyo Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved.getAdapter().getItemCount());
    }
}
