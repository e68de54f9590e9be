package com.pellenex.freelivetv.movies.helpers

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

/**
 * Stores where the device is for the user record: IP_ADDRESS, COUNTRY, CITY and ISP, then
 * USER_DATA_SAVED so HomeActivity does not ask again. It asks no outside IP service: the address
 * is the device's own, the country comes from the mobile network or else the locale, the ISP is
 * the network operator, and the city stays empty.
 */
class DataCollector(private val activity: Activity, private val sharedPrefUtil: SpUtil) {

    fun getIpDetails() {
        val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A blank network country, such as with no SIM, falls back to the locale's country, which
        // may itself be empty.
        val countryCode = tm?.networkCountryIso?.takeIf { it.isNotBlank() } ?: Locale.getDefault().country
        sharedPrefUtil.putString(IP_ADDRESS, deviceIpAddress())
        // Uppercased in Locale.US, so the code does not change under locales with other casing
        // rules. For example, "us" becomes "US" and is stored as the display name.
        sharedPrefUtil.putString(COUNTRY, Locale("", countryCode.uppercase(Locale.US)).displayCountry)
        sharedPrefUtil.putString(CITY, "")
        sharedPrefUtil.putString(ISP, tm?.networkOperatorName ?: "")
        // Written last, so it is set only after the four details are stored.
        sharedPrefUtil.putBoolean("USER_DATA_SAVED", true)
    }

    private fun deviceIpAddress(): String = try {
        // The first non-loopback IPv4 address in interface order. None, or an error, gives "".
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }
}
