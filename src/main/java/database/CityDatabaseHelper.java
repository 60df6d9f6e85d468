/*
 * Creates the cities database on first open and fills its zone table once. SQLiteOpenHelper runs
 * onCreate only when the file does not exist yet, and with version 1 and an empty onUpgrade the
 * schema never changes after that.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The cities database: CITY_TIMEZONE_TABLE lists every zone of the platform with its country, and
 * SELECTED_CITY_TIMEZONE_TABLE holds the cities the user saved. Both share one column order:
 * ID, CITY_NAME (the zone id), COUNTRY_NAME, CITY_COUNTRY_CODE, SELECTED_CITY.
 */
public final class CityDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "cities.db";
    public static final int DATABASE_VERSION = 1;

    public CityDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CITY_TIMEZONE_TABLE (ID INTEGER PRIMARY KEY AUTOINCREMENT, CITY_NAME TEXT, "
                + "COUNTRY_NAME TEXT, CITY_COUNTRY_CODE TEXT, SELECTED_CITY BOOLEAN)");
        // Has the same columns as the full table, so one row-reading routine serves both tables;
        // it starts empty.
        db.execSQL("CREATE TABLE SELECTED_CITY_TIMEZONE_TABLE (ID INTEGER PRIMARY KEY AUTOINCREMENT, CITY_NAME TEXT, "
                + "COUNTRY_NAME TEXT, CITY_COUNTRY_CODE TEXT, SELECTED_CITY BOOLEAN)");
        // Filled once from the platform's own zone list; zones that belong to no country are left out.
        for (String zoneId : TimeZone.getAvailableIDs()) {
            String region;
            try {
                // ICU's region lookup throws for zone IDs it does not know, and those zones are
                // skipped.
                region = android.icu.util.TimeZone.getRegion(zoneId);
            } catch (IllegalArgumentException e) {
                continue;
            }
            // Only two-letter results are country codes. A longer region code means the zone has
            // no country, so it is dropped; for example, Europe/Paris gives FR and is kept.
            if (region.length() != 2) {
                continue;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("CITY_NAME", zoneId);
            // The name is in the default locale at creation time and is not rewritten later if the
            // language changes.
            contentValues.put("COUNTRY_NAME", new Locale("", region).getDisplayCountry());
            contentValues.put("CITY_COUNTRY_CODE", region);
            contentValues.put("SELECTED_CITY", Boolean.FALSE);
            db.insert("CITY_TIMEZONE_TABLE", null, contentValues);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
