/*
 * Shows the user's favourite movies, series, posts and publishers in a two-column grid, with four
 * category tabs that switch between them. The fragment observes LiveData from FavouritesViewModel.
 * A token response saves both tokens to shared preferences and calls loadData. The raw favourites
 * response is parsed into favResponse, which is written as JSON to a private cache file and split
 * into four lists. Each tab click maps its list into Favourite rows and rebuilds the adapter. An
 * "Unauthorized request" error asks for a new token, which leads back to loadData through the
 * token observer.
 */
package com.pellenex.freelivetv.movies.ui.favourites

import com.pellenex.freelivetv.movies.helpers.lifecycleActivity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.RequestQueue
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.gson.Gson
import com.pellenex.freelivetv.movies.R
import com.pellenex.freelivetv.movies.adapters.FabsAdapter
import com.pellenex.freelivetv.movies.helpers.SpUtil
import com.pellenex.freelivetv.movies.interfaces.IAccessTokenListener
import com.pellenex.freelivetv.movies.models.FavouriteList
import com.pellenex.freelivetv.movies.models.LoginData
import com.pellenex.freelivetv.movies.models.Movie
import com.pellenex.freelivetv.movies.models.Posts
import com.pellenex.freelivetv.movies.models.Publisher
import com.pellenex.freelivetv.movies.models.Series
import com.pellenex.freelivetv.movies.models.TokenResponse
import com.pellenex.freelivetv.movies.networking.ErrorType
import com.pellenex.freelivetv.movies.room.LiveTvDb
import com.pellenex.freelivetv.movies.room.fabs.Favourite
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.fragment_favourites.*
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Passes itself to getAccessToken as the listener, but observeAccessTokenResponse has an empty
 * body, so token results arrive here only through the tokenResponse observer.
 */
class FavouritesFragment : Fragment(), IAccessTokenListener {

    val TAG = "FavouritesFragment"
    private lateinit var favouritesViewModel: FavouritesViewModel
    var errorMsg: String = ""
    lateinit var tokenResponse: TokenResponse
    lateinit var sharedPrefUtil: SpUtil
    /**
     * These four lists start empty in onViewCreated and are replaced on each favResponse emission;
     * the tab handlers read whichever lists are current when they run.
     */
    lateinit var moviesdata: ArrayList<Movie>
    lateinit var seriesdata: ArrayList<Series>
    lateinit var serieslist: ArrayList<String>
    lateinit var movielist: ArrayList<String>
    lateinit var favResponse: FavouriteList
    /**
     * Set and cleared by the network banner's show and hide listeners, so a repeated NETWORK error
     * does not stack a second banner while one is visible.
     */
    var isAlerterShown = false
    lateinit var postsdata: ArrayList<Posts>
    lateinit var pubdata: ArrayList<Publisher>
    var requestQueue: RequestQueue? = null
    lateinit var postslist: ArrayList<String>
    lateinit var publist: ArrayList<String>
    val gson = Gson()
    /**
     * Name of the cache file in the app's private files directory, shared by create, read and
     * isFilePresent.
     */
    var fileName: String = "fav_frag_cache.json"
    private val mNativeAds = ArrayList<UnifiedNativeAd>()
    lateinit var fabs: ArrayList<Favourite>
    lateinit var fabsAdapter: FabsAdapter
    /**
     * Holds the rows of the tab selected most recently; every tab click and every new favourites
     * response replaces it.
     */
    lateinit var list: ArrayList<Favourite>
    private lateinit var liveTvDb: LiveTvDb


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favourites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if SpUtil has not been initialised before this view is created.
        sharedPrefUtil = SpUtil.getInstance()!!
        moviesdata = ArrayList()
        seriesdata = ArrayList()
        postsdata = ArrayList()
        pubdata = ArrayList()

        favouritesViewModel =
            ViewModelProvider(this).get(FavouritesViewModel::class.java)

        // Login body built once and reused by the error observer each time the server answers
        // "Unauthorized request".
        val body: LoginData = LoginData()
        body.password = "YOUR_PASSWORD"
        body.username = "demo_user"

        favouritesViewModel.tokenResponse.observe(viewLifecycleOwner, { response ->
            tokenResponse = response
            sharedPrefUtil.putString("TOKEN", tokenResponse.access)
            sharedPrefUtil.putString("REFRESH_TOKEN", tokenResponse.refresh)

            // Runs after both tokens are written, so the reload starts only once the new tokens
            // are saved.
            favouritesViewModel.loadData()

        })

