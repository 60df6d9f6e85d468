/*
 * Keeps one process-wide zone list. getZoneList returns the list itself, so a change made by any
 * caller is seen by all.
 */
package data;

import java.util.ArrayList;

import model.TimeZoneItem;

/** The zone list the widget-zone selection screen shows, shared by every instance. */
public final class ZoneData {
    private static final ArrayList<TimeZoneItem> zoneList = new ArrayList<>();

    private ZoneData() {
    }

    public static ArrayList<TimeZoneItem> getZoneList() {
        return zoneList;
    }
}
