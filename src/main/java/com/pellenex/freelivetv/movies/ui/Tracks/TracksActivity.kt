/*
 * Shows one playlist's tracks and plays them through an embedded YouTube player with previous,
 * next, shuffle and repeat controls. onCreate reads the ad flag and the saved repeat and shuffle
 * settings from SpUtil. It then takes the playlist from the Intent, either as a Playlists parcel
 * or as an id and title string, and asks TracksViewModel for its tracks. LiveData observers append
 * the parsed tracks, set the header, start the track at pos and attach the list. Playback state
 * lives in shared fields: pos indexes tracks, isSongReady holds the buttons back until the
 * player's onReady, and intenttrack, when a single track came in the Intent, replaces the list
 * item. Tracks without a YouTube link, and player errors, open in a Chrome custom tab instead.
 */
package com.pellenex.freelivetv.movies.ui.Tracks

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.Music.TrackListAdapter
import com.pellenex.freelivetv.movies.analytics.AnalyticsManager
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.CellClickListener
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.RemoteConfigAdsModel
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.models.music.Playlists
import com.pellenex.freelivetv.movies.models.music.Tracks
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.utills.loadNativeAds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.tapadoo.alerter.Alerter

import java.io.FileOutputStream
import java.io.IOException

import kotlin.random.Random

/**
 * List rows call back through CellClickListener with their index, and the activity passes itself
 * to getAccessToken as the IAccessTokenListener.
 */
class TracksActivity : AppCompatActivity(), IAccessTokenListener, CellClickListener {
    val TAG = "TracksActivity"

    /**
     * Assigned only in the player's onReady, so any use before then throws; this is why the
     * callers either check isSongReady or wrap the call in try/catch.
     */
    lateinit var mYouTubePlayer: YouTubePlayer

    /**
     * Parsed from the JSON stored under "remote_config_ads"; if parsing fails it stays
     * uninitialized and showAds keeps its default of true.
     */
    lateinit var remoteConfigAdsModel: RemoteConfigAdsModel

    private lateinit var tracksViewModel: TracksViewModel
    /**
     * The same list instance is shared with tracksAdapter and loadNativeAds; ViewModel results are
     * appended to it and pos indexes into it.
     */
    lateinit var tracks: ArrayList<Tracks>

    lateinit var tracksAdapter: TrackListAdapter

    /**
     * These three flags are saved in SpUtil as "repeatSong", "repeatPlaylist" and "shuffle"; the
     * repeat button always leaves the two repeat flags opposite to each other.
     */
    var autoRepeatSong = false
    var autoRepeatPlaylist = false
    var shuffleSongs = false
    /**
     * Tracks whether playback should be running; the PlayPause button toggles on it, onReady sets
     * it and onPause clears it.
     */
    var play = false
    /**
     * Set by the Alerter show and hide listeners, so repeated network errors don't stack banners
     * while one is on screen.
     */
    var isAlerterShown = false


    lateinit var sharedPrefUtil: SpUtil

    /**
     * Counts onPause calls that skipped pausing; the player is paused only once this is non-zero.
     */
    var i = 0
    /**
     * Last playback second from onCurrentSecond; used as the default for the "SEC" extra in
     * onActivityResult.
     */
    var currentSec = 0f
    /**
     * Index of the current track in tracks; onCreate replaces the -1 with the "position" extra,
     * which defaults to 0.
     */
    var pos = -1
    var errorMsg = ""

    lateinit var tokenResponse: TokenResponse

    val gson = Gson()
    lateinit var playlist: Playlists
    /**
     * playlistId and playlistTitle come from the Playlists parcel when it is present and otherwise
     * from the string extras.
     */
    private var playlistId: String = ""
    var playlistTitle: String = ""
    /**
     * Mirrors native_rectangle_16 and decides whether setupRCVS hands the list to loadNativeAds or
     * attaches the plain adapter.
     */
    var showAds = true
    /**
     * Handed to loadNativeAds together with tracks and the RecyclerView.
     */
    private val mNativeAds = ArrayList<NativeAd>()

    lateinit var newtrack: Tracks

