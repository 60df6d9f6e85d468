/*
 * Reads and updates zone rows of the cities database. Both read methods go through read, which
 * opens a connection, maps each row to a TimeZoneItem and closes it; addWidgetTimeZone sets one
 * row's flag. Each call uses its own connection, and only the context is kept.
 */
package common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import data.ZoneData;
import database.CityDatabaseHelper;
import model.TimeZoneItem;

/**
 * The zones the widget screens offer: every row of CITY_TIMEZONE_TABLE, and the widget zones,
 * which are the rows whose SELECTED_CITY flag is set.
 */
public final class CountryRepository {
    public final Context context;

    public CountryRepository(Context context) {
        this.context = context;
    }

    /** Every zone of the table, in table order; they are also added to ZoneData's zone list. */
    public final ArrayList<TimeZoneItem> getAllCountries() {
        ArrayList<TimeZoneItem> countries = read("Select * FROM CITY_TIMEZONE_TABLE", null);
        // This appends rather than replaces, so every call adds the whole table to the shared list
        // again.
        ZoneData.getZoneList().addAll(countries);
        return countries;
    }

    /** The zones chosen for the widget. */
    public final ArrayList<TimeZoneItem> getWidgetTimeZones() {
        return read("Select * FROM CITY_TIMEZONE_TABLE WHERE SELECTED_CITY = ?", new String[]{"1"});
    }

    /** Makes this zone a widget zone. */
    public final void addWidgetTimeZone(TimeZoneItem item) {
        SQLiteDatabase db = new CityDatabaseHelper(this.context).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The Boolean is stored as 1. That is the value getWidgetTimeZones asks for, and read
        // turns it back into true.
        contentValues.put("SELECTED_CITY", Boolean.TRUE);
        db.update("CITY_TIMEZONE_TABLE", contentValues, "CITY_NAME = ?", new String[]{item.zoneName});
        db.close();
        // Set even when no row has that CITY_NAME and nothing was updated.
        item.saved = true;
    }

    private ArrayList<TimeZoneItem> read(String sql, String[] args) {
        ArrayList<TimeZoneItem> list = new ArrayList<>();
        SQLiteDatabase db = new CityDatabaseHelper(this.context).getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor.moveToFirst()) {
            do {
                // Columns 1 to 4 are CITY_NAME, COUNTRY_NAME, CITY_COUNTRY_CODE and SELECTED_CITY,
                // and column 0, ID, is skipped. The third argument is always empty, and an empty
                // result gives an empty list.
                list.add(new TimeZoneItem(cursor.getString(1), cursor.getString(2), "", cursor.getString(3),
                        cursor.getInt(4) == 1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
}
