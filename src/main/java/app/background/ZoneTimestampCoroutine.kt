package app.background

import com.obmetra.clock.time.countries.activities.SplashActivity
import models.TimeZoneItem
import org.json.JSONArray

/**
 * getString throws JSONException if any of the four fields is missing, and nothing is stored while
 * adLoader is null.
 */
fun ZoneTimestampCoroutine(array: JSONArray, index: Int, activity: SplashActivity) {
    val jsonObj = array.getJSONObject(index)
    val zoneName = jsonObj.getString("zoneName")
    val countryName = jsonObj.getString("countryName")
    val timestamp = jsonObj.getString("timestamp")
    val countryCode = jsonObj.getString("countryCode")
    activity.adLoader?.apply {
        // The last argument is always false for rows built here.
        val item = TimeZoneItem(zoneName, countryName, timestamp, countryCode, false)
        var insertedRowId = -1L
        // The row is inserted on a background thread; the id is read without waiting for it
        Thread {
            insertedRowId = insertTimeZone(item)
        }.start()
        val inserted = insertedRowId != -1L
    }
}
