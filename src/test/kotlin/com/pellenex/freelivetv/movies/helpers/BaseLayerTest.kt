package com.pellenex.freelivetv.movies.helpers

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The base helpers and the stand-ins for refused SDKs do what their callers rely on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val sp = SpUtil.getInstance()!!

    @Before
    fun setUp() {
        sp.init(app)
    }

    @Test
    fun baseUrlIsTheSavedSettingElseTheDefault() {
        sp.putString("LIVE_TV_BASE_URL", "")
        assertEquals(BASE_URL, Utils().getBaseUrl())
        sp.putString("LIVE_TV_BASE_URL", "http://127.0.0.1:8080/api/")
        assertEquals("http://127.0.0.1:8080/api/", Utils().getBaseUrl())
        assertEquals("", SpUtil.instance!!.getString("never-written"))
    }

    @Test
    fun jwtIsSignedRs256WithAnExpiry() {
        val parts = RSAKeyGenerator.getJwtToken().split(".")
        assertEquals(3, parts.size)
        val header = JSONObject(String(Base64.decode(parts[0], Base64.URL_SAFE)))
        val payload = JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE)))
        assertEquals("RS256", header.getString("alg"))
        assertEquals(3600L, payload.getLong("exp") - payload.getLong("iat"))
    }

    @Test
    fun timeAgoAndDuration() {
        val twoHoursAgo = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - 2 * 3600_000L - 60_000L))
        assertEquals("2 hours ago", TimeAgo().covertTimeToText(twoHoursAgo))
        assertEquals("2h 15m", Utils().getDurationString(8100))
    }

    @Test
    fun dynamicLinkIsTheLongLinkBuiltFromItsParts() {
        var shortLink: Uri? = null
        FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse("https://www.example.org/movie/7"))
            .setDomainUriPrefix("https://links.example.org")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder("a.b.c").build())
            .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().setForcedRedirectEnabled(true).build())
            .buildShortDynamicLink()
            .addOnSuccessListener { shortLink = it.shortLink }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("links.example.org", shortLink!!.host)
        assertEquals("https://www.example.org/movie/7", shortLink!!.getQueryParameter("link"))
        assertEquals("a.b.c", shortLink!!.getQueryParameter("apn"))
        assertEquals("1", shortLink!!.getQueryParameter("efr"))
    }

    @Test
    fun nativeAdLoadsReportNoFill() {
        var error: LoadAdError? = null
        var loaded = false
        AdLoader.Builder(app, "unit")
            .forNativeAd { loaded = true }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    error = loadAdError
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, error!!.code)
        assertTrue(!loaded)
    }

    @Test
    fun youTubePlayerViewReportsReadyAndState() {
        val states = ArrayList<PlayerConstants.PlayerState>()
        val view = YouTubePlayerView(app)
        view.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo("abc", 0f)
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                states.add(state)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PlayerConstants.PlayerState.PLAYING), states)
    }
}
