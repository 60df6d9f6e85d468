/*
 * Switches one city row between added and not added on each click. The shared Ref.BooleanRef holds
 * the row's current state. Removal calls dbHelper.deleteCity and shows the add icon. Adding
 * inserts the city into SELECTED_CITY_TIMEZONE_TABLE through a fresh CityDatabaseHelper and shows
 * the check icon. The flag is flipped first in both branches, so it changes even when dbHelper is
 * null and nothing is stored.
 */
package app.clock.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import layouts.CountryListItemBinding;
import com.obmetra.clock.time.countries.R;
import data.AppContextHolder;
import database.CityDatabaseHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import model.TimeZoneItem;

import java.util.ArrayList;

public final class CityToggleListener implements View.OnClickListener {
    /**
     * A mutable box, so a change made here is visible to every holder of the same reference.
     */
    public final Ref.BooleanRef added;
    public final CityViewHolder holder;
    public final CountryListAdapter adapter;
    public final int position;

    public CityToggleListener(Ref.BooleanRef added, CountryListAdapter countryListAdapter, int i, CityViewHolder cityViewHolder) {
        this.added = added;
        this.adapter = countryListAdapter;
        this.position = i;
        this.holder = cityViewHolder;
    }

    // Removes the city from the selected list when it was added, otherwise stores it.
    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.added, "added");
        Intrinsics.checkNotNullParameter(this.adapter, "adapter");
        Intrinsics.checkNotNullParameter(this.holder, "holder");
        CountryListItemBinding binding = this.holder.binding;
        if (this.added.element) {
            this.added.element = false;
            // The list holds only the city at position, so the loop runs once and the contains
            // check matches that same entry.
            ArrayList arrayList = new ArrayList();
            arrayList.add(this.adapter.cities.get(this.position));
            if (arrayList.size() > 0) {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if (this.adapter.cities.contains(arrayList.get(i))) {
                        AppContextHolder appContextHolder = this.adapter.dbHelper;
                        if (appContextHolder != null) {
                            // Only the stored row is deleted; the entry stays in adapter.cities.
                            appContextHolder.deleteCity((TimeZoneItem) this.adapter.cities.get(this.position));
                        }
                        ImageView imageView = (ImageView) binding.addButton;
                        Context context = this.adapter.ctx;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ctx");
                            throw null;
                        }
                        // The icon switches back to add even when dbHelper is null and no row was
                        // deleted.
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_round_add_24));
                    }
                }
            }
            return;
        }
        this.added.element = true;
        AppContextHolder appContextHolder = this.adapter.dbHelper;
        if (appContextHolder != null) {
            TimeZoneItem timeZoneItem = (TimeZoneItem) this.adapter.cities.get(this.position);
            // A new CityDatabaseHelper is opened on dbHelper's context for this single insert, and
            // its database is closed right after.
            SQLiteDatabase writableDatabase = new CityDatabaseHelper(appContextHolder.context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            Intrinsics.checkNotNull(timeZoneItem);
            contentValues.put("CITY_NAME", timeZoneItem.zoneName);
            contentValues.put("COUNTRY_NAME", timeZoneItem.countryName);
            contentValues.put("CITY_COUNTRY_CODE", timeZoneItem.cityCountryCode);
            // SELECTED_CITY takes the item's saved flag unchanged; this click does not update it.
            contentValues.put("SELECTED_CITY", Boolean.valueOf(timeZoneItem.saved));
            // The row ID returned by insert is not checked, so a failed insert still leaves the
            // flag true and the check icon shown.
            writableDatabase.insert("SELECTED_CITY_TIMEZONE_TABLE", (String) null, contentValues);
            writableDatabase.close();
        }
        ImageView imageView2 = (ImageView) binding.addButton;
        Context context2 = this.adapter.ctx;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            throw null;
        }
        imageView2.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_baseline_check_circle_24));
    }
}