    /**
     * The ViewModel, the tracks list and the adapter are created before any observer is
     * registered, and pos is read before tracksListResponse calls declarations(pos, tracks).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracks)
        sharedPrefUtil = SpUtil.getInstance()!!

        // A missing or malformed stored config is only printed, so the screen still opens and
        // showAds stays true.
        try {
            remoteConfigAdsModel = gson.fromJson(
                sharedPrefUtil.getString("remote_config_ads"), object : TypeToken<RemoteConfigAdsModel>() {}.type
            )
            showAds =  remoteConfigAdsModel.native_rectangle_16
        }catch (e : Exception){
            e.printStackTrace()
        }

        tracksViewModel = ViewModelProviders.of(this).get(TracksViewModel::class.java)

        tracks = ArrayList()
        var intent: Intent? = null
        // The parcel path is tried first. If that extra is absent, the !! throws and the catch
        // reads "playlistId" and "playlistTitle", which must then exist or onCreate throws.
        try {
            intent = getIntent()
            playlist = intent.getParcelableExtra("playlist")!!
            playlistId = playlist.playlist_id
        } catch (e: Exception) {
            e.printStackTrace()
            intent = getIntent()
            playlistId = intent.getStringExtra("playlistId")!!
            intent = getIntent()
            playlistTitle = intent.getStringExtra("playlistTitle")!!
        }
        // Starts the fetch; the results come back through tracksListApiResponse and
        // tracksListResponse, observed below.
        tracksViewModel.getTrackDetails(playlistId)
        findViewById<RecyclerView>(R.id.relatedRcv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
            false)
        // The adapter wraps the same tracks list, so items appended later appear after
        // notifyDataSetChanged.
        tracksAdapter = TrackListAdapter(this, tracks, this)



        // Shows exactly one of the two repeat icons to match the saved playlist-repeat flag; if no
        // flag is saved, both icons keep their layout default.
        if (sharedPrefUtil.contains("repeatPlaylist")) {
            autoRepeatPlaylist = sharedPrefUtil.getBoolean("repeatPlaylist")
            if (autoRepeatPlaylist) {
                findViewById<ImageView>(R.id.repeatSong)
                    .setVisibility(View.GONE)
                findViewById<ImageView>(R.id.repeatPlaylist)
                    .setVisibility(View.VISIBLE)
            } else {
                findViewById<ImageView>(R.id.repeatPlaylist)
                    .setVisibility(View.GONE)
                findViewById<ImageView>(R.id.repeatSong)
                    .setVisibility(View.VISIBLE)
            }
        }
        if (sharedPrefUtil.contains("repeatSong")) {
            autoRepeatSong = sharedPrefUtil.getBoolean("repeatSong")
        }
        if (sharedPrefUtil.contains("shuffle")) {
            shuffleSongs = sharedPrefUtil.getBoolean("shuffle")
        }
        intent = getIntent()
        pos = intent.getIntExtra("position", 0)
        intent = getIntent()
        // A track passed directly is kept in intenttrack and starts loading right away;
        // declarations later plays it again instead of tracks[pos].
        if (intent.hasExtra("track")) {
            intent = getIntent()
            val track: Tracks? = intent.getParcelableExtra("track")
            intenttrack = track
            if (track != null) {
                loadVideo(track)
            }
        }

        // Used only when the error observer sees "Unauthorized request", to fetch a new token.
        val loginData = LoginData()

        loginData.username = "demo_user"
        loginData.password = "YOUR_PASSWORD"

        // The title uses the parcel's playlist_name when the parcel was read and falls back to the
        // playlistTitle extra otherwise.
        if (::playlist.isInitialized)
        {
            findViewById<TextView>(R.id.playlisttitle).text = "${playlist.playlist_name} Track"
        }else{
            findViewById<TextView>(R.id.playlisttitle).text = "${playlistTitle} Track"
        }

        buttonclicks()

        // Each new token is saved as "TOKEN" and "REFRESH_TOKEN", and then the tracks request runs
        // again through loadData.
        tracksViewModel.tokenResponse.observe(this) {
            tokenResponse = it
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)
            tracksViewModel.loadData()
        }

        // The exact text "Unauthorized request" triggers getAccessToken with loginData, any other
        // non-empty message is shown as a long toast, and an empty message is ignored.
        tracksViewModel.errorResponse.observe(this) { error ->
            errorMsg = error
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    tracksViewModel.getAccessToken(loginData, this)
                } else {
                    Toast.makeText(applicationContext, errorMsg, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }

        // On a network error, shows a ten-second banner unless one is already up; tapping it calls
        // loadData again.
        tracksViewModel.mutableErrorType.observe(this) { errorType ->
            if (errorType == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    Alerter.create(this@TracksActivity)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            tracksViewModel.loadData()
                        }
                        .setDuration(10*1000L)
                        .setOnShowListener { isAlerterShown = true }
                        .setDuration(10*1000L)
                        .setOnHideListener { isAlerterShown = false }
                        .show()
            }
            }

        }
        // Stays false until onReady, so the playback buttons do nothing before the player exists.
        isSongReady = false
        // Each raw API response is handed to the ViewModel's parseTracksResponse.
        tracksViewModel.tracksListApiResponse.observe(this) {
            tracksViewModel.parseTracksResponse()
        }
        // Appends each parsed track, refreshes the adapter, then sets the header and playback for
        // pos and finally attaches the list or the ads.
        tracksViewModel.tracksListResponse.observe(this) { result ->
            Log.d("TRACK__",tracks.toString())

            // Serializes tracks as it stands at this point and writes it to the private cache file
            // through create.
            val dataset = gson.toJson(tracks)
            create(this,dataset)

            for (data in result) {
                Log.d("123__1", "playlistName: " + data.track_name)
                tracks.add(data)
            }
            tracksAdapter.notifyDataSetChanged()
            declarations(pos, tracks)
            setupRCVS()
        }

    }

    var fileName = "music_tracks_cache.json"

    /**
     * MODE_PRIVATE overwrites the app-private file on each call; a null string leaves the file
     * empty. Returns true after writing and closing, false on IOException.
     */
    private fun create(context: Context, jsonString: String?): Boolean {
        return try {
            val fos: FileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (jsonString != null) {
                fos.write(jsonString.toByteArray())
            }
            fos.close()
            true
        } catch (includeCaught: IOException) {
            false
        }
    }


