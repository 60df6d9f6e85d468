/*
 * Rebuilds the city time-zone data. It first empties CITY_TIMEZONE_TABLE through the adLoader's
 * context, then parses SplashActivity.zonesJson and starts one ZoneFetchTask thread per entry in
 * its zones array.
 */
package app.background

import com.obmetra.clock.time.countries.activities.SplashActivity
import database.CityDatabaseHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tasks.ZoneFetchTask

fun ZoneTableResetCoroutine(activity: SplashActivity) {
    activity.adLoader?.apply {
        val db = CityDatabaseHelper(context).writableDatabase
        // The where clause 1 matches every row. When adLoader is null the delete is skipped, but
        // fetching still goes ahead.
        db.delete("CITY_TIMEZONE_TABLE", "1", null)
        db.close()
    }
    try {
        var zonesData = SplashActivity.zonesJson
        var jsonObject = JSONObject(SplashActivity.zonesJson)
        val zonesArray = jsonObject["zones"] as JSONArray
        for (i in 0 until zonesArray.length()) {
            var zoneThread = ZoneFetchTask(zonesArray, i, activity)
            // The threads are not joined, so the function returns before any fetch completes.
            Thread(zoneThread).start()
        }
    } catch (e: JSONException) {
    }
}
