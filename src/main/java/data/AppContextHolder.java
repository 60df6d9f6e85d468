/*
 * Reads and deletes saved cities in the cities database. Each method opens a connection through a
 * new CityDatabaseHelper and closes it before returning, so nothing is held between calls.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import database.CityDatabaseHelper;
import model.TimeZoneItem;

/**
 * The world clock's city data source over {@link CityDatabaseHelper}: the saved cities and their
 * removal.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    /** Every row of SELECTED_CITY_TIMEZONE_TABLE, in the order saved. */
    public final ArrayList<TimeZoneItem> getSelectedItems() {
        ArrayList<TimeZoneItem> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = new CityDatabaseHelper(this.context).getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery("Select * FROM SELECTED_CITY_TIMEZONE_TABLE", null);
        if (cursor.moveToFirst()) {
            do {
                // Columns 1 to 4 are CITY_NAME, COUNTRY_NAME, CITY_COUNTRY_CODE and SELECTED_CITY,
                // and ID is skipped. An empty table gives an empty list.
                arrayList.add(new TimeZoneItem(cursor.getString(1), cursor.getString(2), "", cursor.getString(3),
                        cursor.getInt(4) == 1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        readableDatabase.close();
        return arrayList;
    }

    /** Removes the saved rows of this city's zone. */
    public final void deleteCity(TimeZoneItem timeZoneItem) {
        SQLiteDatabase writableDatabase = new CityDatabaseHelper(this.context).getWritableDatabase();
        // Deletes every row with that zone name, so duplicate rows are removed together; a name
        // with no row deletes nothing.
        writableDatabase.delete("SELECTED_CITY_TIMEZONE_TABLE", "CITY_NAME = ?", new String[]{timeZoneItem.zoneName});
        writableDatabase.close();
    }
}
