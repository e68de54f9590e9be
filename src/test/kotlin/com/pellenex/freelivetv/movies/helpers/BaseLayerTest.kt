package com.pellenex.freelivetv.movies.helpers

import android.app.Application
import android.util.Base64
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The base helpers do what their callers rely on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * SpUtil is shared, and init(app) runs before each test so that reads and writes reach this
     * application's preferences.
     */
    private val sp = SpUtil.getInstance()!!

    @Before
    fun setUp() {
        sp.init(app)
    }

    @Test
    fun baseUrlIsTheSavedSettingElseTheDefault() {
        // An empty saved setting falls back to BASE_URL.
        sp.putString("LIVE_TV_BASE_URL", "")
        assertEquals(BASE_URL, Utils().getBaseUrl())
        sp.putString("LIVE_TV_BASE_URL", "http://127.0.0.1:8080/api/")
        assertEquals("http://127.0.0.1:8080/api/", Utils().getBaseUrl())
        // A key that was never written reads as "", not null.
        assertEquals("", SpUtil.instance!!.getString("never-written"))
    }

    @Test
    fun jwtIsSignedRs256WithAnExpiry() {
        // A JWT is header.payload.signature, each part base64url-encoded.
        val parts = RSAKeyGenerator.getJwtToken().split(".")
        assertEquals(3, parts.size)
        val header = JSONObject(String(Base64.decode(parts[0], Base64.URL_SAFE)))
        val payload = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE)))
        assertEquals("RS256", header.getString("alg"))
        // exp - iat = 3600 s, a one-hour lifetime.
        assertEquals(3600L, payload.getLong("exp") - payload.getLong("iat"))
    }

    @Test
    fun timeAgoAndDuration() {
        // The timestamp is UTC with a literal Z. The extra minute keeps the age past two hours so
        // it cannot fall to "1 hour".
        val twoHoursAgo = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - 2 * 3600_000L - 60_000L))
        assertEquals("2 hours ago", TimeAgo().covertTimeToText(twoHoursAgo))
        // 8100 s = 2 h (7200 s) + 15 m (900 s).
        assertEquals("2h 15m", Utils().getDurationString(8100))
    }
}