    /**
     * Handles only request code 100 with RESULT_OK. It reloads intenttrack, or tracks[pos] when
     * there is none, from second 0 and leaves full screen; the "SEC" value read here is only
     * logged.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val sec = data!!.getFloatExtra("SEC", currentSec)
            Log.e(TAG, "onYouTubePlayerEnterFullScreen: $sec")

            try {
                // The catch covers a player that isn't initialized yet and a link that
                // getShortCode cannot split.
                if (intenttrack == null) {
                    mYouTubePlayer.loadVideo((getShortCode(tracks[pos].youtube_link)!!), 0f)
                } else {
                    mYouTubePlayer.loadVideo((getShortCode(intenttrack!!.youtube_link)!!), 0f)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }

            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).exitFullScreen()
        }
    }

    /**
     * Turning to landscape puts the player view into full screen; any other orientation takes it
     * out.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (findViewById<YouTubePlayerView>(R.id.youtubePlayerView))
                .enterFullScreen()
        } else {

            (findViewById<YouTubePlayerView>(R.id.youtubePlayerView))
                .exitFullScreen()
        }
    }

    /**
     * With ads on, loadNativeAds receives the ad list, the tracks, the RecyclerView, the number 9
     * and this as the click listener. Otherwise the plain adapter is attached to the RecyclerView.
     */
    fun setupRCVS() {

        if(showAds){
            loadNativeAds(
                this,
                mNativeAds,
                tracks,
                findViewById<RecyclerView>(R.id.relatedRcv),
                9,
                this)
        }else{
            findViewById<RecyclerView>(R.id.relatedRcv).adapter = tracksAdapter
            tracksAdapter = TrackListAdapter(this, tracks, this)
        }

    }

    /**
     * When tracks is non-empty, position must be a valid index. For example, a position extra of 5
     * with 3 tracks throws at tracks.get. For playback, intenttrack takes priority over
     * tracks[position].
     */
    fun declarations(position: Int, tracks: ArrayList<Tracks>) {
        // The header needs a non-empty list; a track without an album image leaves the image empty.
        if (this.tracks.size > 0) {
            val track = tracks.get(position)
            findViewById<TextView>(R.id.titleTv).setText(track.album_name)
            // DiskCacheStrategy.ALL lets Glide keep both the downloaded album image and its
            // resized result on disk.
            val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(applicationContext)
                .load(track.album_images.firstOrNull()?.url)
                .apply(options)
                .into(findViewById<ImageView>(R.id.thumbnailIv))
        }
        if (intenttrack == null) {
            if (this.tracks.size > 0) loadVideo(tracks.get(position))
        } else {
            loadVideo(intenttrack!!)
        }
    }

