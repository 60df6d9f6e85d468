/*
 * Carries one city into the clock and widget lists, and matching filters such lists for the search
 * views. offset is read once, when the item is built, so it does not follow a later
 * daylight-saving change; currentTime starts empty.
 */
package model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One city of the world clock: its zone id (e.g. "Asia/Tokyo"), country, country code, whether it
 * is saved, the zone's offset from GMT and the last time computed for it. The third constructor
 * argument (the old server fetch's timestamp) is not kept: the offset comes from the zone itself.
 */
public final class TimeZoneItem {
    public String zoneName;
    public String countryName;
    public String cityCountryCode;
    public boolean saved;
    /** The zone's current offset from GMT in milliseconds. */
    public int offset;
    public String currentTime = "";

    public TimeZoneItem(String zoneName, String countryName, String timestamp, String cityCountryCode, boolean saved) {
        this.zoneName = zoneName;
        this.countryName = countryName;
        this.cityCountryCode = cityCountryCode;
        this.saved = saved;
        // An unknown zone id makes TimeZone fall back to GMT, giving an offset of 0.
        this.offset = TimeZone.getTimeZone(zoneName).getOffset(System.currentTimeMillis());
    }

    /**
     * The items whose zone or country name contains the query, ignoring case; an empty query
     * matches every item. Used by the search views of the clock and widget screens.
     */
    public static ArrayList<TimeZoneItem> matching(List<?> items, String query) {
        // Lowercases with the root locale so matching does not depend on the device language; a
        // null query throws.
        String text = query.toLowerCase(Locale.ROOT);
        ArrayList<TimeZoneItem> matches = new ArrayList<>();
        for (Object entry : items) {
            // Every entry must be a TimeZoneItem, or the cast throws.
            TimeZoneItem item = (TimeZoneItem) entry;
            // Example: "TOK" becomes "tok" and matches "Asia/Tokyo".
            if (item.zoneName.toLowerCase(Locale.ROOT).contains(text)
                    || item.countryName.toLowerCase(Locale.ROOT).contains(text)) {
                matches.add(item);
            }
        }
        return matches;
    }
}
