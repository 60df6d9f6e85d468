/*
 * Runs one refresh of ClockActivity, with action choosing the work. With action 0 it finds the
 * device's country from the SIM, falling back to the mobile network, and writes the current time,
 * date, country name and flag emoji into the activity's binding. With any other action it
 * refreshes selectedCountryAdapter. Because it sets views directly, it must run on the main
 * thread.
 */
package app.background

import android.content.Context
import android.telephony.TelephonyManager
import com.obmetra.clock.time.countries.activities.ClockActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClockUpdateTask(private val activity: ClockActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                var localeCountry: String? = null

                try {
                    val telephonyManager =
                        activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val simCountry = telephonyManager.simCountryIso

                    // A usable code has exactly two letters. On CDMA phones networkCountryIso is
                    // not consulted, so without a SIM code the country stays null.
                    if (simCountry != null && simCountry.length == 2) {
                        localeCountry = simCountry.lowercase(Locale.US)
                    } else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                        val networkCountry = telephonyManager.networkCountryIso

                        if (networkCountry != null && networkCountry.length == 2) {
                            localeCountry = networkCountry.lowercase(Locale.US)
                        }
                    }

                } catch (e: Exception) {
                }

                // An empty language with the country code gives a Locale whose displayCountry
                // names that country in the device's default language.
                val locale = if (localeCountry != null) Locale("", localeCountry) else null
                // hh is 12-hour and aaa appends the marker, e.g. 02:05:09 PM.
                val formattedTime = SimpleDateFormat("hh:mm:ss aaa", Locale.getDefault()).format(
                    Date()
                )
                activity.binding.timeTV.text = formattedTime
                val formattedDate =
                    SimpleDateFormat(
                        "EEEE, dd LLL",
                        Locale.getDefault()
                    ).format(Date())
                activity.binding.dateTV.text = formattedDate

                if (locale != null) {
                    activity.binding.countryName.text = locale.displayCountry
                }
                // Shifts each letter of the country code to its regional indicator symbol to form the flag emoji
                // Without a SIM or network country there is no flag to show.
                if (locale != null) activity.binding.countryFlag.text = String(
                    Character.toChars(
                        127397 + (locale.toString().substring(1)
                            .codePointAt(0))
                    )
                ) + String(
                    Character.toChars(
                        127397 + (locale.toString().substring(1)
                            .codePointAt(1))
                    )
                )
            }

            else -> {
                activity.selectedCountryAdapter.refreshItems()
            }
        }
    }
}
