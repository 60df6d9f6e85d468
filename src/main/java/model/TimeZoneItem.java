package model;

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
        this.offset = TimeZone.getTimeZone(zoneName).getOffset(System.currentTimeMillis());
    }
}