    /**
     * Every pause shows the play icon and clears play. The first onPause only increments i; later
     * ones pause the player. Any exception, including an uninitialized player, is swallowed.
     */
    override fun onPause() {
        findViewById<ImageView>(R.id.PlayPause)
            .setImageDrawable(resources.getDrawable(R.drawable.ic_play_music))
        play = false

        try {
            super.onPause()
            if (findViewById<YouTubePlayerView>(R.id.youtubePlayerView) != null && i != 0) {
                Log.e(TAG, "onPause:")
                mYouTubePlayer.pause()
            } else {
                i++
            }
        } catch (e: Exception) {
        }
    }

    /**
     * release frees the embedded player's resources when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).release()
    }

    // Returns the video id, the part after "=" in the YouTube link
    private fun getShortCode(str: String?): String? {
        // split cuts at every "=", so "watch?v=abc" returns "abc", and a second "=" ends the id
        // there. A link without "=" throws an IndexOutOfBoundsException, and a null link throws at
        // the !!.
        val st: List<String> = str!!.split("=")
        return st[1]
    }


    /**
     * A non-empty youtube_link goes to the player setup, which only acts the first time; an empty
     * one opens the track in a custom tab. The full-screen and thumbnail listeners are attached on
     * every call.
     */
    private fun loadVideo(track: Tracks) {
        findViewById<YouTubePlayerView>(R.id.youtubePlayerView).enableAutomaticInitialization

        if (!track.youtube_link.isNullOrEmpty()) {
            initYouTubePlayerView(track)
        } else {
            launchInChromeTab(track)
        }

        // The flag keeps repeated loadVideo calls from stacking full-screen listeners on the same
        // view.
        if (!fullScreenListenerAdded) {
        fullScreenListenerAdded = true
        findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
            .addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    Log.e(TAG, "onYouTubePlayerEnterFullScreen: $currentSec")
                    // Entering full screen locks sensor landscape and hides the scrolling content;
                    // exiting locks sensor portrait and shows it again.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
                    findViewById<YouTubePlayerView>(R.id.youtubePlayerView).enterFullScreen()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
                    findViewById<YouTubePlayerView>(R.id.youtubePlayerView).exitFullScreen()
                }
            })
        }
        // setOnClickListener replaces any earlier listener; tapping the thumbnail swaps it for the
        // player view.
        findViewById<RelativeLayout>(R.id.thumbLayout).setOnClickListener {
            findViewById<RelativeLayout>(R.id.thumbLayout).setVisibility(View.GONE)
            findViewById<YouTubePlayerView>(R.id.youtubePlayerView).visibility = View.VISIBLE
        }
    }

    /**
     * Builds a custom tab with the primary toolbar colour and fade animations, pinned to the
     * com.android.chrome package. It opens youtube_link when that is non-empty and track_url
     * otherwise; any launch failure is logged and dropped.
     */
    fun launchInChromeTab(tracks: Tracks) {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        builder.setShowTitle(true)
        builder.setStartAnimations(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        builder.setExitAnimations(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
        val customTabsIntent: CustomTabsIntent = builder.build()
        Log.e(TAG, "likeOrDislikeApi: ${tracks.youtube_link}")
        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            if (null != tracks.youtube_link && tracks.youtube_link!!.isNotEmpty()) {
                customTabsIntent.launchUrl(this, Uri.parse(tracks.youtube_link))
            } else {
                customTabsIntent.launchUrl(this, Uri.parse(tracks.track_url))

            }
        } catch (e: Exception) {
            Log.e(TAG, "likeOrDislikeApi: ${e.message}")
            e.printStackTrace()
        }
    }


    /**
     * Wires every control; the handlers read sharedPrefUtil, tracks and pos, so this runs after
     * those are set in onCreate.
     */
    fun buttonclicks() {
        findViewById<ImageView>(R.id.backArrow).setOnClickListener {
            try {
                if (findViewById<YouTubePlayerView>(R.id.youtubePlayerView) != null) {
                    mYouTubePlayer.pause()
                }
            } catch (e: Exception) {
            }
            finish()
        }




        //shuffle
        findViewById<ImageView>(R.id.shuffle).setOnClickListener(View.OnClickListener {
            // Toggles shuffle and logs an analytics event only when shuffle turns on; the new
            // value is saved either way.
            if (shuffleSongs) {
                Toast.makeText(applicationContext, "Shuffle turned off", Toast.LENGTH_SHORT).show()
                shuffleSongs = false
            } else {
                Toast.makeText(applicationContext, "Shuffle turned on", Toast.LENGTH_SHORT).show()
                shuffleSongs = true
                val event = Bundle()
                event.putString("section","player")
                event.putString("click_type","Shuffle")
                event.putString("Playing_Currently",tracks.getOrNull(pos)?.track_name)
                event.putString("Platform","NA")
                AnalyticsManager.logEvent("musicPlayer",event,false)
            }
            sharedPrefUtil.putBoolean("shuffle", shuffleSongs)
        })
        //previous
        findViewById<ImageView>(R.id.before).setOnClickListener(View.OnClickListener {
            // Moves back one track, wrapping from 0 to the last index; with 4 tracks and pos 0,
            // pos becomes 3. With shuffle on, a random index replaces both cases.
            if (isSongReady) {

                if (pos == 0) {
                    if (shuffleSongs) {
                        provideShuffledSongPosition()
                    } else {
                        pos = tracks.size - 1
                    }
                } else {
                    if (shuffleSongs) {
                        provideShuffledSongPosition()
                    } else {
                        pos = pos - 1
                    }
                }
                playYoutubeVideo(pos)
                val event = Bundle()
                event.putString("section","player")
                event.putString("click_type","Previous")
                // The event names tracks[pos] after pos has moved, so it reports the track now
                // starting.
                event.putString("Playing_Currently",tracks[pos].track_name)
                event.putString("Platform","NA")
                AnalyticsManager.logEvent("musicPlayer",event,false)
            }
        })

        // Toggles play, the icon and the player, and logs "Pause" or "Play"; clicks before onReady
        // are ignored.
        findViewById<ImageView>(R.id.PlayPause).setOnClickListener {

            if (isSongReady) {
                if (play) {
                    play = false
                    findViewById<ImageView>(R.id.PlayPause)
                        .setImageDrawable(resources.getDrawable(R.drawable.ic_play_music))
                    mYouTubePlayer.pause()
                    val event = Bundle()
                    event.putString("section","player")
                    event.putString("click_type","Pause")
                    event.putString("Playing_Currently",tracks[pos].track_name)
                    event.putString("Platform","NA")
                    AnalyticsManager.logEvent("musicPlayer",event,false)
                } else {
                    play = true
                    findViewById<ImageView>(R.id.PlayPause)
                        .setImageDrawable(resources.getDrawable(R.drawable.pause))
                    mYouTubePlayer.play()
                    val event = Bundle()
                    event.putString("section","player")
                    event.putString("click_type","Play")
                    event.putString("Playing_Currently",tracks[pos].track_name)
                    event.putString("Platform","NA")
                    AnalyticsManager.logEvent("musicPlayer",event,false)
                }
            }
        }
        //next button
        findViewById<ImageView>(R.id.next).setOnClickListener {
            // Moves forward one track, wrapping from the last index to 0; with 4 tracks and pos 3,
            // pos becomes 0. With shuffle on, a random index is used instead.
            if (isSongReady) {

                if (pos == tracks.size - 1) {
                    if (shuffleSongs) {
                        provideShuffledSongPosition()
                    } else {
                        pos = 0
                    }
                } else {
                    if (shuffleSongs) {
                        provideShuffledSongPosition()
                    } else {
                        pos = pos + 1
                    }
                }
                playYoutubeVideo(pos)
                val event = Bundle()
                event.putString("section","player")
                event.putString("click_type","Next")
                event.putString("Playing_Currently",tracks[pos].track_name)
                event.putString("Platform","NA")
                AnalyticsManager.logEvent("musicPlayer",event,false)
            }
        }

        // Switches between playlist repeat and song repeat and always sets the two flags opposite
        // to each other. Both are saved, and the analytics event fires only when song repeat turns
        // on.
        findViewById<RelativeLayout>(R.id.repeat).setOnClickListener(View.OnClickListener {
            if (autoRepeatPlaylist) {
                Toast.makeText(applicationContext, "Repeat turned on", Toast.LENGTH_SHORT).show()
                autoRepeatPlaylist = false
                autoRepeatSong = true
                findViewById<ImageView>(R.id.repeatSong)
                    .setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.repeatPlaylist)
                    .setVisibility(View.GONE)
                val event = Bundle()
                event.putString("section","player")
                event.putString("click_type","Repeat")
                event.putString("Playing_Currently",tracks.getOrNull(pos)?.track_name)
                event.putString("Platform","NA")
                AnalyticsManager.logEvent("musicPlayer",event,false)
            } else {
                Toast.makeText(applicationContext, "Repeat turned off", Toast.LENGTH_SHORT).show()
                autoRepeatPlaylist = true
                autoRepeatSong = false
                findViewById<ImageView>(R.id.repeatSong)
                    .setVisibility(View.GONE)
                findViewById<ImageView>(R.id.repeatPlaylist)
                    .setVisibility(View.VISIBLE)

            }
            sharedPrefUtil.putBoolean("repeatPlaylist", autoRepeatPlaylist)
            sharedPrefUtil.putBoolean("repeatSong", autoRepeatSong)
        })
        findViewById<LinearLayout>(R.id.favLayout).setOnClickListener {

        }

        findViewById<LinearLayout>(R.id.shareLayout).setOnClickListener {

        }
        findViewById<LinearLayout>(R.id.likeLayout).setOnClickListener {

        }

        findViewById<LinearLayout>(R.id.disLikeLayout).setOnClickListener {

        }
    }

    /**
     * Chooses uniformly from 0 until tracks.size, so it can pick the current index again; an empty
     * list makes nextInt throw.
     */
    private fun provideShuffledSongPosition() {
        pos = Random.nextInt(0, tracks.size)
    }

    var isSongReady = false
    /**
     * Non-null only when a single track came in the Intent; declarations, onActivityResult and
     * onError then use it instead of tracks[pos].
     */
    var intenttrack: Tracks? = null
    /**
     * Set by checkForCueStatus at ordinal 5 and cleared at ordinals 2, 3 and 4.
     */
    var buffering = false
    /**
     * Only one player listener is ever registered; later tracks play through
     * mYouTubePlayer.loadVideo instead.
     */
    private var playerListenerAdded = false
    private var fullScreenListenerAdded = false
    /**
     * Only the first call has any effect. The track captured here is what onReady cues and what
     * onError opens when there is no intenttrack, even after pos has moved.
     */
    private fun initYouTubePlayerView(track: Tracks) {
        if (playerListenerAdded) return
        playerListenerAdded = true
        lifecycle.addObserver(findViewById<YouTubePlayerView>(R.id.youtubePlayerView))

        findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
            .addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {


                    try {
                        // loadOrCueVideo loads the video when the lifecycle is resumed and only
                        // cues it otherwise; a link that fails to split is caught and printed.
                        YouTubePlayerUtils.loadOrCueVideo(
                            youTubePlayer,
                            lifecycle,
                            (getShortCode(track.youtube_link)).toString(),
                            0f
                        )
                    }catch (e : Exception){
                        e.printStackTrace()
                    }

                    play = true
                    Log.e(TAG, "onReady:")
                    // Storing the player and setting isSongReady here unlocks the playback buttons
                    // and playYoutubeVideo's direct loading.
                    mYouTubePlayer = youTubePlayer
                    isSongReady = true
                    mYouTubePlayer.play()
                    Log.e(TAG, "onReady: ")
                    findViewById<RelativeLayout>(R.id.thumbLayout).visibility = View.GONE
                    findViewById<YouTubePlayerView>(R.id.youtubePlayerView).visibility = View.VISIBLE

                }

                // Once loading progress is reported, the thumbnail is hidden in case onReady ran
                // before the views were swapped.
                override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
                    super.onVideoLoadedFraction(youTubePlayer, loadedFraction)
                    Log.e(TAG, "onVideoLoadedFraction:")
                    Log.e(TAG, "onVideoLoadedFraction: ")

                    findViewById<RelativeLayout>(R.id.thumbLayout).setVisibility(View.GONE)
                    findViewById<YouTubePlayerView>(R.id.youtubePlayerView)
                        .setVisibility(View.VISIBLE)
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                    Log.e(TAG, "onCurrentSecond: ")
                    currentSec = second
                }

                // Ordinal 3 shows the pause icon and ordinal 4 shows the play icon. At ordinal 2,
                // song repeat seeks back to 0, and playlist repeat advances pos with wrapping;
                // with 4 tracks, pos 3 goes to 0.
                override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                    super.onStateChange(youTubePlayer, state)
                    Log.e(TAG, "onStateChange: " + state.name + ":" + state.ordinal)

                    if (state.ordinal == 3) {
                        findViewById<ImageView>(R.id.PlayPause)
                            .setImageDrawable(resources.getDrawable(R.drawable.pause))
                    }
                    if (state.ordinal == 4) {
                        findViewById<ImageView>(R.id.PlayPause)
                            .setImageDrawable(resources.getDrawable(R.drawable.ic_play_music))
                    }
                    checkForCueStatus(state.ordinal,pos)

                    if (state.ordinal == 2 && autoRepeatSong) {
                        mYouTubePlayer.seekTo(0f)
                    } else if (state.ordinal == 2 && autoRepeatPlaylist) {
                        if (pos == tracks.size - 1) {
                            pos = 0
                            playYoutubeVideo(pos)
                        } else {
                            pos = pos + 1
                            playYoutubeVideo(pos)
                        }
                    }
                }

                // Falls back to a custom tab for intenttrack when present, and otherwise for the
                // track captured when the listener was registered.
                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                    if (intenttrack == null) {
                        Log.e("TRACK_ERROR", "onErrorTrack: $track")
                        launchInChromeTab(track)
                    } else {
                        Log.e("TRACK_ERROR", "onErrorIntentTrack: $intenttrack!!")
                        launchInChromeTab(intenttrack!!)
                    }
                }
            })

    }

    /**
     * super.onBackPressed already finishes the activity; the pause after it is attempted and any
     * exception is ignored.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            if (findViewById<YouTubePlayerView>(R.id.youtubePlayerView) != null) {
                mYouTubePlayer.pause()
            }
        } catch (e: Exception) {
        }
        finish()
    }

    /**
     * Plays the tapped row by its index; pos is left as it was.
     */
    override fun onCellClickListener(position: Int) {

        playYoutubeVideo(position)


    }

    /**
     * Logs a "Music" event for tracks[position]. With no YouTube link it opens a custom tab;
     * otherwise the existing player loads the id from second 0. Any failure, such as a player not
     * ready yet or a bad link, falls back to the custom tab.
     */
    private fun playYoutubeVideo(position: Int) {
        val youTubeTrack = tracks[position].youtube_link
        val videoTrack = tracks[position].track_url



        val firstlog = Bundle()
        firstlog.putString("selection_name",tracks[position].track_name)
        firstlog.putString("click_type","Title")
        firstlog.putString("section_clicked",tracks[position].playlist_name)
        firstlog.putString("Platform","NA")
        AnalyticsManager.logEvent("Music",firstlog,false)


        try {
            Log.d("T__1 ", "pos: $position \n" +
                    "yTrack: $youTubeTrack \n" +
                    "vTrack: $videoTrack")
        }catch (e : Exception){
            Log.d("T__2 ", "pos: $position \n" +
                    "yTrack: $youTubeTrack \n" +
                    "vTrack: $videoTrack")
        }


        if(youTubeTrack.isNullOrEmpty()){
            launchInChromeTab(tracks[position])
        }else{
            try {
                if(mYouTubePlayer == null){
                    loadVideo(tracks[position])
                }else{
                    mYouTubePlayer.loadVideo((getShortCode(tracks[position].youtube_link)!!), 0f)
                }

            }catch (e : Exception){
                try {
                    launchInChromeTab(tracks[position])
                }catch (e : Exception){
                    Log.e(TAG,e.toString())
                    e.printStackTrace()
                }
            }


        }

    }

    // Replays the track when the player stops with CUED after having been BUFFERING
    private fun checkForCueStatus(ordinal: Int, position: Int) {

        // Only an ordinal 6 right after ordinal 5 replays the track. The sequence 5 then 6
        // replays, but 5, 3, 6 does not, because 3 clears buffering first.
        if(ordinal==5){
            buffering = true
        }

        if (ordinal==2 || ordinal == 3 || ordinal == 4){
            buffering = false
        }
        if (ordinal == 6 && buffering){
            Log.e("onStateChange__","play")
            playYoutubeVideo(position)
        }
    }

    override fun observeAccessTokenResponse() {
    }

}