        favouritesViewModel.errorResponse.observe(viewLifecycleOwner, { msg ->
            errorMsg = msg
            // An empty message is ignored; any text other than the exact unauthorized string is
            // shown as a long toast.
            if (errorMsg.isNotEmpty()) {
                if (errorMsg == "Unauthorized request") {
                    favouritesViewModel.getAccessToken(body, this)
                } else {
                    Toast.makeText(lifecycleActivity!!, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        })

        // An emission only triggers parsing; the parsed result comes back through the favResponse
        // observer below.
        favouritesViewModel.favApiResponse.observe(viewLifecycleOwner, { res ->
            favouritesViewModel.parseFavListResponse()
        })

        favouritesViewModel.favResponse.observe(viewLifecycleOwner, { res ->
            favResponse = res
            Log.e("FAV__", "fav: ${favResponse}");
            val ff = gson.toJson(favResponse)
            // The Boolean from create is ignored, so a failed cache write does not stop the list
            // from being shown.
            create(lifecycleActivity!!, ff)
            // These casts require the parsed lists to be ArrayList instances at runtime, otherwise
            // a ClassCastException is thrown here.
            moviesdata = favResponse.movies as ArrayList<Movie>
            seriesdata = favResponse.series as ArrayList<Series>
            postsdata = favResponse.posts as ArrayList<Posts>
            pubdata = favResponse.publishers as ArrayList<Publisher>
            Log.e(TAG, "favs: " + seriesdata.size)
            Log.e(TAG, "favs: " + pubdata.size)
            Log.e(TAG, "favs: " + moviesdata.size)
            Log.e(TAG, "favs: " + postsdata.size)
            list = ArrayList()
            // New data is always displayed through the movies mapping, the same one performClick
            // selects at startup.
            list = setMovieItems()



            // A new layout manager and adapter are installed each time instead of updating the
            // existing adapter; emptyLayout appears only when the mapped list has zero rows.
            fabsRcv.layoutManager =
                GridLayoutManager(lifecycleActivity!!, 2)
            fabsAdapter = FabsAdapter(
                lifecycleActivity!!,
                list
            )
            fabsRcv.adapter = fabsAdapter
            if (list.size == 0) {
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
            }
        })

        // Only ErrorType.NETWORK is handled; other error types are ignored here.
        favouritesViewModel.mutableErrorType.observe(viewLifecycleOwner, { err ->

            if (err == ErrorType.NETWORK) {
                if (!isAlerterShown) {
                    // The banner stays for 10 * 1000 = 10000 ms, and tapping it calls loadData
                    // again to retry.
                    Alerter.create(lifecycleActivity!!)
                        .setTitle("Internet not available")
                        .setText("Click here to retry")
                        .setBackgroundColorRes(R.color.colorPrimaryDark)
                        .setOnClickListener {
                            // Handle the click
                            favouritesViewModel.loadData()
                        }
                        .setDuration(10 * 1000.toLong())
                        .setOnShowListener {
                            isAlerterShown = true
                        }
                        .setDuration(10 * 1000.toLong())
                        .setOnHideListener {
                            isAlerterShown = false
                        }
                        .show()
                }

            }

        })
        if (lifecycleActivity != null) {
            // The database handle is set only when an activity is attached, and the !! throws if
            // getInstance returns null.
            liveTvDb = LiveTvDb.getInstance(lifecycleActivity!!)!!
        }
        // Each tab handler gives its own tab highlight_bg and resets the other three to
        // movie_genre_bg, then rebuilds the grid from the matching mapping method.
        moviesLayout.setOnClickListener {
            moviesLayout.setBackgroundResource(R.drawable.highlight_bg)
            seriesLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            postsLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            channelsLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            list = ArrayList()
            list = setMovieItems()
            fabsRcv.layoutManager =
                GridLayoutManager(lifecycleActivity!!, 2)
            fabsAdapter = FabsAdapter(
                lifecycleActivity!!,
                list
            )
            fabsRcv.adapter = fabsAdapter
            if (list.size == 0) {
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
            }

        }

        seriesLayout.setOnClickListener {
            moviesLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            seriesLayout.setBackgroundResource(R.drawable.highlight_bg)
            postsLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            channelsLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            list = ArrayList()
            list = setSeriesItems()
            fabsRcv.layoutManager =
                GridLayoutManager(lifecycleActivity!!, 2)
            fabsAdapter = FabsAdapter(
                lifecycleActivity!!,
                list
            )
            fabsRcv.adapter = fabsAdapter
            if (list.size == 0) {
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
            }
        }
        postsLayout.setOnClickListener {
            moviesLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            seriesLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            postsLayout.setBackgroundResource(R.drawable.highlight_bg)
            channelsLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            list = ArrayList()
            list = setPostsItems()
            fabsRcv.layoutManager =
                GridLayoutManager(lifecycleActivity!!, 2)
            fabsAdapter = FabsAdapter(
                lifecycleActivity!!,
                list
            )
            fabsRcv.adapter = fabsAdapter
            if (list.size == 0) {
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
            }
        }
        channelsLayout.setOnClickListener {
            moviesLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            seriesLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            postsLayout.setBackgroundResource(R.drawable.movie_genre_bg)
            channelsLayout.setBackgroundResource(R.drawable.highlight_bg)
            list = ArrayList()
            list = setPubItems()
            fabsRcv.layoutManager =
                GridLayoutManager(lifecycleActivity!!, 2)
            fabsAdapter = FabsAdapter(
                lifecycleActivity!!,
                list
            )
            fabsRcv.adapter = fabsAdapter
            if (list.size == 0) {
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
            }
        }
        // Selects the movies tab at startup; moviesdata is still empty then, so emptyLayout shows
        // until a favResponse arrives.
        moviesLayout.performClick()
    }

    /**
     * Maps each Movie into a Favourite with type 1; the row types are 1 movie, 2 series, 3
     * publisher and 4 post. Only the first thumbnail is kept, so an empty thumbnail list throws.
     * Tags ["a","b"] become "a,b".
     */
    fun setMovieItems(): ArrayList<Favourite> {
        val list = arrayListOf<Favourite>()
        for (i in moviesdata) {

            val m = Favourite()
            m.itemId = i.movie_id
            m.title = i.title
            m.desc = i.description
            m.videoUrl = i.movie_url
            m.duration = i.duration
            m.platform = i.platform
            m.thumbnail = i.thumbnail[0]
            m.tagsList = i.tags.joinToString(",")
            m.actorsList = i.actors.joinToString(",")
            m.directorsList = i.directors.joinToString(",")
            m.type = 1
            list.add(m)
        }
        return list
    }

    /**
     * Series rows use type 2 and carry no duration, actors or directors, unlike movie rows.
     */
    fun setSeriesItems(): ArrayList<Favourite> {
        val list = arrayListOf<Favourite>()
        for (i in seriesdata) {
            val s = Favourite()
            s.itemId = i.series_id
            s.title = i.title
            s.desc = i.description
            s.thumbnail = i.thumbnail[0]
            s.platform = i.platform
            s.videoUrl = i.series_url
            s.tagsList = i.tags.joinToString(",")
            s.type = 2
            list.add(s)
        }
        return list
    }

    /**
     * Post rows use type 4, with the caption as title and the shortcode in videoUrl; a null
     * thumbnail throws at the !!.
     */
    fun setPostsItems(): ArrayList<Favourite> {
        val list = arrayListOf<Favourite>()
        for (i in postsdata) {

            val m = Favourite()
            m.itemId = i.keyId
            m.title = i.postContent.caption
            m.desc = i.postContent.description
            m.thumbnail = i.postContent.thumbnail!!
            m.platform = i.platform
            m.videoUrl = i.postContent.shortcode
            m.tagsList = i.categoryJSON.joinToString(",")
            m.type = 4
            list.add(m)
        }
        return list
    }

    /**
     * Publisher rows use type 3, with the username as title and the profile picture as thumbnail;
     * videoUrl and tags are not set.
     */
    fun setPubItems(): ArrayList<Favourite> {
        val list = arrayListOf<Favourite>()
        for (i in pubdata) {
            val s = Favourite()
            s.itemId = i.keyId
            s.title = i.username
            s.desc = i.publisherDetails.description
            s.thumbnail = i.profilePicUrl
            s.platform = i.platform
            s.type = 3
            list.add(s)
        }
        return list
    }

    /**
     * Overwrites the cache file in private mode and returns true once it is closed. A null string
     * leaves an empty file and still returns true; any IOException returns false.
     */
    private fun create(context: Context, jsonString: String?): Boolean {
        var status: Boolean = false
        try {
            val fOut = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            if (jsonString != null) {
                fOut.write(jsonString.toByteArray())
            }
            fOut.close()
            status = true
        } catch (fileNotFound: IOException) {

        }
        return status
    }

    /**
     * Joins the file's lines without line separators, which keeps single-line JSON such as Gson's
     * default output unchanged. It returns null if the file is missing or reading fails.
     */
    private fun read(context: Context): String? {
        return try {
            val fis: FileInputStream = context.openFileInput(fileName)
            val isr = InputStreamReader(fis)
            val bufferedReader = BufferedReader(isr)
            val sb = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                sb.append(line)
            }
            sb.toString()
        } catch (fileNotFound: FileNotFoundException) {
            null
        } catch (ioException: IOException) {
            null
        }
    }

    fun isFilePresent(context: Context): Boolean {
        // Builds the same path that openFileOutput writes to, for example filesDir +
        // "/fav_frag_cache.json".
        val path: String = context.getFilesDir().getAbsolutePath() + "/" + fileName
        val file: File = File(path)
        return file.exists()
    }

    private fun inputStreamToString(inputStream: InputStream): String? {
        return try {
            // Sizes the buffer from available() and fills it with a single read call; the bytes
            // are decoded with the platform default charset.
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes, 0, bytes.size)
            String(bytes)
        } catch (e: IOException) {
            null
        }
    }

    override fun observeAccessTokenResponse() {

    }

    private fun presentlocalData(read: String) {
    }

    override fun onPause() {
        super.onPause()

    }

    private fun setupRcvWithGenre() {

    }

}
